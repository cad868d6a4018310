/*
 * Stores a switch item's title, subtitle, icon, enabled and checked state, click and long-click
 * actions and a changed mask so that SwitchItemContent.content can be rerun with a given Composer.
 * It keeps no default mask, so the call takes only the changed flags. invoke ignores its second
 * argument and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchItemWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;

    public SwitchItemWrapper(
            String title,
            String subtitle,
            ImageVector icon,
            boolean enabled,
            boolean checked,
            Function0 onClick,
            Function0 onLongClick,
            int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored changedFlags is sent with bit 0 set and then adjusted by updateChangedFlags;
        // e.g. stored 0 becomes 1 before the update.
        SwitchItemContent.content(
                this.title,
                this.subtitle,
                this.icon,
                this.enabled,
                this.checked,
                this.onClick,
                this.onLongClick,
                (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
