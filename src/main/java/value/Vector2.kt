package value

/** Lottie's ScaleXY. */
class Vector2(val x: Float, val y: Float)
