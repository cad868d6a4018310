package composables

import media.NamedItem

/**
 * The picker folder list's item key (`FolderListLambda`, kind 20, the one kind used): the folder's path.
 */
class FolderKeyLambda(@JvmField val kind: Int) : (Any?) -> Any {
    /**
     * Throws ClassCastException for anything but a NamedItem; folder paths must be unique, as lazy
     * list keys must be.
     */
    override fun invoke(item: Any?): Any = (item as NamedItem).directory.path
}
