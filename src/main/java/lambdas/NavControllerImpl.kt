package lambdas

/**
 * navigation-runtime's `NavControllerImpl` back-press lambda (`{ superCallback() }`), private in
 * the library: runs [action].
 */
object NavControllerImpl {
    @JvmStatic
    fun runBackPress(action: () -> Any?): Any {
        // The action's result is discarded; callers always get Unit back.
        action()
        return Unit
    }
}
