/*
 * Replays one of two icon composables with a Composer, picked by mode. The Modifier constructor
 * sets mode 0 and reaches IconContent.content; the Modifier.Companion constructor sets mode 1 and
 * reaches TopAppBarContent.content. The two constructors store different types in the same fields,
 * so invoke casts each field back according to mode. The second argument of invoke is ignored and
 * Unit is returned.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import feature.videopicker.composables.TopAppBarContent;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconContentWrapper implements Function2 {
    // Selects which composable this lambda invokes
    public final int mode;
    public final String label;
    /**
     * A Modifier in mode 0 but the MutableInteractionSource in mode 1.
     */
    public final Object modifier;
    /**
     * The String description in mode 0 but the Modifier.Companion in mode 1.
     */
    public final Object contentDescription;
    public final ImageVector icon;
    public final boolean enabled;
    /**
     * A ComposableLambda in mode 0 and a Function1 in mode 1.
     */
    public final Function content;
    public final int changedFlags;
    public final int defaultFlags;

    public IconContentWrapper(
            String label,
            Modifier modifier,
            String contentDescription,
            ImageVector icon,
            boolean enabled,
            ComposableLambda content,
            int changedFlags,
            int defaultFlags) {
        this.mode = 0;
        this.label = label;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.icon = icon;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public IconContentWrapper(
            String label,
            ImageVector icon,
            Modifier.Companion companionModifier,
            boolean enabled,
            MutableInteractionSource interactionSource,
            Function1 content,
            int changedFlags,
            int defaultFlags) {
        this.mode = 1;
        this.label = label;
        this.icon = icon;
        this.contentDescription = companionModifier;
        this.enabled = enabled;
        this.modifier = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flag update is done once, before the branch, since both calls take the same value:
        // the stored changedFlags with bit 0 set, then passed through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (mode) {
            case 0 -> IconContent.content(
                    this.label,
                    (Modifier) this.modifier,
                    (String) this.contentDescription,
                    this.icon,
                    this.enabled,
                    (ComposableLambda) this.content,
                    composer,
                    updateChangedFlags,
                    this.defaultFlags
            );
            // Reached for mode 1; the fields swapped by the second constructor are cast back here
            // to Modifier.Companion and MutableInteractionSource.
            default -> TopAppBarContent.content(
                    this.label,
                    this.icon,
                    (Modifier.Companion) this.contentDescription,
                    this.enabled,
                    (MutableInteractionSource) this.modifier,
                    (Function1) this.content,
                    composer,
                    updateChangedFlags,
                    this.defaultFlags
            );
        }
        return Unit.INSTANCE;
    }
}
