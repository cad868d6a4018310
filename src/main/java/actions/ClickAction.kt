package actions

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.bradelin.goplayer.R

/**
 * Click handler of an About row: kind 3 opens the homepage, 4 the original project's page, any
 * other kind writes a feedback mail.
 */
class ClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    /**
     * Each click builds a fresh intent, so resource strings are read at click time.
     */
    override fun invoke() {
        val intent = when (kind) {
            3 -> Intent(Intent.ACTION_VIEW, context.getString(R.string.github_url).toUri())
            // This string resource is parsed as a URI too, so it has to hold a link.
            4 -> Intent(Intent.ACTION_VIEW, context.getString(R.string.original_project_summary).toUri())
            else -> Intent(Intent.ACTION_SENDTO, "mailto:contact@mail.example".toUri())
        }
        // Throws ActivityNotFoundException when no installed app handles the intent.
        context.startActivity(intent)
    }
}
