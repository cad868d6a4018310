package app.ui.settings

import settings.SettingsItem

/** A Settings card's click: hands the card's entry to the item-click handler. */
class SettingsItemAction(private val onItemClick: (Any?) -> Any?, private val index: Int) : () -> Unit {
    override fun invoke() {
        // index must lie within SettingsItem.entries, or this throws.
        onItemClick(SettingsItem.entries[index])
    }
}
