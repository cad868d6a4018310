package enums

/**
 * Smallest replacement for the stdlib's kotlin.enums.EnumEntries, which is sealed: the list of an
 * enum class's entries that EnumEntriesList implements.
 */
interface EnumEntries<E : Enum<E>> : List<E>
