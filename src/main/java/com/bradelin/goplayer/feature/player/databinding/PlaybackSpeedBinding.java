package com.bradelin.goplayer.feature.player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bradelin.goplayer.R;
import com.google.android.material.slider.Slider;

/** The view binding of layout/playback_speed.xml: the speed panel. */
public final class PlaybackSpeedBinding {
    public final LinearLayout root;
    public final Button minusSpeed;
    public final Slider speedSlider;
    public final Button plusSpeed;
    public final Button resetSpeed;

    private PlaybackSpeedBinding(LinearLayout root, Button minusSpeed, Slider speedSlider, Button plusSpeed, Button resetSpeed) {
        this.root = root;
        this.minusSpeed = minusSpeed;
        this.speedSlider = speedSlider;
        this.plusSpeed = plusSpeed;
        this.resetSpeed = resetSpeed;
    }

    public static PlaybackSpeedBinding bind(View view) {
        return new PlaybackSpeedBinding((LinearLayout) view, view.findViewById(R.id.minus_speed), view.findViewById(R.id.speed_slider),
                view.findViewById(R.id.plus_speed), view.findViewById(R.id.reset_speed));
    }
}
