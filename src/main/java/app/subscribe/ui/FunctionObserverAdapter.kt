/*
 * Wraps a one-argument function as a LiveData Observer and forwards each value to it; every kind
 * branch does the same thing.
 */
package app.subscribe.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality is based on the wrapped function
class FunctionObserverAdapter<T>(val function: Function1<T, Any?>, val kind: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Equality and hashing use only the wrapped function, never kind, so two adapters around the
     * same function are equal even with different kinds, and any FunctionAdapter Observer exposing
     * that function also matches.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }
    }

    override fun getFunctionDelegate(): Function<*> {
            return when (kind) {
                0 -> function
                1 -> function
                else -> function
            }
        }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
