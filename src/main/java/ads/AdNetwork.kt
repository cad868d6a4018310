package ads

typealias AdNetwork = adtypes.AdNetwork
