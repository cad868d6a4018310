package policy

/** A rule over a value: mode 0 holds from threshold up, 1 always, 2 never. */
class ThresholdRule(val mode: Mode, val threshold: Long) {
    /**
     * The ordinals match the numbers in the class comment (AT_LEAST 0, ALWAYS 1, NEVER 2), so keep
     * this order.
     */
    enum class Mode { AT_LEAST, ALWAYS, NEVER }
}
