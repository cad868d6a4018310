package adnet

typealias AdNetwork = adtypes.AdNetwork

typealias AdStatus = adtypes.AdStatus
