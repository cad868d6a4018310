/*
 * Marks each setValue as pending and routes observed values through a LambdaDispatcher built with
 * this event, the observer and kind 8.
 */
package com.thsseek.shared.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.db.upsert.LambdaDispatcher
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData whose value reaches an observer once per set. */
class SingleLiveEvent : MutableLiveData<Any?>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        val forward = LambdaDispatcher(this, observer, 8)
        super.observe(owner) { forward(it) }
    }

    override fun setValue(value: Any?) {
        // Raised before super.setValue, so the flag is already set when observers are called
        // synchronously.
        pending.set(true)
        super.setValue(value)
    }
}
