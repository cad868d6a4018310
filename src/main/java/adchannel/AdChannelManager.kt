package adchannel

import adprovider.AdProvider

/**
 * The launcher's ad channels, in priority order, and the polling state over them:
 * advChannelIndex is the channel tried next, advChannelCount the channels whose init is not
 * through yet, advPresentChannel shows the splash once all are, advClkList the channel ids.
 */
object AdChannelManager {
    var listAdvChannel: List<AdProvider> = emptyList()
    var advPresentChannel: (() -> Unit)? = null
    var advChannelIndex = 0
    /**
     * Set this to the number of channels before any init starts. ChannelInitDone counts it down
     * and presents at zero.
     */
    var advChannelCount = 0
    var advClkList: MutableList<String> = mutableListOf()
}
