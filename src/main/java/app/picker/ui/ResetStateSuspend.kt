package app.picker.ui

import androidx.compose.runtime.MutableState

import com.airbnb.lottie.compose.LottieRetrySignal

class ResetStateSuspend(
    private val retrySignal: LottieRetrySignal,
    private val state: MutableState<Boolean>
) {
    // Clears the flag once, then waits for a retry; retries only while the flag is cleared
    suspend fun invoke(): Boolean {
        // If the flag is already false, this returns true at once without awaiting a retry.
        if (state.value) {
            state.value = false
            retrySignal.awaitRetry()
        }
        return !state.value
    }
}
