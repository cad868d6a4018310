/*
 * Drives the subscribe screen from PayViewModel. onViewCreated wires three click handlers and
 * three LiveData observers, each built from this fragment with a kind number. The member line is
 * filled from MembershipState when the view is made and again on each showMemberStatus call. On
 * resume, a true jumpedToApp is cleared and queryOrder is called once.
 */
package com.thsseek.shared.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.membership.MembershipState
import app.subscribe.ui.FunctionObserverAdapter
import app.subscribe.ui.SubscribeClickHandler
import app.subscribe.ui.SubscribeFactorySupplier
import app.subscribe.ui.SubscribeResultCallback
import app.subscribe.ui.SubscribeStoreSupplier
import com.thsseek.share.R
import com.thsseek.share.databinding.ThsseekFragmentSubscribeBinding
import com.thsseek.shared.viewmodel.PayViewModel

/** The product with its price, WeChat pay, the restore entry and the member agreement. */
@Suppress("UNCHECKED_CAST")
class SubscribeFragment : Fragment() {
    /**
     * Private; payViewModel() is its public accessor.
     */
    private val viewModel by ViewModelLazy(
        PayViewModel::class,
        SubscribeStoreSupplier(this, 0) as () -> ViewModelStore,
        SubscribeFactorySupplier(this) as () -> ViewModelProvider.Factory,
        SubscribeStoreSupplier(this, 1) as () -> CreationExtras,
    )

    lateinit var viewBinding: ThsseekFragmentSubscribeBinding

    /**
     * Read from resources on each access, so it follows the current configuration.
     */
    val memberAgreementUrl: String get() = getString(R.string.member_agreement_url)

    fun payViewModel(): PayViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        viewBinding = ThsseekFragmentSubscribeBinding.inflate(inflater, container, false)
        return viewBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.restoreButton.setOnClickListener(SubscribeClickHandler(this, 0))
        viewBinding.payButton.setOnClickListener(SubscribeClickHandler(this, 1))
        viewBinding.agreementText.setOnClickListener(SubscribeClickHandler(this, 2))
        // All three observers are bound to viewLifecycleOwner, so they end with the view and are
        // added afresh for each new view; LiveData delivers any value it already holds to them at
        // once.
        viewModel.products.observe(viewLifecycleOwner, FunctionObserverAdapter(SubscribeResultCallback(this, 0), 0))
        viewModel.payResponse.observe(viewLifecycleOwner, FunctionObserverAdapter(SubscribeResultCallback(this, 1), 0))
        viewModel.memberInfo.observe(viewLifecycleOwner, FunctionObserverAdapter(SubscribeResultCallback(this, 2), 0))
        showMemberStatus()
    }

    override fun onResume() {
        super.onResume()
        // Back from WeChat: ask the server whether the order was paid.
        if (viewModel.jumpedToApp) {
            // Cleared before querying, so a later onResume does not send the query again.
            viewModel.jumpedToApp = false
            viewModel.queryOrder()
        }
    }

    /** Shows the current member status. */
    fun showMemberStatus() {
        // Reads MembershipState at call time; the text changes only when this is called again, not
        // when the state changes on its own.
        viewBinding.memberText.setText(if (MembershipState.isMember()) R.string.member_yes else R.string.member_no)
    }
}
