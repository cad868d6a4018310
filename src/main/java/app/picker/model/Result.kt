package app.picker.model

/** UI state of the all-videos list: [Loading] until the first list, then [Success]. */
sealed interface Result

/** UI state of the folder list: [Loading] until the first list, then [CombinedSuccess]. */
sealed interface ListResult

/** Nothing loaded yet (both lists). */
data object Loading : Result, ListResult
