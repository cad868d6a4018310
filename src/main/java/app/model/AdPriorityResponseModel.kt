package app.model

/** The ad-priority response is the Java class PlaylistModel: adType is its name, priority its items. */
typealias AdPriorityResponseModel = PlaylistModel

/** A response with both fields present (PlaylistModel's mask 3). */
fun AdPriorityResponseModel(adType: String?, priority: List<String>?): AdPriorityResponseModel = PlaylistModel(3, adType, priority)

val AdPriorityResponseModel.adType: String? get() = name

/** The ad platforms' names, highest priority first. */
@Suppress("UNCHECKED_CAST")
val AdPriorityResponseModel.priority: List<String>? get() = items as List<String>?
