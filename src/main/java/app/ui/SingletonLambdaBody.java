/*
 * Provides four composable bodies in one class, selected by kind and exposed as shared instances.
 * Kinds 0, 1 and 3 draw nothing: they apply the skip test and emit only a trace section. Kind 2
 * remembers a click handler per call site and draws an IconButton whose content is the shared
 * settings icon lambda. PreferenceItemLambdas and TopAppBarLambdas wrap these instances in
 * ComposableLambda objects whose keys match each trace call.
 */
package app.ui;

import compose.calls.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.model.SerializerProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SingletonLambdaBody implements Function2 {
    /**
     * One instance per kind. The constructor accepts any int, and a value above 2 behaves like
     * kind 3 through the default branch.
     */
    public static final SingletonLambdaBody preferenceItemBody = new SingletonLambdaBody(0);
    public static final SingletonLambdaBody topAppBarBody = new SingletonLambdaBody(1);
    public static final SingletonLambdaBody topAppBarActionBody = new SingletonLambdaBody(2);
    public static final SingletonLambdaBody emptyTopAppBarBody = new SingletonLambdaBody(3);
    public final int kind;

    public SingletonLambdaBody(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                // When the low two bits of the flags equal 2, a skipping composer jumps to the
                // group end. For example, 6 & 3 = 2 skips and 5 & 3 = 1 runs.
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-837127994, changed2, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$PreferenceItemKt.lambda$-837127994.<anonymous> (PreferenceItem.kt:31)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                int changed3 = ((Number) changed).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1384968690, changed3, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$-1384968690.<anonymous> (TopAppBar.kt:26)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                int changed4 = ((Number) changed).intValue();
                if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1561508760, changed4, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$-1561508760.<anonymous> (TopAppBar.kt:79)");
                    }
                    // The replace group scopes the remembered slot. It is closed before
                    // IconButton, so the button is not inside it.
                    composer4.startReplaceGroup(1849434622);
                    Object rememberedValue = composer4.rememberedValue();
                    // On first composition the slot holds the Empty sentinel, so a
                    // SerializerProvider is created and stored. Later recompositions get the same
                    // object back, which keeps the click handler's identity stable.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SerializerProvider(5);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    // The remembered object is used as a Function0, so this cast throws
                    // ClassCastException unless SerializerProvider implements it.
                    Function0 onClick = (Function0) rememberedValue;
                    composer4.endReplaceGroup();
                    // The remembered handler and TopAppBarLambdas.settingsIconLambda are the only
                    // non-default arguments. The trailing ints are fixed constants.
                    IconButtonKt.IconButton(onClick, null, false, null, null, TopAppBarLambdas.settingsIconLambda, composer4, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 3 and any other unknown kind land here and, like kinds 0 and 1, draw nothing.
            default:
                Composer composer5 = (Composer) composer;
                int changed5 = ((Number) changed).intValue();
                if ((changed5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(172078289, changed5, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$172078289.<anonymous> (TopAppBar.kt:51)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
