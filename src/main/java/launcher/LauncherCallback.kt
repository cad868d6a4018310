/*
 * A single Function1 class serves four callback roles, chosen by kind. Kind 0 takes an ad
 * configuration. When splash ads apply, it loads three ad channels into AdChannelManager and
 * starts each one's init; otherwise it calls enterApp. Kind 1 enters the app when its Boolean is
 * true, and kind 2 opens a URL in WebViewActivity. Any other kind builds a full-size FrameLayout,
 * stores it as activity.adContainer and returns it. Every branch except the last returns Unit.
 */
package launcher

import app.model.AdConfigModel
import adchannel.AdChannelManager
import baidu.BaiduAdChannel
import callback.ActivityCallback
import csj.CsjAdChannel
import gdt.GdtAdChannel
import app.membership.MembershipState
import android.content.Intent
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.launcher.LauncherActivity
import com.thsseek.shared.ui.webview.WebViewActivity

/**
 * The argument is cast to whatever type this kind expects; a wrong type throws, and so does null
 * for every kind except 0, whose cast is nullable.
 */
class LauncherCallback(private val activity: LauncherActivity, private val kind: Int) : Function1<Any?,Any> { override fun invoke(p1: Any?): Any { when (kind) { 0 -> {
                         val adConfig = p1 as AdConfigModel?

                         if (adConfig != null) {
                             // Ads load only when both checks pass: splashAd must exist with
                             // isEnable true, a missing splashAd counting as false, and the user
                             // must not be a member; if either fails, enterApp is called.
                             val isFreeCountry = SplashAdConfig.splashAd?.isEnable == true
                             val isVip = MembershipState.isMember()

                             if (isFreeCountry && !isVip) {

                                 // The cast throws unless the activity's application is a
                                 // NextPlayerApplication.
                                 val application = activity.application as NextPlayerApplication


                                 //负责多渠道初始化并开屏


                                 var presentChannel = ActivityCallback(
                                     activity,
                                     adConfig,
                                     10
                                 )

                                 // This one callback instance is passed to every channel's init
                                 // below, so all three channels report through the same object.
                                 val resultCallback = AdLoadResultCallback(activity, 1)

                                 // If isEnable is false, no channel is built and the app is
                                 // entered directly. Inside, the interstitial flags default
                                 // differently: CsjAdChannel gets isCsjEnable == true, so a
                                 // missing interstitialAd gives false, while BaiduAdChannel gets
                                 // isEnable ?: true, so a missing one gives true; GdtAdChannel
                                 // gets no flag.
                                 if (adConfig.isEnable) {

                                     //端传递进来多渠道信息，构造多渠道列表
                                     var splashAd = adConfig!!.splashAd
                                     //途径：百度 优量汇 穿山甲
                                     //优先穿山甲
                                     var channelList = arrayListOf(
                                         CsjAdChannel(
                                             adConfig!!.csjAppId,
                                             splashAd?.csjAdId,
                                             adConfig!!.interstitialAd?.csjAdId,
                                             adConfig!!.interstitialAd?.isCsjEnable == true,
                                             adConfig!!.rewardVideoAd?.csjAdId
                                         ),
                                         GdtAdChannel(
                                             adConfig!!.gdtAppId,
                                             splashAd?.gdtAdId,
                                             adConfig!!.interstitialAd?.gdtAdId,
                                             adConfig!!.rewardVideoAd?.gdtAdId
                                         ),
                                         BaiduAdChannel(
                                             adConfig!!.baiduAppId,
                                             splashAd?.baiduAdId,
                                             adConfig!!.interstitialAd?.baiduAdId,
                                             adConfig!!.interstitialAd?.isEnable ?: true,
                                             adConfig!!.rewardVideoAd?.baiduAdId
                                         )
                                     )

                                     // 重置渠道轮询状态，从第一个渠道开始
                                     AdChannelManager.listAdvChannel = channelList
                                     // All manager fields are written before the init loop starts,
                                     // so anything read from AdChannelManager during or after init
                                     // sees the new list, index 0 and a count of 3.
                                     AdChannelManager.advPresentChannel = presentChannel
                                     AdChannelManager.advChannelIndex = 0
                                     AdChannelManager.advChannelCount = channelList.size
                                     // advClkList starts as one channel id per channel, in list
                                     // order, held in its own mutable list separate from
                                     // channelList.
                                     AdChannelManager.advClkList = channelList.map {
                                         it.channelInfo().id
                                     }.toMutableList()
                                     // Each channel is initialised in list order with the same
                                     // application and shared result callback, plus a fresh
                                     // ChannelInitDone(19) per call.
                                     for (advertisingChannel in channelList) {
                                         advertisingChannel.init(
                                             application,
                                             adchannel.ChannelInitDone(19),
                                             resultCallback,
                                         )
                                     }
                                 } else {
                                     activity.enterApp()
                                 }
                             } else {
                                 activity.enterApp()
                             }
                         }
                         return Unit
                       }

                                1 -> {
                                        var hadContainer = p1 as Boolean
                                        // A false argument does nothing here beyond returning
                                        // Unit.
                                        if(hadContainer) {
                                            activity.enterApp()
                                        }
                                        return Unit
                                }

                                2 -> {
                                        var url = p1 as String
                                        // The URL string travels to WebViewActivity under the
                                        // "url" extra, started from this launcher activity.
                                        var intent = Intent(activity, WebViewActivity::class.java).apply {
                                                putExtra("url",url)
                                            }
                                        activity.startActivity(intent)
                                        return Unit
                                }

                                else -> {
                                        var context = p1 as android.content.Context
                                        // The view is assigned to activity.adContainer before it
                                        // is returned, so the activity holds the same view the
                                        // caller receives.
                                        var container = android.widget.FrameLayout(activity).also {
                                                activity.adContainer = it

                                                // MATCH_PARENT in both directions makes the
                                                // container fill whatever parent it is added to.
                                                it.layoutParams = android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT,android.widget.FrameLayout.LayoutParams.MATCH_PARENT)
                                        }
                                        return container
                                }
            } } }
