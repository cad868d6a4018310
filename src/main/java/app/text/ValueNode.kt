package app.text

/** Guava's MoreObjects.ToStringHelper.ValueHolder (private to Guava): one value of the chain. */
class ValueNode(val capacity: Int, val omitNull: Boolean) {
    var value: Any? = null
    var next: Any? = null
}
