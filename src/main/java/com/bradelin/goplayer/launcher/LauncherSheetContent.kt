package com.bradelin.goplayer.launcher

import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.upsert.LambdaDispatcher
import com.bradelin.goplayer.R
import launcher.HtmlText
import launcher.LauncherCallback
import launcher.LauncherContentSlots

/**
 * The authorization sheet: the policy text with its links, disagree (leaves the app) and agree
 * (starts analytics, then dismisses the sheet).
 */
@Composable
fun LauncherSheetContent(onDismissBottomSheet: () -> Any?) {
    var context = LocalContext.current
    while (context !is LauncherActivity) context = (context as ContextWrapper).baseContext
    val activity = context
    val isGranted = remember { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(stringResource(R.string.authorization_title), style = MaterialTheme.typography.titleLarge)
        HtmlText(
            html = stringResource(R.string.authorization_policy),
            modifier = Modifier.padding(vertical = 16.dp),
            onLinkClick = { LauncherCallback(activity, 2).invoke(it) },
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.End)) {
            TextButton(onClick = { activity.finish() }) {
                LauncherContentSlots(activity, 1).invoke(this, currentComposer, 0)
            }
            Button(onClick = {
                LambdaDispatcher(activity, isGranted, 16).invoke(true)
                onDismissBottomSheet()
            }) {
                LauncherContentSlots(activity, 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
