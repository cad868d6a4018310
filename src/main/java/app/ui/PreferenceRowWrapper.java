/*
 * Stores a preference row's title, subtitle, icon, enabled flag, click and long-click actions and
 * Compose bitmasks so that the row can be drawn again through ContentUtils.content with a given
 * Composer. invoke ignores its second argument and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceRowWrapper implements Function2 {
    public final String title;
    public final Modifier.Companion modifier;
    public final String subtitle;
    public final boolean enabled;
    public final ImageVector icon;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    /**
     * Passed on unchanged on each invoke; only changedFlags is altered.
     */
    public final int defaultFlags;

    public PreferenceRowWrapper(
            String title,
            Modifier.Companion modifier,
            String subtitle,
            boolean enabled,
            ImageVector icon,
            Function0 onClick,
            Function0 onLongClick,
            int changedFlags,
            int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Arguments go out in the stored order. changedFlags gets bit 0 set by | 1 and is then
        // adjusted by updateChangedFlags; e.g. stored 4 becomes 5 before the update.
        ContentUtils.content(
                this.title,
                this.modifier,
                this.subtitle,
                this.enabled,
                this.icon,
                this.onClick,
                this.onLongClick,
                (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
