/*
 * Replays either a top app bar or a delete dialog with a Composer, chosen by mode. The
 * ComposableLambda constructor sets mode 0 and leads to TopAppBarWrapper.content; the Function0
 * constructor sets mode 1 and leads to ListContent.deleteDialog. The two constructors share fields
 * of different types, which invoke casts back by mode. The second argument of invoke is ignored
 * and Unit is returned.
 */
package app.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import feature.videopicker.composables.ListContent;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.TopAppBarWrapper;

public final class TopAppBarContentWrapper implements Function2 {
    public final String title;
    public final Modifier.Companion modifier;
    /**
     * A ComposableLambda in mode 0 and a Function0 in mode 1; actions follows the same split.
     */
    public final Function navigationIcon;
    public final Function actions;
    /**
     * TopAppBarColors in mode 0 but the List in mode 1.
     */
    public final Object colors;
    public final int changedFlags;

    // Selects which composable this lambda invokes
    public final int mode;

    public TopAppBarContentWrapper(
            String title,
            Modifier.Companion modifier,
            ComposableLambda navigationIcon,
            ComposableLambda actions,
            TopAppBarColors colors,
            int changedFlags) {
        this.mode = 0;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    public TopAppBarContentWrapper(
            String title,
            Function0 navigationIcon,
            Function0 actions,
            List list,
            Modifier.Companion modifier,
            int changedFlags) {
        this.mode = 1;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.colors = list;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only mode 1 reaches the dialog; every other value falls through to the top app bar call.
        switch (mode) {
            case 1 -> {
                // The dialog gets the title, both Function0 values, the List and the modifier,
                // with changedFlags given bit 0 and then passed through updateChangedFlags.
                ListContent.deleteDialog(
                        this.title,
                        (Function0) this.navigationIcon,
                        (Function0) this.actions,
                        (List) this.colors,
                        this.modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
        }

        TopAppBarWrapper.content(
                this.title,
                this.modifier,
                (ComposableLambda) this.navigationIcon,
                (ComposableLambda) this.actions,
                (TopAppBarColors) this.colors,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
