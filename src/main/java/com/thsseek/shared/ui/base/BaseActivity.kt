package com.thsseek.shared.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.dispatch.OnBackAction
import app.subscribe.ui.FunctionObserverAdapter
import event.Event

/** An activity that shows the UI messages (toast, snackbar, progress dialog) of what it observes. */
open class BaseActivity : AppCompatActivity() {
    fun observeUiMessages(messages: LiveData<Event>) {
        // Bound to this activity's lifecycle; calling it twice for the same LiveData adds a second
        // observer and shows each message twice.
        messages.observe(this, FunctionObserverAdapter(OnBackAction(this, 6), 0))
    }
}
