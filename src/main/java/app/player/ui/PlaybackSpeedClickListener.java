/*
 * Handles the reset, raise and lower buttons of a playback speed control by setting its slider
 * directly or moving it in steps of 0.1. It raises only below 4.0 and lowers only above 0.2.
 */
package app.player.ui;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.bradelin.goplayer.feature.player.databinding.PlaybackSpeedBinding;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    // 0 resets the speed, 1 raises it, any other value lowers it
    public final int kind;
    public final PlaybackSpeedBinding binding;

    public PlaybackSpeedClickListener(PlaybackSpeedBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Reset sets 1.0 directly, without rounding.
                this.binding.speedSlider.setValue(1.0f);
                return;
            case 1:
                PlaybackSpeedBinding playbackSpeedBinding = this.binding;
                // At 4.0 or above the button does nothing. Below it the raised value passes
                // through SpeedRounding.roundToTenth, so 3.9 becomes about 4.0, and further
                // presses stop there.
                if (playbackSpeedBinding.speedSlider.getValue() < 4.0f) {
                    Slider slider = playbackSpeedBinding.speedSlider;
                    slider.setValue(SpeedRounding.roundToTenth(slider.getValue() + 0.1f));
                    return;
                }
                return;
            default:
                PlaybackSpeedBinding playbackSpeedBinding2 = this.binding;
                // Lowering stops at 0.2 or below. For example, 0.3 can go down to about 0.2 but no
                // further.
                if (playbackSpeedBinding2.speedSlider.getValue() > 0.2f) {
                    Slider slider2 = playbackSpeedBinding2.speedSlider;
                    slider2.setValue(SpeedRounding.roundToTenth(slider2.getValue() - 0.1f));
                    return;
                }
                return;
        }
    }
}
