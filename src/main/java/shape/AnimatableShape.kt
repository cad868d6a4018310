package shape

import android.graphics.PointF
import animatable.ShapeAnimation
import com.airbnb.lottie.value.Keyframe

/** Lottie's AnimatablePathValue; isAnimated() answers Lottie's isStatic(). */
class AnimatableShape(val keyframes: List<Keyframe<PointF>>) : ShapeAnimation {
    override fun isAnimated(): Boolean = keyframes.size <= 1
    override fun getKeyframes(): List<Keyframe<PointF>> = keyframes
}
