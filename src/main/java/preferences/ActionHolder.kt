package preferences

import kotlinx.serialization.Serializable
import prefs.SortBy
import prefs.SortOrder
import prefs.ThemeConfig

/**
 * The app preferences (the tree also calls them `AppPreferences`): list sort and layout, theme,
 * media library options, excluded folders and the picker's list fields.
 */
@Serializable
data class ActionHolder(
    @JvmField val sortBy: SortBy = SortBy.TITLE,
    @JvmField val sortOrder: SortOrder = SortOrder.ASCENDING,
    /** Folders first (grouped) instead of all videos. */
    @JvmField val useListLayout: Boolean = true,
    @JvmField val mode: ThemeConfig = ThemeConfig.SYSTEM,
    // appearance toggles
    @JvmField val flag: Boolean = false,
    @JvmField val option: Boolean = true,
    // media library toggles
    @JvmField val directoryEnabled: Boolean = true,
    @JvmField val flagEnabled: Boolean = false,
    /** Media library: excluded folder paths. */
    @JvmField val items: List<String> = emptyList(),
    @JvmField val showFloatingButton: Boolean = true,
    @JvmField val showDuration: Boolean = true,
    @JvmField val showExtension: Boolean = false,
    @JvmField val showPath: Boolean = true,
    @JvmField val showResolution: Boolean = false,
    @JvmField val showSize: Boolean = false,
) {
    /**
     * This is the same flag as useListLayout under the name the grouped list reads.
     */
    val isGrouped: Boolean get() = useListLayout

    companion object {
        /** `copy` with a mask as Java callers write it: a set bit keeps the holder's own value. */
        @JvmStatic
        fun copy(
            h: ActionHolder, sortBy: SortBy?, sortOrder: SortOrder?, useListLayout: Boolean, mode: ThemeConfig?,
            flag: Boolean, option: Boolean, directoryEnabled: Boolean, flagEnabled: Boolean, items: List<String>?,
            showFloatingButton: Boolean, showDuration: Boolean, showExtension: Boolean, showPath: Boolean,
            showResolution: Boolean, showSize: Boolean, mask: Int,
        ): ActionHolder {
            // Bit n stands for the n-th parameter after h, from sortBy as bit 0 to showSize as bit
            // 14. For example, mask 0b101 (5) keeps sortBy and useListLayout and takes every other
            // value from the arguments. A mask of 0x7FFF returns a copy of h.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // A nullable argument whose bit is clear must be non-null, or the !! throws a
            // NullPointerException.
            return ActionHolder(
                if (keep(0)) h.sortBy else sortBy!!,
                if (keep(1)) h.sortOrder else sortOrder!!,
                if (keep(2)) h.useListLayout else useListLayout,
                if (keep(3)) h.mode else mode!!,
                if (keep(4)) h.flag else flag,
                if (keep(5)) h.option else option,
                if (keep(6)) h.directoryEnabled else directoryEnabled,
                if (keep(7)) h.flagEnabled else flagEnabled,
                if (keep(8)) h.items else items!!,
                if (keep(9)) h.showFloatingButton else showFloatingButton,
                if (keep(10)) h.showDuration else showDuration,
                if (keep(11)) h.showExtension else showExtension,
                if (keep(12)) h.showPath else showPath,
                if (keep(13)) h.showResolution else showResolution,
                if (keep(14)) h.showSize else showSize,
            )
        }
    }
}
