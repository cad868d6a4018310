package app.ads.model

/** The ad networks the app reports events for. */
enum class AdProvider { CSJ, GDT, BAIDU }
