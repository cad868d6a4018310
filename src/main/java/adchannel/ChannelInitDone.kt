package adchannel

/**
 * Function0 lambdas chosen by kind. kind 19: one ad channel's init is through; when
 * the last one is, the launcher's ad presentation (AdChannelManager.advPresentChannel) runs.
 */
class ChannelInitDone(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> {
                AdChannelManager.advChannelCount -= 1
                // Only the call that lands exactly on zero presents. Any extra calls push the
                // count below zero and show nothing.
                if (AdChannelManager.advChannelCount == 0) {
                    AdChannelManager.advPresentChannel?.invoke()
                }
            }
        }
    }
}
