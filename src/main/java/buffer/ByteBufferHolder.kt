package buffer

import java.nio.ByteBuffer

/**
 * The buffer that ByteBufferSource's stream members read when built over one.
 */
class ByteBufferHolder(val buffer: ByteBuffer)
