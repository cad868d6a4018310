package flow

/**
 * Marks a FlowCombiner slot whose source has not emitted yet; stands in for kotlinx.coroutines'
 * internal UNINITIALIZED symbol.
 */
@JvmField
internal val UNSET = Any()
