/*
 * Re-runs one of nine composables with stored arguments when Compose calls it back with a Composer
 * and a changed value. Each mode casts b, e and c to the parameter types of its composable, so the
 * objects given at construction must fit the mode. Every branch reads the changed value only as an
 * Integer. It builds the flags it passes from the stored flags instead, then returns Unit.
 */
package androidx.lifecycle.compose;

import app.settings.medialibrary.PreferencesScreens;

import preferences.ActionHolder;
import prefs.SortBy;
import prefs.ThemeConfig;

import navigation.NavigateUp;

import feature.videopicker.composables.OptionsSheetComposables;
import feature.videopicker.composables.VideoListComposables;

import picker.MediaPickerScreens;

import app.prefs.appearance.ThemeOptionRow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel;
import com.bradelin.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback with nine modes. Modes 0 to 2 pass the caller's changed value through. Modes 3
 * and up ignore it and recompute the flags from the stored flags.
 */
public final class ComposableRestart implements Function2 {
    // Selects which body invoke() runs.
    public final int mode;
    /**
     * What b, e and c hold depends on the mode. In mode 4, e is a Modifier.Companion, and in mode
     * 5, c is one rather than a callback.
     */
    public final Object b;
    public final Object e;
    public final Object c;
    /**
     * Each mode sets bit 0 of these flags before passing them on, so no branch uses them raw.
     */
    public final int flags;

    /**
     * The argument order differs from the field order: scope goes to e and content goes to c.
     */
    public ComposableRestart(int flags, int mode, Object receiver, Object scope, Object content) {
        this.mode = mode;
        this.b = receiver;
        this.e = scope;
        this.c = content;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Unboxed but never used, because the flags passed below come from this.flags
                // alone. A changed value that is not an Integer still throws ClassCastException
                // here.
                int changed = ((Integer) changedArg).intValue();
                Function1 function1 = (Function1) this.c;
                // LifecycleStartEffectImpl(owner, scope, effects) is private; LifecycleStartEffect keyed by the scope does the same.
                LifecycleEffectKt.LifecycleStartEffect((LifecycleStartStopEffectScope) this.e, (LifecycleOwner) this.b, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0); return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                Function1 effect = (Function1) this.c;
                LifecycleEffectKt.LifecycleResumeEffect((LifecycleResumePauseEffectScope) this.e, (LifecycleOwner) this.b, effect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0); return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                Function2 function2 = (Function2) this.c;
                // LocalOwnersProvider takes no trailing default mask, unlike the lifecycle effects
                // in modes 0 and 1, which receive 0.
                NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry) this.b, (SaveableStateHolder) this.e, function2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For stored flags 6, the value 6 | 1 is 7, and updateChangedFlags then adjusts
                // that value before it reaches actionContent.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OptionsSheetComposables.actionContent((ActionHolder) this.b, (Function0) this.e, (Function1) this.c, composer4, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OptionsSheetComposables.sortByContent((SortBy) this.b, (Function1) this.c, (Modifier.Companion) this.e, composer5, updatedFlags2);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Both b and e must be Strings here, and c must be the modifier.
                VideoListComposables.labeledValue((String) this.b, (String) this.e, (Modifier.Companion) this.c, composer6, updatedFlags3);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here c must be a NavigateUp, so a function object of any other type fails the
                // cast.
                MediaPickerScreens.folderScreen((MediaPickerFolderViewModel) this.b, (Function1) this.e, (NavigateUp) this.c, composer7, updatedFlags4);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ThemeOptionRow.themedContent((ThemeConfig) this.b, (Function0) this.e, (Function0) this.c, composer8, updatedFlags5);
                return Unit.INSTANCE;
            // Mode 8 and any value outside 0 to 7 land here.
            default:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PreferencesScreens.mediaLibraryScreen((NavigateUp) this.b, (Function0) this.e, (MediaLibraryPreferencesViewModel) this.c, composer9, updatedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds mode 4. It puts the callback in c and the modifier in e, matching the casts in
     * that branch.
     */
    public ComposableRestart(SortBy sortBy, Function1 function1, Modifier.Companion companion, int flags) {
        this.mode = 4;
        this.b = sortBy;
        this.c = function1;
        this.e = companion;
        this.flags = flags;
    }
}
