package app.subscribe.ui

import com.thsseek.shared.subscribe.SubscribeFragment

// kind 0 supplies the activity's ViewModelStore, otherwise its default CreationExtras
class SubscribeStoreSupplier(val fragment: SubscribeFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Activity scope; any kind other than 0 yields the CreationExtras.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
