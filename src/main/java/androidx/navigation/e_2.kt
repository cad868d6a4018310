package androidx.navigation

import media.NamedItem

/**
 * The picker folder list's item key (`c_2`, kind 20, the one kind used): the folder's path.
 */
class e_2(@JvmField val a: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as NamedItem).directory.path
}
