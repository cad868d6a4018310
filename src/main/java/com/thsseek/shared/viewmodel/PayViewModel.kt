/*
 * Loads the product list once at creation, then drives two flows from the screen: pay(id) checks
 * that WeChat is installed, collects the repository's pay states and keeps the order number, and
 * queryOrder() later asks for that order's result; restore(code) trades a purchase code for member
 * info. Each state becomes a UiMessage on uiMessage: progress is shown on LoadingState and hidden
 * before any success or error toast. isPaying is cleared when a pay or query attempt ends, and
 * updateMember writes MembershipState before it publishes memberInfo.
 */
package com.thsseek.shared.viewmodel

import adevents.AdEventWrapper
import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.membership.MembershipState
import app.model.MemberInfoModel
import app.model.OrderQueryModel
import app.model.PayResponseModel
import app.model.ProductsModel
import com.thsseek.share.R
import event.Event
import event.UiMessage
import kotlinx.coroutines.launch
import restore.RestoreState
import result.ErrorState
import result.LoadingState
import result.SuccessState

/**
 * The store's products, WeChat H5 pay with the order query on return, and restore by purchase
 * code. Member info from a paid order or a restore goes to [MembershipState].
 */
class PayViewModel(
    application: Application,
    private val payRepository: AdEventWrapper,
) : AndroidViewModel(application) {

    val products = MutableLiveData<ProductsModel?>()
    val payResponse = MutableLiveData<PayResponseModel?>()
    val memberInfo = MutableLiveData<MemberInfoModel?>()
    val restoreState = MutableLiveData<RestoreState?>()
    /**
     * Each message goes in a fresh Event so an observer can flag it handled and not show it again
     * when it re-subscribes.
     */
    val uiMessage = MutableLiveData<Event>()

    var isPaying = false

    /** Set when the pay page handed the user over to WeChat; the order is queried on return. */
    var jumpedToApp = false

    /**
     * Number of the last order that pay() got back; it stays null until then, which makes
     * queryOrder() return at once.
     */
    private var orderSn: String? = null

    init {
        viewModelScope.launch {
            // Only the first ProductsModel of the success list is kept, or null for an empty list;
            // LoadingState is ignored here, and an error only shows a toast with its message.
            payRepository.getProducts().collect { state ->
                when (state) {
                    is SuccessState<*> -> products.value = (state.value as List<*>).firstOrNull() as ProductsModel?
                    is ErrorState -> show(UiMessage(UiMessage.Type.TOAST_TEXT, state.error.message))
                }
            }
        }
    }

    private fun show(message: UiMessage) {
        uiMessage.value = Event(message)
    }

    private fun isWeChatInstalled(): Boolean = try {
        // getPackageInfo throws NameNotFoundException when the package is absent, which gives the
        // not-installed answer.
        getApplication<Application>().packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    suspend fun pay(id: Int) {
        // Without WeChat no request is made: the user gets a toast and the paying flag is reset.
        if (!isWeChatInstalled()) {
            show(UiMessage(UiMessage.Type.TOAST_RES, resId = R.string.tip_no_wxchat))
            isPaying = false
            return
        }
        payRepository.pay(id).collect { state ->
            when (state) {
                is LoadingState -> show(UiMessage(UiMessage.Type.SHOW_PROGRESS))
                is SuccessState<*> -> {
                    show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                    val response = state.value as PayResponseModel
                    // Stored before payResponse is set, so an observer reacting to the response
                    // can already call queryOrder().
                    orderSn = response.orderSn
                    payResponse.value = response
                }
                is ErrorState -> {
                    show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                    show(UiMessage(UiMessage.Type.TOAST_TEXT, state.error.message))
                    isPaying = false
                }
            }
        }
    }

    /** Asks the server whether the last order was paid; a paid one makes the user a member. */
    fun queryOrder() {
        val sn = orderSn ?: return
        viewModelScope.launch {
            payRepository.queryOrder(sn).collect { state ->
                when (state) {
                    is LoadingState -> show(UiMessage(UiMessage.Type.SHOW_PROGRESS))
                    is SuccessState<*> -> {
                        show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                        val order = state.value as OrderQueryModel
                        // The flag clears on any answer, paid or not; member info is applied only
                        // when the server reports success and sends it.
                        isPaying = false
                        if (order.isPaySuccess) {
                            order.memberInfo?.let { updateMember(it) }
                            show(UiMessage(UiMessage.Type.TOAST_RES, resId = R.string.tip_pay_success))
                        } else {
                            show(UiMessage(UiMessage.Type.TOAST_RES, resId = R.string.tip_not_paid))
                        }
                    }
                    is ErrorState -> {
                        show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                        show(UiMessage(UiMessage.Type.TOAST_TEXT, state.error.message))
                        isPaying = false
                    }
                }
            }
        }
    }

    suspend fun restore(code: String) {
        payRepository.restore(code).collect { state ->
            when (state) {
                is LoadingState -> show(UiMessage(UiMessage.Type.SHOW_PROGRESS))
                is SuccessState<*> -> {
                    show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                    // A restore has no order to query: the success state's value is the member
                    // info itself.
                    updateMember(state.value as MemberInfoModel)
                    show(UiMessage(UiMessage.Type.TOAST_RES, resId = R.string.tip_restore_success))
                    restoreState.value = RestoreState(true)
                }
                is ErrorState -> {
                    // A failed restore leaves restoreState and isPaying as they were.
                    show(UiMessage(UiMessage.Type.HIDE_PROGRESS))
                    show(UiMessage(UiMessage.Type.TOAST_TEXT, state.error.message))
                }
            }
        }
    }

    private fun updateMember(info: MemberInfoModel) {
        MembershipState.setSettings(info)
        memberInfo.value = info
    }
}
