/*
 * Builds the about screen as a scaffold whose top bar is tied to content scrolling, with the body
 * supplied by AboutScreenContent. The same file holds the pieces the item lambdas call: a header
 * showing the installed app's icon, name and a version label, a padded card whose inner layout
 * comes from AboutItemView, and a small section title.
 */
package about

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SettingsTopBar
import com.bradelin.goplayer.R
import navigation.NavigateUp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutPreferencesScreen(navigator: NavigateUp) {
    // The pinned behavior keeps the bar in place; the nestedScroll modifier below passes the
    // content's scroll events to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The context is read here during composition and handed to AboutScreenContent.
    val context = LocalContext.current
    // The content lambda's argument is the inner padding the scaffold computes around the top bar;
    // passing it on keeps the content from drawing under the bar.
    Scaffold(
        modifier =
            Modifier.nestedScroll(
                scrollBehavior.nestedScrollConnection,
            ),
        topBar = { SettingsTopBar(scrollBehavior, navigator) },
        content = {
            AboutScreenContent(context).invoke(it)
        },
    )
}

@Composable
fun Header() {
    // 获取应用图标
    val context = LocalContext.current
    // loadIcon gives a Drawable, which Image cannot show directly, so it is rasterized below at
    // its intrinsic pixel size.
    val appIcon = context.applicationInfo.loadIcon(context.packageManager)
    // 将应用图标转换为位图
    val bitmap =
        Bitmap
            .createBitmap(
                appIcon.intrinsicWidth,
                appIcon.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            ).apply {
                val canvas = Canvas(this)
                // A Drawable paints only inside its bounds, which start empty, so they are set to
                // the whole canvas; a 192x192 icon gets bounds 0,0,192,192.
                appIcon.setBounds(0, 0, canvas.width, canvas.height)
                appIcon.draw(canvas)
            }

    // 显示应用图标，应用名称和版本号
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bitmap is scaled to 72.dp whatever its pixel size.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
        )
        Spacer(
            modifier =
                Modifier
                    .height(dimensionResource(R.dimen.padding_vertical))
                    .fillMaxWidth(),
        )
        val appNameResource = stringResource(R.string.app_name)
        Text(
            text = appNameResource,
            style = MaterialTheme.typography.headlineSmall,
        )
        val versionName = "1.0.7"
        Text(
            text = versionName,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Padding is set on start, top and end only, so between stacked cards the gap is one
 * padding_vertical, coming from the lower card's top padding. Title and icon are resource ids,
 * while summary is plain text. All of them go with onClick to AboutItemView, and its result is
 * invoked in the card's content scope.
 */
@Composable
fun ItemView(
    title: Int,
    summary: String,
    icon: Int,
    onClick: () -> Unit,
) {
    // 显示圆角边框的文本项
    Card(
        modifier =
            Modifier.padding(
                start = dimensionResource(R.dimen.padding_vertical),
                top = dimensionResource(R.dimen.padding_vertical),
                end = dimensionResource(R.dimen.padding_vertical),
                bottom = 0.dp,
            ),
        content = {
            AboutItemView(icon, title, summary, onClick).invoke(this)
        },
    )
}

/**
 * The title is a string resource id resolved through stringResource, so it follows the current
 * locale; padding_micro_horizontal pads all four sides.
 */
@Composable
fun SectionTitle(title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_micro_horizontal)),
        style = MaterialTheme.typography.labelMedium,
    )
}
