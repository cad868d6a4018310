package app.db.upsert

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.ArrayMap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.completeTransitionsOnDispose
import androidx.navigation.compose.setLifecycleOwnerEffect
import androidx.sqlite.SQLiteConnection
import app.analytics.OaidCallback
import entities.AudioStreamEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import app.policy.updateGrantState
import app.prefs.appearance.ItemTypeLambda
import app.prefs.appearance.OptionItemLambda
import prefs.DecoderPriority
import prefs.Font
import prefs.ThemeConfig
import app.subtitle.pref.SubtitleItemLambda
import app.ui.util.DelayedRunner
import app.ui.util.DelayedTask
import app.util.lock.LockToken
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.R
import com.bradelin.goplayer.launcher.LauncherActivity
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel
import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel
import com.thsseek.shared.livedata.SingleLiveEvent
import com.umeng.commonsdk.UMConfigure
import feature.videopicker.composables.ListItemContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Function object whose behaviour is selected by [kind]; [target] and [value] are the captured
 * objects each kind works on, [arg] is the argument it is invoked with.
 */
class LambdaDispatcher(val target: Any?, val value: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Each branch casts target, value and arg to fixed types, so a kind paired with the wrong
        // objects throws ClassCastException. Only kinds 10 to 12 return their call's result; all
        // other kinds yield Unit.
        when (kind) {
            // Kinds 0 and 1 swap roles. Here the connection is the invoke argument and the list is
            // captured, while in kind 1 the connection is captured and the map arrives as the
            // argument.
            0 -> (target as MediaDaoImpl).mediumAdapter.upsert(arg as SQLiteConnection, value as ArrayList<Nothing>)

            1 -> (target as MediaDaoImpl).upsertMap(value as SQLiteConnection, arg as ArrayMap<android.net.Uri, MediumWithStreams>)

            // ── MediaDaoImpl upsert-adapter lambdas ──
            2 -> (target as MediaDaoImpl).mediumAdapter.upsert(arg as SQLiteConnection, value as List<MediumEntity>)

            // Kinds 3 to 6 each upsert one captured entity through the matching upsert adapter. The
            // connection is always the invoke argument.
            3 -> (target as MediaDaoImpl).audioStreamAdapter.upsert(arg as SQLiteConnection, value as AudioStreamEntity)

            4 -> (target as MediaDaoImpl).videoStreamAdapter.upsert(arg as SQLiteConnection, value as VideoStreamEntity)

            5 -> (target as MediaDaoImpl).subtitleStreamAdapter.upsert(arg as SQLiteConnection, value as SubtitleStreamEntity)

            6 -> (target as MediaDaoImpl).mediumAdapter.upsert(arg as SQLiteConnection, value as MediumEntity)

            // Removes the pending task from the handler.
            7 -> (target as DelayedRunner).handler.removeCallbacks(value as DelayedTask)

            // Forwards the value only if an event is pending.
            8 -> if ((target as SingleLiveEvent).pending.compareAndSet(true, false)) (value as Observer<Any?>).onChanged(arg)

            // Releases the lock held for the captured token.
            9 -> {
                val token = (value as LockToken).token
                (target as Mutex).unlock(token)
            }

            10 -> return NavController.deepLinkNavOptions(target as NavDestination, value as NavController, arg as NavOptionsBuilder)

            11 -> return completeTransitionsOnDispose(target as State<List<NavBackStackEntry>>, value as ComposeNavigator, arg as DisposableEffectScope)

            12 -> return setLifecycleOwnerEffect(target as NavHostController, value as LifecycleOwner, arg as DisposableEffectScope)

            13 -> {
                // The cast only checks that the argument is a Boolean, and its value is ignored.
                // The flag is set to true before the captured callback runs.
                arg as Boolean
                (value as MutableState<Boolean>).value = true
                (target as adchannel.ChannelInitDone).invoke()
            }

            14 -> (arg as LazyListScope).apply {
                // Items are emitted in this order: the launcher-backed row first, then the
                // state-backed row.
                item(content = composableLambdaInstance(316355206, true, ListItemContent(target as ManagedActivityResultLauncher<*, *>, 3)) as @Composable LazyItemScope.() -> Unit)
                item(content = composableLambdaInstance(1234167869, true, ListItemContent(value as MutableState<*>, 2)) as @Composable LazyItemScope.() -> Unit)
            }

            // Passes the item of the first "Hyperlink" annotation at the given offset to the click handler.
            15 -> {
                // Start and end are both the given offset, so only annotations covering that one
                // position match. When none match, the handler is not called.
                val annotations = (target as AnnotatedString).getStringAnnotations("Hyperlink", arg as Int, arg)
                annotations.firstOrNull()?.let { annotation -> (value as (Any) -> Unit).invoke(annotation.item) }
            }

            // When [arg] is true, initializes Umeng and then clears the captured state.
            16 -> {
                val disagree = arg as Boolean
                if (disagree) {
                    val activity = target as LauncherActivity
                    val isGranted = (value as MutableState<Boolean>)
                    val application = activity.application as NextPlayerApplication
                    UMConfigure.init(
                        application, "YOUR_UMENG_APP_KEY", "1012_${application.getString(R.string.channel)}", UMConfigure.DEVICE_TYPE_PHONE, ""
                    )
                    UMConfigure.getOaid(activity, OaidCallback(activity, 20))
                    // The flag is cleared only after both the init call and the identifier request
                    // have been issued. When the argument is false, nothing here runs.
                    isGranted.value = false
                }
            }

            // Once the sheet is no longer visible, resets the flag and submits the policy grant result.
            17 -> {
                // Everything below runs only once the sheet is hidden; while it is visible this
                // branch does nothing.
                val dismissed = !(target as SheetState).isVisible
                if (dismissed) {
                    val activity = value as LauncherActivity
                    val viewModel = activity.launcherViewModel.value
                    // The sheet flag and the live data are both set to false before the grant
                    // update is launched on the view-model scope. The policy result is then
                    // submitted without waiting for that coroutine.
                    viewModel.showAppAuthorization.value = false
                    viewModel.grantedLiveData.postValue(false)
                    viewModel.viewModelScope.launch { updateGrantState(viewModel) }
                    UMConfigure.submitPolicyGrantResult(activity, true)
                }
            }

            // Option dialog items, one per enum entry.
            18 -> {
                // One row per enum entry, in declaration order, so adding an entry adds a row.
                // Rows use no key, so identity follows position.
                val options = ThemeConfig.entries.toTypedArray()
                (arg as LazyListScope).items(options.size, key = null, contentType = ItemTypeLambda(options, 0), itemContent = composableLambdaInstance(-1043393750, true, OptionItemLambda(options, target as AppearancePreferencesViewModel, value as State<ThemeConfig>, 0)) as @Composable LazyItemScope.(Int) -> Unit)
            }

            19 -> {
                // The content-type kind here is 1 and the option-item kind is 2. Each number
                // selects behaviour inside its own class, so they are not meant to match.
                val options = DecoderPriority.entries.toTypedArray()
                (arg as LazyListScope).items(options.size, key = null, contentType = ItemTypeLambda(options, 1), itemContent = composableLambdaInstance(-1043393750, true, OptionItemLambda(options, target as DecoderPreferencesViewModel, value as State<DecoderPriority>, 2)) as @Composable LazyItemScope.(Int) -> Unit)
            }

            else -> {
                // This branch handles every kind above 19 as well as any other unmatched value.
                val options = Font.entries.toTypedArray()
                (arg as LazyListScope).items(options.size, key = null, contentType = ItemTypeLambda(options, 6), itemContent = composableLambdaInstance(-1043393750, true, SubtitleItemLambda(options, target as SubtitlePreferencesViewModel, value as State<Font>, 0)) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
        return Unit
    }
}
