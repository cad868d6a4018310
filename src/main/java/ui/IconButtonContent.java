/*
 * A Compose content lambda, invoked with a Composer and change flags, that draws an icon button
 * with the rounded Settings icon and the "Settings" description and calls onClick when pressed.
 */
package ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SettingsKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Icon-button content lambdas chosen by kind; kind 7 (the picker's navigation icon) is the
 * settings button.
 */
public final class IconButtonContent implements Function2 {
    public final Function0 onClick;
    public final int kind;

    public IconButtonContent(Function0 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2, no input changed. If the composer is also
        // skipping, the whole group is skipped instead of being drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposables.IconButtonIcon(this.onClick, SettingsKt.getSettings(Icons.Rounded.INSTANCE), "Settings", composer, 0);
        }
        return Unit.INSTANCE;
    }
}
