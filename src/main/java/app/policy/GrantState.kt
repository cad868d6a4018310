package app.policy

import com.thsseek.shared.viewmodel.LauncherViewModel

/** Records that the user agreed to the privacy policy. */
suspend fun updateGrantState(viewModel: LauncherViewModel) {
    // Suspends until recordAgreement returns, so it must be called from a coroutine.
    viewModel.recordAgreement()
}
