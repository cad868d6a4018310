package theme

/**
 * The theme settings that `app.prefs.appearance.updateAppearance` copies as a whole onto the
 * appearance screen's theme store: dark mode, dynamic colours, contrast level, colour preset and
 * pure black. The types follow the names; nothing else reads them.
 */
data class ThemeConfig(
    val mode: prefs.ThemeConfig = prefs.ThemeConfig.SYSTEM,
    val appearance: Boolean = true,
    val contrast: Float = 0f,
    val preset: Int = 0,
    val isAmoled: Boolean = false,
)
