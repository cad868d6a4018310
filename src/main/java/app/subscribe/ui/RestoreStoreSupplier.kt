package app.subscribe.ui

import com.thsseek.shared.subscribe.RestoreFragment

// kind 0 supplies the activity's ViewModelStore, otherwise its default CreationExtras
class RestoreStoreSupplier(val fragment: RestoreFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Scopes the ViewModel to the activity so it is shared with other fragments of the
            // same activity.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
