package navigation

/**
 * The settings screens' navigate-up callback (the tree also calls it `about.`, `app.about.` and
 * `navigator.AboutNavigator`); Java pieces pass it straight to `IconButton(onClick)`.
 */
fun interface AboutNavigator : () -> Unit
