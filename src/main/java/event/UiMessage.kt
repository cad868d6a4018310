package event

/** What the observing activity shows: a toast or snackbar by resource id or text, or the progress dialog. */
class UiMessage(val type: Type, val text: String? = null, val resId: Int = 0) {
    /**
     * For types that use neither value, text stays null and resId stays 0.
     */
    enum class Type { TOAST_RES, TOAST_TEXT, SNACKBAR_RES, SNACKBAR_TEXT, SHOW_PROGRESS, HIDE_PROGRESS, NONE, OTHER }
}
