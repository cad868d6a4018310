package app.model

import kotlinx.serialization.KSerializer

/** PlaylistSerializers' serializer: PlaylistModel's, which is the ad-priority response's. */
object PlaylistModelSerializer : KSerializer<PlaylistModel> by AdPriorityResponseModelSerializer
