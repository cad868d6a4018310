/*
 * Reruns one of sixteen row composables from several settings screens when Compose restarts a
 * stored scope. The instance keeps the arguments of the original call. invoke then calls the
 * composable that the slot selects on the composer it receives. Slots 0 to 14 each pick one row,
 * switch, toggle or option, and every other number falls through to the advanced row.
 */
package app.prefs.appearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import advanced.PrefsScreenAdvanced;

import network.PrefsScreenNetworkStreaming;

import permissions.PermissionManager;

import wallpaper.WallpaperManager;

/**
 * Restarts one composable, picked by slot, with the same checked state and click action it was
 * first called with.
 */
public final class SlotContentDispatcher implements Function2 {
    /**
     * Flags from the original call. Each branch ORs bit 0 into a copy before passing it on, so the
     * stored value never changes.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the first argument to whichever composable the slot picks.
     */
    public final boolean isChecked;
    /**
     * Passed unchanged as the second argument; the dispatcher itself never calls it.
     */
    public final Function0 onClick;
    /**
     * Final, so one instance always reruns the same composable.
     */
    public final int slot;
    
    /**
     * The argument order differs from the field order: callers pass the slot last.
     */
    public SlotContentDispatcher(boolean isChecked, Function0 onClick, int changedFlags, int slot) {
        this.slot = slot;
        this.isChecked = isChecked;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    
    /**
     * The composer drives the rerun. The second argument is only unboxed, and the flags come from
     * changedFlags instead.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The slot selects which composable is restarted
        switch (this.slot) {
            case 0: {
                // Worked example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags; flags
                // that are already odd, such as 7, stay 7 at this step.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Slots 0 and 1 pick the AddTab row and switch.
                AddTab.ToggleRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AddTab.SwitchRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Slots 2 to 5 go to the four PermissionManager composables in the order row,
                // switch, toggle, option.
                PermissionManager.PermissionRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionSwitch(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionToggle(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionOption(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Slots 6 and 7 pick the wallpaper row and switch.
                WallpaperManager.WallpaperRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                WallpaperManager.WallpaperSwitch(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Slots 8 to 11 reach the streaming row, switch, toggle and option; slots 12 to 14
                // reach the network row, switch and toggle on the same class.
                PrefsScreenNetworkStreaming.StreamingRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingSwitch(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingToggle(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingOption(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkSwitch(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkToggle(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            // Any slot above 14 or below 0, for example 15 or -1, lands here and shows the
            // advanced row.
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenAdvanced.AdvancedRow(this.isChecked, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
