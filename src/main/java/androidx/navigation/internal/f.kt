package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

class f(
    @JvmField val b: String,
    @JvmField val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
    	// a selects which of the merged lambda bodies runs
    	return when (a) {
    		0 -> {
    			NavDeepLink.Builder().setUriPattern(b).build()
    		}
    		else -> {
    			// Any other a makes a new observable state holding b on each call.
    			mutableStateOf(b)
    		}
    	}
    }
}
