package G3

/** R8-merged helper called by OnBackAction kind 4 with an Int; only that member. */
fun interface j {
    fun a(value: Int): Any?
}
