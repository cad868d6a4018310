package com.thsseek.shared.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.mediasync.DispatchingCollector
import app.model.ConfigModel
import com.bradelin.goplayer.MainActivity
import responses.ResponseFactory

/**
 * Asks the server whether this copy of the app may run. A refusal shows the server's message and
 * opens the market or finishes, as its flags say.
 */
class AppVerifierViewModel(
    application: Application,
    private val verifyApp: ResponseFactory,
    val apiKey: String,
) : AndroidViewModel(application) {

    /**
     * Only onVerified sets it, and only ever to true.
     */
    val isVerified = MutableLiveData<Boolean>()

    suspend fun verify(activity: MainActivity) {
        // Suspends until the flow completes.
        verifyApp.asFlow(Unit).collect(DispatchingCollector(this, activity, 7))
    }

    companion object {
        @JvmStatic
        fun onVerified(viewModel: AppVerifierViewModel, activity: MainActivity) {
            viewModel.isVerified.value = true
        }

        /** [ConfigModel] fields: title = packageName, subtitle = messageTitle, path = message,
         * autoPlay = isShowMessage, loop = toMarket, shuffle = isFinish. */
        @JvmStatic
        fun handleDisabledConfig(activity: Activity, config: ConfigModel) {
            // Deferred so that, when a message is shown, it runs only after OK.
            val act = {
                if (config.loop) {
                    // An empty package name falls back to this app's own package.
                    val packageName = config.title.ifEmpty { activity.packageName }
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                }
                if (config.shuffle) activity.finish()
            }
            // The dialog cannot be cancelled, so OK, which runs act, is the only way out.
            if (config.autoPlay) {
                AlertDialog.Builder(activity)
                    .setTitle(config.subtitle)
                    .setMessage(config.path)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> act() }
                    .show()
            } else {
                // No message: open the market and/or finish at once.
                act()
            }
        }
    }
}
