package X3

import kotlinx.serialization.KSerializer

/** The three element serializers of a Triple, which kotlinx.serialization's TripleSerializer keeps private. */
class v0_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)
