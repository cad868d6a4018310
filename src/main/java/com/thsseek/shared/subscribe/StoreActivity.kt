/*
 * Hosts the store's fragments in one container. onCreate sets the bound layout, starts showing the
 * view model's UI messages and, on a fresh start only, places SubscribeFragment in the container.
 * view models created through the activity's defaults come from the application's factory.
 */
package com.thsseek.shared.subscribe

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.SwitchSupplier
import app.subscribe.ui.ActivityFactorySupplier
import app.subscribe.ui.ActivityStoreSupplier
import com.bradelin.goplayer.NextPlayerApplication
import com.thsseek.share.R
import com.thsseek.share.databinding.ThsseekActivityStoreBinding
import com.thsseek.shared.ui.base.BaseActivity
import com.thsseek.shared.viewmodel.PayViewModel

/** The membership store: the subscribe screen, and the restore screen over it. */
@Suppress("UNCHECKED_CAST")
class StoreActivity : BaseActivity() {
    val viewModel by ViewModelLazy(
        PayViewModel::class,
        ActivityStoreSupplier(this, 0) as () -> ViewModelStore,
        ActivityFactorySupplier(this) as () -> ViewModelProvider.Factory,
        ActivityStoreSupplier(this, 1) as () -> CreationExtras,
    )

    /**
     * Built on first read, which happens in onCreate after super.onCreate.
     */
    val binding by lazy(SwitchSupplier(this, 1) as () -> ThsseekActivityStoreBinding)

    /**
     * Replaces the default factory with the application's factory for every view model created
     * through this activity's defaults.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as NextPlayerApplication).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        // Reading viewModel here creates the PayViewModel during onCreate.
        observeUiMessages(viewModel.uiMessage)
        // After recreation the fragment manager restores the fragments it had, including any
        // restore screen; replacing again would discard them for a new SubscribeFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.shared_fragment_container_view, SubscribeFragment())
                .commit()
        }
    }
}
