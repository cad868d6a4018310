package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf

class f(
    @JvmField val b: String,
    @JvmField val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
    	// a selects which of the merged lambda bodies runs
    	return when (a) {
    		0 -> {
    			NavDestinationImpl.b(b)
    		}
    		else -> {
    			// Any other a makes a new observable state holding b on each call.
    			mutableStateOf(b)
    		}
    	}
    }
}
