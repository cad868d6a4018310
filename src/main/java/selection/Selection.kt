package selection

import media.ItemHolder

/** The most recently played video of [items], or null when none was played. */
fun preferredItem(items: List<ItemHolder>): ItemHolder? =
    items.filter { it.medium.lastPlayedTime != null }.maxByOrNull { it.medium.lastPlayedTime!! }
