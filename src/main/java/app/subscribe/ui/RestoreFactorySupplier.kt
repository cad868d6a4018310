/*
 * Supplies the hosting activity's default ViewModel provider factory; requireActivity throws if
 * the fragment is detached.
 */
package app.subscribe.ui

import com.thsseek.shared.subscribe.RestoreFragment

class RestoreFactorySupplier(val fragment: RestoreFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
