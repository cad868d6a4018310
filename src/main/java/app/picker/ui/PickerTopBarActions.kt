package app.picker.ui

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
    val showVipButton: Boolean,
    val onVipClick: () -> Unit,
    val showAnimation: Boolean,
    val animationUrl: String?,
    val animationRes: Int,
    val onAnimationClick: () -> Unit,
    val showMenu: MutableState<Boolean>,
    val vipIconRes: Int
) {
    @Composable
    fun RowScope.invoke() {
        if (showVipButton) {
            IconButton(onClick = onVipClick) {
                PickerIconContent(vipIconRes).invoke(currentComposer, 0)
            }
        }

        if (showAnimation) {
            // Starts true only when a url exists, so the first load tries the url.
            val useUrl = remember { mutableStateOf(animationUrl != null) }
            val retrySignal = rememberLottieRetrySignal()

            // Once loading from the url fails, the bundled resource is used instead
            val spec =
                if (useUrl.value && animationUrl != null) LottieCompositionSpec.Url(animationUrl) else LottieCompositionSpec.RawRes(animationRes)

            // Keyed on the signal, so a new signal gets a reset bound to it.
            val resetSuspend = remember(retrySignal) {
                ResetStateSuspend(retrySignal, useUrl)
            }

            // After a failed load, onRetry clears useUrl. That switches spec to the
            // raw resource and retries with the new spec.
            val lottieComposition by rememberLottieComposition(
                spec,
                onRetry = { _, _ -> resetSuspend.invoke() }
            )

            // Tapping the animation calls onAnimationClick. It loops forever, 30 dp square and clipped to a
            // circle.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClick = onAnimationClick,
                    ),
                iterations = LottieConstants.IterateForever
            )
        }

        // This button only ever sets showMenu to true.
        IconButton(onClick = { showMenu.value = true }) {
            ActionContent().invoke(currentComposer, 0)
        }
    }
}
