package app.ads.model

/** The ad networks the app reports events for. */
typealias AdProvider = adtypes.AdNetwork
