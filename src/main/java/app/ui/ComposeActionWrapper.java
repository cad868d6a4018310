/*
 * Packs the arguments for one of six composables into a (Composer, Int) callback so the call can
 * be replayed later. A constructor stores up to four arguments, the caller's change flags and a
 * kind. invoke casts the four slots to the types that kind expects and calls the matching
 * composable. What each slot means depends on kind alone. A slot holding the wrong type fails with
 * ClassCastException only when invoke runs, not when the object is built.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;
import preferences.ActionHolder;
import app.compose.TitleBar;
import app.image.ImageContent;
import relation.MediaWithDetails;
import feature.videopicker.composables.ListContent;
import feature.videopicker.composables.MediaItemRow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeActionWrapper implements Function2 {
    /**
     * Chooses the target: 0 simple dialog, 1 title bar, 2 media row, 3 bottom sheet, 4 lazy list,
     * and any other value image drawing.
     */
    public final int kind;
    /**
     * Generic argument slots. For each kind, their order is the order of the casts in invoke, not
     * the order the names suggest.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Change flags captured at construction. invoke rebuilds its flags from this value and ignores
     * the flag it is passed.
     */
    public final int changed;

    public ComposeActionWrapper(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer and unboxes changedArg only as a type check.
        // A null or non-Integer second argument throws before anything is drawn.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags runs. For changed = 6
                // the value passed in is 7, and for changed = 7 it stays 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onConfirm = (Function0) this.third;
                ComposableLambda content = (ComposableLambda) this.fourth;
                DialogComponents.simpleDialog((String) this.first, (Function0) this.second, onConfirm, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 navigateBack = (Function0) this.second;
                Function0 onConfirm = (Function0) this.third;
                TitleBar.titleBar((String) this.first, (Modifier.Companion) this.fourth, navigateBack, onConfirm, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MediaItemRow.render((MediaWithDetails) this.first, (ActionHolder) this.second, (Function1) this.third, (Function1) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SheetState sheetState = (SheetState) this.third;
                ComposableLambda composableLambda = (ComposableLambda) this.fourth;
                ListContent.bottomSheet((String) this.first, (Function0) this.second, sheetState, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.third;
                Function1 listContent = (Function1) this.fourth;
                ListContent.lazyList((Modifier.Companion) this.first, (Arrangement.Vertical) this.second, horizontal, listContent, composer, flags);
                return Unit.INSTANCE;
            }
            // Kind 5 and any value outside 0 to 4 land here, so an unexpected kind draws an image
            // instead of failing.
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AsyncImagePainter asyncImagePainter = (AsyncImagePainter) this.second;
                Alignment alignment = (Alignment) this.third;
                ContentScale contentScale = (ContentScale) this.fourth;
                ImageContent.draw((Modifier) this.first, asyncImagePainter, alignment, contentScale, composer, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 1. The assignments put title in the first slot, navigateBack in the
     * second, onConfirm in the third and modifier in the fourth, matching the casts in case 1
     * rather than the parameter order.
     */
    public ComposeActionWrapper(String title, Modifier.Companion modifier, Function0 navigateBack, Function0 onConfirm, int changed) {
        this.kind = 1;
        this.first = title;
        this.fourth = modifier;
        this.second = navigateBack;
        this.third = onConfirm;
        this.changed = changed;
    }
}
