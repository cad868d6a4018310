/*
 * Drives StoreActivity against StandInBackend, which holds the products, the orders and the
 * restore codes. Each test opens the store, clicks buttons by view id, and settles the looper so
 * that network answers land. The tests then read toasts, the backend's order map, MembershipState
 * and the shown texts. The pay test needs the payment app's package installed first. It also needs
 * the order to be marked paid on the backend before the activity resumes, since resuming is what
 * queries the order.
 */
package com.thsseek.shared.subscribe

import android.content.pm.PackageInfo
import android.widget.EditText
import api.ApiSettings
import app.membership.MembershipState
import backend.StandInBackend
import com.bradelin.goplayer.Screen
import com.thsseek.share.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start(0)
        ApiSettings.baseUrl = backend.baseUrl
        // MembershipState is a shared object, so clearing its settings keeps membership from one
        // test from carrying into the next.
        MembershipState.settings = null
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * The settle lets the product list load from the backend before the test reads the screen.
     */
    private fun open(): ActivityController<StoreActivity> =
        Robolectric.buildActivity(StoreActivity::class.java).setup().also { Screen.settle() }

    private fun click(store: StoreActivity, id: Int) {
        store.requireViewById<android.view.View>(id).performClick()
        Screen.settle()
    }

    /**
     * Registering the com.tencent.mm package makes the store see the payment app as installed.
     */
    private fun installWeChat() =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    @Test
    fun productIsListedWithItsPrice() {
        open()
        // Both the price and the product's label text come from the backend's product list.
        assertTrue(Screen.texts().contains("18.00"))
        assertTrue(Screen.texts().contains("永久免广告"))
    }

    @Test
    fun payWithoutWeChatShowsTheTipAndCreatesNoOrder() {
        val store = open().get()
        click(store, R.id.pay_button)
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        // Without the payment app, paying must stop before an order reaches the backend, and must
        // leave isPaying false.
        assertTrue(backend.orders.isEmpty())
        assertFalse(store.viewModel.isPaying)
    }

    @Test
    fun paidOrderMakesTheUserAMember() {
        installWeChat()
        val controller = open()
        click(controller.get(), R.id.pay_button)
        // The click must have created exactly one order on the backend.
        val orderSn = backend.orders.keys.single()
        backend.markPaid(orderSn)
        // The pay page's deep link took the user to WeChat; coming back queries the order.
        controller.get().viewModel.jumpedToApp = true
        // Pausing and then resuming runs that resume path, and the settle lets the query answer
        // arrive.
        controller.pause().resume()
        Screen.settle()
        assertTrue(MembershipState.isMember())
        assertTrue(Screen.texts().contains("You are a member"))
    }

    @Test
    fun unknownRestoreCodeIsRefusedAndARegisteredOneRestores() {
        val store = open().get()
        click(store, R.id.restore_button)
        // The first click on restore_button swaps in RestoreFragment; later clicks on the same id
        // submit its code.
        val restore = store.supportFragmentManager.findFragmentById(R.id.shared_fragment_container_view) as RestoreFragment
        restore.viewBinding.codeInput.setText("NOPE")
        click(store, R.id.restore_button)
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast())
        // An unregistered code shows the toast and leaves membership unchanged.
        assertFalse(MembershipState.isMember())

        backend.restoreCodes.add("GOOD-CODE")
        store.requireViewById<EditText>(R.id.code_input).setText("GOOD-CODE")
        click(store, R.id.restore_button)
        assertTrue(MembershipState.isMember())
        // After a successful restore, the container must switch back to SubscribeFragment.
        assertTrue(store.supportFragmentManager.findFragmentById(R.id.shared_fragment_container_view) is SubscribeFragment)
    }
}
