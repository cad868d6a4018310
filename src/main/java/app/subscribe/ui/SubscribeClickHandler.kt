/*
 * Click listener for the subscribe screen whose kind selects opening the restore screen, paying
 * for the current product, or showing the member agreement in WebViewActivity.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.thsseek.share.R
import com.thsseek.shared.subscribe.RestoreFragment
import com.thsseek.shared.subscribe.SubscribeFragment
import com.thsseek.shared.ui.webview.WebViewActivity
import kotlinx.coroutines.launch

// kind 0 opens the restore screen, 1 starts a payment, otherwise shows the member agreement
class SubscribeClickHandler(val fragment: SubscribeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Replaces the shared container with a new RestoreFragment and adds it to the back
                // stack, so Back returns here; the four animations are enter, exit, pop-enter and
                // pop-exit.
                fragment.parentFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right)
                    .replace(R.id.shared_fragment_container_view, RestoreFragment())
                    .addToBackStack(null)
                    .commit()
            }
            1 -> {
                val currentProduct = fragment.payViewModel().products.value
                // If no product is loaded yet, the click does nothing.
                if (currentProduct != null) {
                    val payViewModel = fragment.payViewModel()
                    // Ignore repeated clicks while a payment is in progress
                    if (!payViewModel.isPaying) {
                        // The flag is set before launching, so a second click during the coroutine
                        // is ignored; this handler never clears it.
                        payViewModel.isPaying = true
                        payViewModel.viewModelScope.launch {
                            payViewModel.pay(currentProduct.id)
                        }
                    }
                }
            }
            else -> {
                val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
                // Passes the agreement address as the "url" string extra.
                intent.putExtra("url", fragment.memberAgreementUrl)
                fragment.startActivity(intent)
            }
        }
    }
}
