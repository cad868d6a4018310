/*
 * Holds a list of point keyframes for ShapeAnimation. It exposes the list both as the keyframes
 * property, whose JVM getter is keyframeList, and through getKeyframes.
 */
package shape

import android.graphics.PointF
import animatable.ShapeAnimation
import com.airbnb.lottie.value.Keyframe

/** Lottie's AnimatablePathValue; isAnimated() answers Lottie's isStatic(). */
class AnimatableShape(private val frames: List<Keyframe<PointF>>) : ShapeAnimation {
    val keyframes: List<Keyframe<PointF>>
        @JvmName("keyframeList") get() = frames

    override fun isAnimated(): Boolean = frames.size <= 1
    override fun getKeyframes(): List<Keyframe<PointF>> = frames
}
