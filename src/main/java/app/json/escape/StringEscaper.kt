package app.json.escape

import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization json's quoting of a string: quotes and escapes as JSON output does. */
object StringEscaper {

    fun appendQuoted(value: String, builder: StringBuilder) {
        // For a"b this appends "a\"b", quotes included.
        builder.append(JsonPrimitive(value).toString())
    }
}
