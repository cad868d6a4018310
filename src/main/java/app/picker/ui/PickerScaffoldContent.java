/*
 * Composable lambda that fills the picker's top bar. It passes the app-name string as the title,
 * an icon button built from onSettingsClick, and action content built from the VIP, animation and
 * menu values held in its fields. All nine fields are set once in the constructor and forwarded
 * unchanged. showMenu is the only field that is a mutable state holder.
 */
package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.bradelin.goplayer.R;

import kotlin.Unit;

import ui.IconButtonContent;
import ui.TopAppBarWrapper;

public final class PickerScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onSettingsClick;
    public final boolean showVipButton;
    public final kotlin.jvm.functions.Function0 onVipClick;
    /**
     * showAnimation, animationUrl, animationRes and onAnimationClick travel together into
     * PickerTopBarActions, and a new instance of it is built on each run that is not skipped.
     */
    public final boolean showAnimation;
    public final String animationUrl;
    public final int animationRes;
    public final kotlin.jvm.functions.Function0 onAnimationClick;
    /**
     * Shared state object passed through to the actions content, so reads and writes there touch
     * the same value the caller holds.
     */
    public final MutableState showMenu;
    /**
     * Resource id for the VIP icon, also forwarded into the actions object.
     */
    public final int vipIconRes;

    public PickerScaffoldContent(kotlin.jvm.functions.Function0 onSettingsClick, boolean showVipButton, kotlin.jvm.functions.Function0 onVipClick, boolean showAnimation, String animationUrl, int animationRes, kotlin.jvm.functions.Function0 onAnimationClick, MutableState showMenu, int vipIconRes) {
        this.onSettingsClick = onSettingsClick;
        this.showVipButton = showVipButton;
        this.onVipClick = onVipClick;
        this.showAnimation = showAnimation;
        this.animationUrl = animationUrl;
        this.animationRes = animationRes;
        this.onAnimationClick = onAnimationClick;
        this.showMenu = showMenu;
        this.vipIconRes = vipIconRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A run where nothing changed and skipping is allowed leaves the existing top bar as it
        // is.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1235527410, changed, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous> (MediaPickerScreen.kt:187)");
            }
            // The title shown comes from a string resource. Both lambdas are remembered under
            // fixed keys, so they survive recomposition; the keys must not collide within this group.
            TopAppBarWrapper.TopBar(StringResources_androidKt.stringResource(R.string.app_name, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(346103240, true, new IconButtonContent(this.onSettingsClick, 7), composer, 54), ComposableLambdaKt.rememberComposableLambda(2490865, true, new PickerTopBarActionsContent(new PickerTopBarActions(this.showVipButton, this.onVipClick, this.showAnimation, this.animationUrl, this.animationRes, this.onAnimationClick, this.showMenu, this.vipIconRes)), composer, 54), null, composer, 3456);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
