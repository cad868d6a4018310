/*
 * Returns the activity's default ViewModel provider factory each time it is invoked.
 */
package app.subscribe.ui

import com.thsseek.shared.subscribe.StoreActivity

class ActivityFactorySupplier(val activity: StoreActivity) : Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
