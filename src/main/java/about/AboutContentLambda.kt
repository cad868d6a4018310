/*
 * Holds the about list content and the filing-link tap handler in one function object, with the
 * constructor mode choosing which. AboutScreenContent passes mode 0 as LazyColumn content, and
 * BeianLinkItem passes mode 1 as the ClickableText callback.
 */
package about

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.net.toUri

// Mode 0 builds the about list; any other mode is the click handler of the filing link.
class AboutContentLambda(
	private val context: Context,
	private val mode: Int,
) : (Any?) -> Unit {
	
	override fun invoke(value: Any?) {
		when (mode) {
			// The cast means mode 0 must be paired with a LazyListScope; any other argument throws
			// ClassCastException.
			0 -> with(value as LazyListScope) {
				item {
					LogoTitle()
				}
				
				item {
					AboutItemLambda(context, 0).invoke(this)
				}
				
				item {
					AboutItemLambda(context, 1).invoke(this)
				}
				
				item {
					OpenSourceCodeTitle()
				}
				
				item {
					AboutItemLambda(context, 2).invoke(this)
				}
				
				item {
					ChineseFeaturesTitle()
				}
				
				item {
					BeianLinkItem(context).invoke(this)
				}
			}
			
			else -> {
				// The tap offset in value is ignored, and the page opens in whatever app handles
				// ACTION_VIEW.
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = "https://beian.miit.gov.cn".toUri()
				context.startActivity(intent)
			}
		}
	}
	
}
