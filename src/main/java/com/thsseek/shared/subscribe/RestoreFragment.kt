/*
 * Shows the restore form, sends the restore button's clicks to a ClickHandler built for this
 * fragment, and watches PayViewModel.restoreState while the view exists. The view model comes from
 * a ViewModelLazy whose store, factory and extras are supplied by objects built from this
 * fragment.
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
import app.dispatch.OnBackAction
import app.subscribe.ui.ClickHandler
import app.subscribe.ui.FunctionObserverAdapter
import app.subscribe.ui.RestoreFactorySupplier
import app.subscribe.ui.RestoreStoreSupplier
import com.thsseek.share.databinding.ThsseekFragmentRestoreBinding
import com.thsseek.shared.viewmodel.PayViewModel

/** Restore by purchase code; leaves itself once the membership is restored. */
@Suppress("UNCHECKED_CAST")
class RestoreFragment : Fragment() {
    /**
     * Created on first use; which ViewModelStore holds it, and so which screens share it, is
     * decided by RestoreStoreSupplier with kind 0.
     */
    val viewModel by ViewModelLazy(
        PayViewModel::class,
        RestoreStoreSupplier(this, 0) as () -> ViewModelStore,
        RestoreFactorySupplier(this) as () -> ViewModelProvider.Factory,
        RestoreStoreSupplier(this, 1) as () -> CreationExtras,
    )

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ThsseekFragmentRestoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = ThsseekFragmentRestoreBinding.inflate(inflater, container, false)
        return viewBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.restoreButton.setOnClickListener(ClickHandler(this, 0))
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed, and a new
        // observer is added for each new view.
        viewModel.restoreState.observe(viewLifecycleOwner, FunctionObserverAdapter(OnBackAction(this, 5), 0))
    }
}
