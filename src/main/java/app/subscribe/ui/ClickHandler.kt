/*
 * One click listener whose kind picks the action, and target must match it: kind 0 needs a
 * RestoreFragment, kind 1 needs NavDirections, and any other value needs a MaterialDatePicker, or
 * the cast throws ClassCastException.
 */
package app.subscribe.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.datepicker.MaterialDatePicker
import com.thsseek.share.R
import com.thsseek.shared.subscribe.RestoreFragment
import kotlinx.coroutines.launch

// Shared click listener; kind selects the restore button, a navigation action or a date picker action
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as RestoreFragment
                val purchaseCodeText = fragment.viewBinding.codeInput.text
                // A null or empty code shows a short toast instead; otherwise the restore runs in
                // the ViewModel's scope, so it is not tied to the click or the view.
                if (!purchaseCodeText.isNullOrEmpty()) {
                    val payViewModel = fragment.viewModel
                    val purchaseCode = fragment.viewBinding.codeInput.text.toString()
                    payViewModel.viewModelScope.launch {
                        payViewModel.restore(purchaseCode)
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.bt_restore, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // Finds the controller from the clicked view, so the view must sit inside a
                // navigation host.
                Navigation.findNavController(view).navigate(target as NavDirections)
            }
            else -> {
                (target as MaterialDatePicker<*>).dismiss()
            }
        }
    }
}
