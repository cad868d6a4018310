package app.ui.pager

import app.ui2.DialogHolder

/** R8-merged companion; kind 5 is DialogHolder's: the one progress-dialog holder, made on first use. */
class PagerActions(val kind: Int) {
    fun getInstance(): DialogHolder? {
        return DialogHolder.instance ?: DialogHolder().also { DialogHolder.instance = it }
    }
}
