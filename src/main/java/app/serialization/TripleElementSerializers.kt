package app.serialization

import kotlinx.serialization.KSerializer

/** The three element serializers of a Triple, which kotlinx.serialization's TripleSerializer keeps private. */
class TripleElementSerializers(@JvmField val first: KSerializer<*>, @JvmField val second: KSerializer<*>, @JvmField val third: KSerializer<*>)
