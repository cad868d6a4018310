package androidx.navigation.internal

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

class DeepLinkLambda(
    @JvmField val value: String,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
    	// kind selects which of the merged lambda bodies runs
    	return when (kind) {
    		0 -> {
    			// Every call builds a new NavDeepLink with value as its URI pattern.
    			NavDeepLink.Builder().setUriPattern(value).build()
    		}
    		else -> {
    			// Any other kind makes a new observable state holding value on each call.
    			mutableStateOf(value)
    		}
    	}
    }
}
