package app.model

/** A response with both fields present (AdPriorityResponseModel's mask 3). */
fun AdPriorityResponseModel(adType: String?, priority: List<String>?): AdPriorityResponseModel = AdPriorityResponseModel(3, adType, priority)
