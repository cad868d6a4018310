/*
 * Returns the hosting activity's default ViewModel provider factory; requireActivity throws if the
 * fragment is not attached.
 */
package app.subscribe.ui

import com.thsseek.shared.subscribe.SubscribeFragment

class SubscribeFactorySupplier(val fragment: SubscribeFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
