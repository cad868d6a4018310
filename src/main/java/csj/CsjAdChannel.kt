package csj

/** The CSJ channel is CsjAdProvider (its channel constructor takes the launcher's id order). */
typealias CsjAdChannel = app.ads.csj.CsjAdProvider
