/*
 * Stores a text and a click callback and, when invoked with a Composer, composes one of four
 * composables with them, chosen by kind. Every branch ignores the incoming changed value and
 * passes the stored changedFlags with bit 0 set through updateChangedFlags.
 */
package app.compose;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.subtitle.pref.ContentWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 按 kind 以 `updateChangedFlags(changedFlags | 1)` 重新调用对应的 Composable（text、onClick）。
 */
public final class ComposableUpdater implements Function2 {

    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The first int is changedFlags and the second is kind, the reverse of the field order, so
     * swapping them at a call site selects the wrong composable without a compile error.
     */
    public ComposableUpdater(int changedFlags, int kind, @NonNull String text, @NonNull Function0 onClick) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @NonNull
    @Override
    public Object invoke(Object composerArg, @NonNull Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // e.g. changedFlags 6 gives 6 | 1 = 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PermissionDetailViewKt.PermissionDetailView(text, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PermissionScreens.screen(text, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentWrapper.item(text, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kinds 0, 1 and 2 each have their own target; every other value, such as 3 or -1,
            // composes ContentWrapper.row.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContentWrapper.row(text, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
