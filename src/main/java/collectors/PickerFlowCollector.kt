package collectors

import kotlinx.coroutines.flow.FlowCollector

/** The picker's flow collector whose `emit` the picker continuations resume. */
interface PickerFlowCollector : FlowCollector<Any?>
