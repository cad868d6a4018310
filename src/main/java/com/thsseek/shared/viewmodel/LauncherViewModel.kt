package com.thsseek.shared.viewmodel

import adapters.ProviderAdapter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The launcher's state: the authorization sheet shows until the privacy policy is agreed, and the
 * splash spinner hides once the sheet is up.
 */
class LauncherViewModel(
    application: Application,
    private val privacyAgreement: ProviderAdapter,
    private val agreePrivacy: ProviderAdapter,
) : AndroidViewModel(application) {

    /** Whether the authorization sheet is requested. */
    val showAppAuthorization = MutableStateFlow(false)
    val isShowAppAuthorizationFlow: StateFlow<Boolean> = showAppAuthorization

    /** Whether the user still has to grant the policy; false lets the launcher go on. */
    val grantedLiveData = MutableLiveData<Boolean>()
    val isHideSplashScreen = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            val agreed = privacyAgreement.executeSuspend(Unit) as Boolean
            // All three follow !agreed: if not agreed, the sheet shows, grantedLiveData is true
            // and the splash spinner hides.
            showAppAuthorization.value = !agreed
            grantedLiveData.value = !agreed
            isHideSplashScreen.value = !agreed
        }
    }

    /**
     * Only persists the agreement; none of the state values above change, so the caller moves on
     * by itself.
     */
    suspend fun recordAgreement() {
        agreePrivacy.executeSuspend(true)
    }
}
