package collect

import java.util.Collections

/** Dagger's builder for the generated view-model key map, keeping the keys in insertion order. */
class MapBuilder(expectedSize: Int) {
    private val map = LinkedHashMap<String, Any>(expectedSize)

    fun put(key: String, value: Any): MapBuilder = apply { map[key] = value }

    fun build(unmodifiable: Boolean) = BuiltMap(if (unmodifiable) Collections.unmodifiableMap(map) else map)
}

class BuiltMap(val map: Map<String, Any>)

object SizeValidator {
    @JvmStatic
    fun validate(size: Int, name: String) = require(size >= 0) { "$name cannot be negative but was: $size" }
}
