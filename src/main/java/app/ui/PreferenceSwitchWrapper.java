/*
 * Stores a switch preference's title, subtitle, icon, enabled and checked state, click action and
 * Compose bitmasks so that PreferenceContent.content can be rerun with a given Composer. Unlike
 * the switch item wrapper, it has no long-click action and keeps a default mask. invoke ignores
 * its second argument and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceSwitchWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PreferenceSwitchWrapper(
            String title,
            String subtitle,
            ImageVector icon,
            boolean enabled,
            boolean checked,
            Function0 onClick,
            int changedFlags,
            int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedFlags reaches the call with bit 0 set and is then passed through
        // updateChangedFlags; defaultFlags is passed as stored.
        PreferenceContent.content(
                this.title,
                this.subtitle,
                this.icon,
                this.enabled,
                this.checked,
                this.onClick,
                (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
