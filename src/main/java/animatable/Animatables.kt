package animatable

import android.graphics.PointF
import com.airbnb.lottie.value.Keyframe
import shape.AnimatableShape

// The Lottie animatable values that MiscUtils.parseLayer (a copy of Lottie's
// AnimatableTransformParser) builds, under the names it uses. isAnimated() answers what Lottie's
// isStatic() answers: true when the value never changes.

/** Lottie's AnimatableFloatValue. */
class KeyframeAnimation(val keyframes: MutableList<Keyframe<Float>>) {
    /**
     * No keyframes or one keyframe gives true; two or more give false.
     */
    fun isAnimated(): Boolean = keyframes.size <= 1
}

/** Lottie's AnimatableScaleValue (kind 3) merged with AnimatableIntegerValue (opacity, kind 0). */
class AnimatableScale(val keyframes: List<Keyframe<*>>, val kind: Int) {
    /**
     * kind does not change the answer; only the keyframe count does.
     */
    fun isAnimated(): Boolean = keyframes.size <= 1
}

/** Lottie's AnimatableValue<PointF, PointF>. */
interface ShapeAnimation {
    fun isAnimated(): Boolean
    fun getKeyframes(): List<Keyframe<PointF>>
}

/** Lottie's AnimatableSplitDimensionPathValue: x and y animated apart. */
class StaticShapeAnimation(val x: KeyframeAnimation, val y: KeyframeAnimation) : ShapeAnimation {
    /**
     * This is true only when x and y each hold at most one keyframe.
     */
    override fun isAnimated(): Boolean = x.isAnimated() && y.isAnimated()
    /**
     * This always throws, so callers must read x and y separately.
     */
    override fun getKeyframes(): List<Keyframe<PointF>> =
        throw UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.")
}

/** Lottie's AnimatableTransform. */
class Layer(
    val anchorPoint: AnimatableShape?,
    val position: ShapeAnimation?,
    val scale: AnimatableScale?,
    val rotation: KeyframeAnimation?,
    val opacity: AnimatableScale?,
    val startOpacity: KeyframeAnimation?,
    val endOpacity: KeyframeAnimation?,
    val skew: KeyframeAnimation?,
    val skewAngle: KeyframeAnimation?,
)
