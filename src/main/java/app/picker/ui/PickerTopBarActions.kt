package app.picker.ui

import com.airbnb.lottie.compose.LottieCompositionSpec.Url as v_2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieRetrySignal

class PickerTopBarActions(
    val showBack: Boolean,
    val onBack: () -> Unit,
    val showRetry: Boolean,
    val retryMessage: String?,
    val errorRes: Int,
    val onRetry: () -> Unit,
    val visibleState: MutableState<Boolean>,
    val iconRes: Int
) {
    @Composable
    fun RowScope.invoke() {
        if (showBack) {
            IconButton(onClick = onBack) {
                PickerIconContent(iconRes).invoke(currentComposer, 0)
            }
        }

        if (showRetry) {
            // Starts true only when a message exists, so the first load tries the message.
            val operationFailed = remember { mutableStateOf(retryMessage != null) }
            val retrySignal = rememberLottieRetrySignal()

            // Once loading from the message fails, the bundled resource is used instead
            val message =
                if (operationFailed.value && retryMessage != null) v_2(retryMessage) else LottieCompositionSpec.RawRes(errorRes)

            // Keyed on the signal, so a new signal gets a reset bound to it.
            val resetSuspend = remember(retrySignal) {
                ResetStateSuspend(retrySignal, operationFailed)
            }

            // After a failed load, onRetry clears operationFailed. That switches message to the
            // raw resource and retries with the new spec.
            val lottieComposition by rememberLottieComposition(
                message,
                onRetry = { _, _ -> resetSuspend.invoke() }
            )

            // Tapping the animation calls onRetry. It loops forever, 30 dp square and clipped to a
            // circle.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClick = onRetry,
                    ),
                iterations = LottieConstants.IterateForever
            )
        }

        // This button only ever sets visibleState to true.
        IconButton(onClick = { visibleState.value = true }) {
            ActionContent().invoke(currentComposer, 0)
        }
    }
}
