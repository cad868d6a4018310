package app.subscribe.ui

import com.thsseek.shared.subscribe.StoreActivity

// kind 0 supplies the ViewModelStore, otherwise the default CreationExtras
class ActivityStoreSupplier(val activity: StoreActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Any kind other than 0 yields the CreationExtras instead.
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
