package navigation

/**
 * The settings screens' navigate-up callback; Java pieces pass it straight to
 * `IconButton(onClick)`.
 */
fun interface NavigateUp : () -> Unit
