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
 * Restarts one composable, picked by slot, with the same debug flag and description it was first
 * called with.
 */
public final class SlotContentDispatcher implements Function2 {
    public final int changedFlags;
    public final boolean DEBUG;
    public final Function0 description;
    public final int slot;
    
    public SlotContentDispatcher(boolean debug, Function0 description, int flags, int n) {
        this.slot = n;
        this.DEBUG = debug;
        this.description = description;
        this.changedFlags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The slot selects which composable is restarted
        switch (this.slot) {
            case 0: {
                // Bit 0x1 is forced on the saved flags before they are passed back, as every case
                // here does.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AddTab.ToggleRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AddTab.SwitchRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionSwitch(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionToggle(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PermissionManager.PermissionOption(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                WallpaperManager.WallpaperRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                WallpaperManager.WallpaperSwitch(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingSwitch(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingToggle(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.StreamingOption(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkSwitch(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenNetworkStreaming.NetworkToggle(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PrefsScreenAdvanced.AdvancedRow(this.DEBUG, this.description, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
