package lambdas

/**
 * navigation-runtime's `NavControllerImpl` back-press lambda (`{ superCallback() }`), private in
 * the library, which R8 named `h`: runs [action].
 */
object NavControllerImpl {
    @JvmStatic
    fun h(action: () -> Any?): Any {
        action()
        return Unit
    }
}
