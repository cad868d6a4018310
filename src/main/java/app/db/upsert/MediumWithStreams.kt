package app.db.upsert

/** A medium with its stream rows, keyed by uri when the DAO loads relations into a map. */
typealias MediumWithStreams = relation.MediaWithDetails
