package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import adevents.adEventFields
import adnet.AdSource
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import repository.AdRepository
import app.membership.MembershipState
import app.model.AdConfigModel
import app.model.AppConfigModel
import com.thsseek.shared.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import requests.RequestFactory
import responses.ResponseFactory
import result.ErrorState
import result.SuccessState
import storage.PreferenceStorage

/**
 * The launcher's ads: the startup config from the server (its member info goes to
 * [MembershipState]), and the outcome of the ads, which leads on to the main screen.
 */
class AdViewModel(
    application: Application,
    private val reportEcpm: RequestFactory,
    private val appConfig: RequestFactory,
    private val adEvent: ResponseFactory,
    private val preferenceStorage: PreferenceStorage,
    private val adPriority: RequestFactory,
) : AndroidViewModel(application) {

    /**
     * Null when the config carries no ad config.
     */
    val adConfig = MutableLiveData<AdConfigModel?>()
    val goAhead = SingleLiveEvent()
    val goError = SingleLiveEvent()

    /** The ad event tracker handed to the launcher's ads. */
    val adTracker: AdRepository get() = reportEcpm.repository

    fun loadAppConfig() {
        viewModelScope.launch {
            // Loading and any other state are ignored; collection runs until the flow completes or
            // the view model is cleared.
            appConfig.asFlow(Unit).collect { state ->
                when (state) {
                    is SuccessState<*> -> {
                        val config = state.value as AppConfigModel
                        // Member info and the splash ad are stored before adConfig is posted, so
                        // observers that go on already see both.
                        config.memberInfo?.let { MembershipState.setSettings(it) }
                        // Null when the config has no ad config or no splash ad.
                        launcher.SplashAdConfig.splashAd = config.adConfig?.splashAd
                        adConfig.value = config.adConfig
                    }
                    is ErrorState -> goError.value = Unit
                }
            }
        }
    }

    /** Reports an ad event (e.g. an SDK init failure) to the server. */
    fun logAdEvent(
        source: AdSource,
        event: AnalyticsEvent,
        code: Int,
        message: String?,
        adId: String?,
        requestId: String,
        platform: String
    ) {
        viewModelScope.launch {
            // Collected only to run the request; results and errors are dropped, and clearing the
            // view model cancels it.
            adEvent.asFlow(adEventFields(source, event, code, message, adId, requestId, platform)).collect {}
        }
    }
}
