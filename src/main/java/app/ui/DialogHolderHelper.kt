package app.ui

/** DialogHolder's companion (kind 5): the one progress-dialog holder, made on first use. */
class DialogHolderHelper(val kind: Int) {
    /**
     * Returns the stored holder, or creates one and stores it so later calls get the same object.
     */
    fun getInstance(): DialogHolder? {
        return DialogHolder.instance ?: DialogHolder().also { DialogHolder.instance = it }
    }

    companion object {
        /**
         * ActionClickListener's click: hides the progress dialog, as OnBackAction kind 6 does on
         * message type 5.
         */
        @JvmStatic
        fun performAction() {
            val holder = DialogHolder.instance ?: return
            holder.dialog?.dismiss()
            // Cleared, so a second call finds no dialog and does nothing.
            holder.dialog = null
        }
    }
}
