package providers

import collect.BuiltMap

/** The view-model keys of the activity component; a key's position is its provider's index. */
class ViewModelMap(val keys: BuiltMap) {
    /**
     * This returns -1 for a name that is not a key. Positions follow the map's key iteration
     * order.
     */
    fun indexOf(className: String) = keys.map.keys.indexOf(className)
}
