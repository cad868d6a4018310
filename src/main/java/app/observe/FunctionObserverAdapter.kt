/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package app.observe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val target: (Any?) -> Unit, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        target.invoke(t)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when(kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter && target.equals(other.getFunctionDelegate())
        }
    }

    override fun getFunctionDelegate(): Function<*> = target

    override fun hashCode(): Int = target.hashCode()
}
