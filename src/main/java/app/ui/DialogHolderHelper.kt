package app.ui

/** R8-merged companion; kind 5 is DialogHolder's: the one progress-dialog holder, made on first use. */
class DialogHolderHelper(val kind: Int) {
    fun getInstance(): DialogHolder? {
        return DialogHolder.instance ?: DialogHolder().also { DialogHolder.instance = it }
    }

    companion object {
        /**
         * ActionClickListener's click: its merged body is not in the tree; the holder's one other
         * job (as OnBackAction kind 6 does on message type 5) is hiding the progress dialog.
         */
        @JvmStatic
        fun performAction() {
            val holder = DialogHolder.instance ?: return
            holder.dialog?.dismiss()
            holder.dialog = null
        }
    }
}
