/*
 * Bundles several unrelated roles into one class: each constructor sets a kind tag and fills three
 * untyped slots, context, dependency and listener, and each method casts those slots to the types
 * it needs. Depending on how an instance was built, it can answer version-info lookups, turn
 * values into OkHttp request bodies, expose Room flows and playback-state reads over media DAOs,
 * adjust Coil decode options from a hardware-bitmap policy and live connectivity, forward
 * interstitial ad callbacks to a loader and event hub, or render a named chain of values as text.
 * A method only works on an instance whose slots hold the types it casts to; any other mix throws
 * ClassCastException. The connectivity instance registers a network callback when it is built and
 * needs shutdown to unregister it, and onNetworkChanged and adjustRequestConfig share the
 * callbacks' online flag under that object's monitor.
 */
package app.media

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.ads.InterstitialLoader
import adtypes.AdNetwork
import app.bytes.Utf8Bytes
import app.config.AppConfig
import app.db.upsert.DirectoryDao
import app.db.upsert.DirectoryDaoImpl
import app.db.upsert.FolderMediaQuery
import app.db.upsert.PlaybackStateQuery
import app.db.upsert.MediaDao
import app.db.upsert.MediaDaoImpl
import app.events.EventHub
import coil.ImageLoader
import app.image.network.ConnectivityHelper
import app.image.network.ConnectivityObserver
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import coil.request.NullRequestDataException
import coil.size.Dimension
import coil.size.Size
import coil.size.Scale
import app.image.util.DeviceQuirks
import app.image.util.HardwarePolicy
import app.image.util.ImageLoaderCallbacks
import app.image.util.ImageUtils
import app.image.util.LimitedHardwarePolicy
import app.image.util.LoaderOptions
import app.image.util.StaticHardwarePolicy
import app.model.PlaybackState
import okhttp3.RequestBody
import retrofit2.Converter
import okhttp3.MediaType
import okhttp3.MultipartBody
import kotlinx.serialization.StringFormat
import kotlinx.serialization.SerializationStrategy
import repository.MediaRepository
import app.tasks.DirectoryMediaQuery
import app.text.ValueNode
import app.util.Utils
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.UUID

/**
 * The kind value records which constructor built the instance; only toString reads it, and only
 * kind 5 changes its output. The ad-callback and converter roles have no dedicated constructor
 * here, so callers must put the matching types into the three slots through this one.
 */
class AppHelper(
    var context: Any?,
    var dependency: Any?,
    var listener: Any?,
    val kind: Int
) : ExpressInterstitialListener, ConnectivityObserver, Converter<Any?, Any?> {

    constructor(repository: MediaRepository, context: Context, defaultDispatcher: CoroutineDispatcher) : this(
        repository,
        context,
        defaultDispatcher,
        1
    )

    constructor(imageLoader: ImageLoader, callbacks: ImageLoaderCallbacks) : this(
        imageLoader,
        callbacks,
        null,
        8
    ) {
        val sdk = Build.VERSION.SDK_INT
        // Hardware bitmaps exist only from Android O (API 26), so older devices, and devices
        // flagged by DeviceQuirks.hardwareBlocked, get a policy built with false.
        listener = if (sdk >= Build.VERSION_CODES.O && !DeviceQuirks.hardwareBlocked) {
            // API 26 and 27 get LimitedHardwarePolicy, and API 28 and later get
            // StaticHardwarePolicy(true); for example SDK 27 takes the limited branch and SDK 30
            // the static one.
            if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) StaticHardwarePolicy(true) else LimitedHardwarePolicy()
        } else {
            StaticHardwarePolicy(false)
        }
    }

    constructor(dao: MediaDao, directoryDao: DirectoryDao, scope: CoroutineScope) : this(
        dao,
        directoryDao,
        scope,
        0
    )

    constructor(connectivityManager: ConnectivityManager, callbacks: ImageLoaderCallbacks) : this(
        connectivityManager,
        callbacks,
        null,
        7
    ) {
        // The helper is given this instance and kept in listener, so shutdown later unregisters
        // the exact callback object registered here.
        val callback = ConnectivityHelper(this)
        listener = callback
        // Only networks with the INTERNET capability are reported to the callback.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }

    /**
     * Keeps the application context rather than the caller's, so an Activity passed in is not
     * retained.
     */
    constructor(context: Context) : this(
        context.applicationContext,
        ImageUtils.DEFAULT_OPTIONS,
        LoaderOptions(),
        4
    )

    constructor(className: String) : this(className, null, null, 5) {
        // The head node acts as a sentinel: toString starts from its next node, so the head's own
        // value is never printed. The same node sits in both dependency and listener.
        val head = ValueNode(15, false)
        dependency = head
        listener = head
    }

    constructor(kind: Int) : this(null, null, null, kind) {
        // Every kind except 3 starts a multipart body with a random boundary.
        if (kind != 3) {
            val boundary = UUID.randomUUID().toString()
            // The boundary is stored as UTF-8 bytes in context, dependency starts as
            // multipart/mixed, and listener collects the parts.
            context = Utf8Bytes.encode(boundary)
            dependency = MultipartBody.MIXED
            listener = ArrayList<Any?>()
        }
    }

    /**
     * Returns the config's version map when it already has a name key, version_code and
     * update_version_code. Otherwise it fills the gaps into that map, or into a new HashMap when
     * the config returns null, from the package manager or, if that throws, from BuildConfig
     * fields read by reflection.
     */
    fun getAppVersionInfo(): MutableMap<String, Any?> {
        val context = this.context as Context
        val currentData: MutableMap<String, Any?> = (dependency as AppConfig).versionInfo() ?: HashMap(4)
        // Either app_version or version_name satisfies the name requirement; for example
        // {app_version, version_code, update_version_code} returns at once, while {version_name,
        // version_code} falls through because update_version_code is missing.
        val isVersionInfoComplete = currentData.isNotEmpty() &&
            (currentData.containsKey("app_version") || currentData.containsKey("version_name")) &&
            currentData.containsKey("version_code") &&
            currentData.containsKey("update_version_code")
        if (isVersionInfoComplete) {
            return currentData
        }
        try {
            // GET_META_DATA asks for the application meta-data along with the package info.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // Package values overwrite any version_name and version_code already in the map.
            currentData["version_name"] = packageInfo.versionName
            currentData["version_code"] = packageInfo.versionCode
            // An existing update_version_code is kept and control reaches the final return;
            // otherwise the UPDATE_VERSION_CODE meta-data entry is used, with version_code as the
            // fallback when that entry or the whole meta-data bundle is absent.
            if (currentData["update_version_code"] == null) {
                val metaData = packageInfo.applicationInfo!!.metaData
                val updateVersionCode = metaData?.get("UPDATE_VERSION_CODE")
                currentData["update_version_code"] = updateVersionCode ?: currentData["version_code"]
                return currentData
            }
        } catch (e: Throwable) {
            // Fall back to the BuildConfig constants when the package lookup fails.
            val buildConfigClass = Utils.buildConfigClass(context)
            // The reflected Field is cached in Utils, so the lookup runs only while the cache is
            // empty and a BuildConfig class was found; a missing field leaves the cache null.
            if (Utils.versionNameField == null && buildConfigClass != null) {
                try {
                    Utils.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME")
                } catch (ignored: NoSuchFieldException) {
                }
            }
            val versionNameField = Utils.versionNameField
            // Any reflection failure yields an empty name rather than an exception.
            val versionName = if (versionNameField != null) {
                try {
                    versionNameField.get(null) as String?
                } catch (ignored: Throwable) {
                    ""
                }
            } else {
                ""
            }
            currentData["version_name"] = versionName
            val configClass = Utils.buildConfigClass(context)
            if (Utils.versionCodeField == null && configClass != null) {
                try {
                    Utils.versionCodeField = configClass.getDeclaredField("VERSION_CODE")
                } catch (ignored: NoSuchFieldException) {
                }
            }
            val versionCodeField = Utils.versionCodeField
            // A missing or unreadable VERSION_CODE yields -1, which also becomes
            // update_version_code when none was set.
            val versionCode = if (versionCodeField != null) {
                try {
                    versionCodeField.get(null) as Int
                } catch (ignored: Throwable) {
                    -1
                }
            } else {
                -1
            }
            currentData["version_code"] = versionCode
            if (currentData["update_version_code"] == null) {
                currentData["update_version_code"] = currentData["version_code"]
            }
        }
        return currentData
    }

    /**
     * Serialises the value to text with the event hub's StringFormat and the strategy in
     * dependency, then wraps that text in an OkHttp body tagged with the MediaType held in
     * context.
     */
    override fun convert(value: Any?): Any? {
        val eventHub = listener as EventHub
        val contentType = context as MediaType
        val strategy = dependency as SerializationStrategy<Any?>
        return RequestBody.create(contentType, (eventHub.format as StringFormat).encodeToString(strategy, value))
    }

    /**
     * Room re-runs DirectoryMediaQuery whenever the media or directories table changes, so a
     * change to either table triggers a new emission.
     */
    fun directoriesFlow(): MappedFlow {
        val directoryDao = dependency as DirectoryDao
        val flow = createFlow(
            db = (directoryDao as DirectoryDaoImpl).db,
            inTransaction = false,
            tableNames = arrayOf("media", "directories"),
            block = DirectoryMediaQuery(directoryDao, 2)
        )
        return MappedFlow(flow, 0)
    }

    override fun hasInternetConnection(): Boolean {
        val connectivityManager = context as ConnectivityManager
        // Returns true at the first network with the INTERNET capability, and false for an empty
        // network list. getNetworkCapabilities can return null for a network that has gone away,
        // and such a network is skipped.
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    suspend fun loadPlaybackState(uri: String): PlaybackState? {
        val mediaDao = context as MediaDao
        val query = PlaybackStateQuery(uri, 0)
        // Runs the query as a read-only suspending Room call outside a transaction; a missing row
        // gives a null state.
        val mediaInfo = performSuspending((mediaDao as MediaDaoImpl).db, true, false, query)
        return mediaInfo?.let { info ->
            val uris = if (info.externalSubs.isEmpty()) {
                emptyList()
            } else {
                info.externalSubs.split(",").map { encodedUri ->
                    Uri.parse(URLDecoder.decode(encodedUri, StandardCharsets.UTF_8.toString()))
                }
            }
            PlaybackState(
                uri = info.uri,
                position = info.position,
                audioTrackIndex = info.audioTrackIndex,
                subtitleTrackIndex = info.subtitleTrackIndex,
                playbackSpeed = info.playbackSpeed,
                externalSubs = uris
            )
        }
    }

    fun observeFolderMedia(folderPath: String): MappedFlow {
        val mediaDao = context as MediaDao
        val query = FolderMediaQuery(folderPath, mediaDao, 0)
        // The query runs in a transaction, and the flow re-emits when media or any of the three
        // stream-info tables changes, so edits to stream metadata also refresh the result.
        val flow = createFlow(
            db = (mediaDao as MediaDaoImpl).db,
            inTransaction = true,
            tableNames = arrayOf(
                "video_stream_info",
                "audio_stream_info",
                "subtitle_stream_info",
                "media"
            ),
            block = query
        )
        return MappedFlow(flow, 2)
    }

    /**
     * Builds decode Options from the request for an already resolved size. A hardware config falls
     * back to ARGB_8888 when the request forbids hardware or the policy rejects this size;
     * colorSpace and diskCacheKey are left null.
     */
    fun createLoadRequest(request: ImageRequest, size: Size): Options {
        var config = request.bitmapConfig
        if (Utils.isHardware(config) &&
            (!isHardwareConfigAllowed(request, config) || !(listener as HardwarePolicy).isAllowedFor(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val undefined = Dimension.Undefined
        // Fit when either side of the size is undefined.
        val scale = if (size.width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB_565 is allowed only when the request asks for it and the resolved config is not
        // ALPHA_8.
        val allowRgb565 = request.allowRgb565 && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context,
            config,
            null,
            size,
            scale,
            ImageUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Checks already built Options a second time: a hardware config is dropped when the policy
     * disallows hardware outright, whatever the size, and network reads are disabled while
     * offline.
     */
    fun adjustRequestConfig(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val configChanged: Boolean
        if (Utils.isHardware(config) && !(listener as HardwarePolicy).isAllowed()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        // Network reads are switched off while the device is offline.
        val changed = if (options.networkCachePolicy.readEnabled) {
            val callbacks = dependency as ImageLoaderCallbacks
            // Locks the callbacks object, the same monitor onNetworkChanged uses to write
            // isOnline, and makes sure the network observer exists before the flag is read.
            val online = synchronized(callbacks) {
                callbacks.ensureNetworkObserver()
                callbacks.isOnline
            }
            // Example: a hardware config that is still allowed, with network reads on while
            // offline, gives changed = true and a new Options with the same config and
            // networkCachePolicy DISABLED.
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                true
            } else {
                configChanged
            }
        } else {
            configChanged
        }
        // A new Options is built only when the config or network policy changed; otherwise
        // the same instance is returned.
        if (changed) {
            return Options(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        }
        return options
    }

    override fun onADExposed() {
        Log.d("TAds", "baidu interstitial onADExposed")
        val loader = context as InterstitialLoader
        // Reports the exposure first. Then, if the ad object is still held and offers an eCPM
        // level, it reports that level under a fresh random impression id, so each exposure gets
        // its own id.
        val provider = AdNetwork.BAIDU
        (dependency as EventHub).reportExposed(provider, loader.placementId as String, listener as String)
        val ad = loader.ad as ExpressInterstitialAd?
        if (ad != null) {
            val ecpmLevel = ad.getECPMLevel()
            if (ecpmLevel != null) {
                val impressionId = UUID.randomUUID().toString()
                (dependency as EventHub).reportEcpm(
                    provider,
                    loader.placementId as String,
                    listener as String,
                    ecpmLevel,
                    impressionId
                )
            }
        }
    }

    override fun onADExposureFailed() {
        // Exposure and cache failures carry no SDK code, so the loader gets 0 with the callback
        // name as the message.
        Log.d("TAds", "baidu interstitial onADExposureFailed")
        (context as InterstitialLoader).onFailed(0, "onADExposureFailed")
    }

    override fun onADLoaded() {
        Log.d("TAds", "baidu interstitial onADLoaded")
        val loader = context as InterstitialLoader
        // The ad is shown as soon as it loads, before the load is reported; a null ad skips
        // showing but is still reported.
        val ad = loader.ad as ExpressInterstitialAd?
        ad?.show()
        (dependency as EventHub).reportLoaded(AdNetwork.BAIDU, loader.placementId as String, listener as String)
    }

    override fun onAdCacheFailed() {
        Log.d("TAds", "baidu interstitial onAdCacheFailed")
        (context as InterstitialLoader).onFailed(0, "onAdCacheFailed")
    }

    override fun onAdCacheSuccess() {
        Log.d("TAds", "baidu interstitial onAdCacheSuccess")
    }

    override fun onAdClick() {
        Log.d("TAds", "baidu interstitial onAdClick")
        val loader = context as InterstitialLoader
        (dependency as EventHub).reportClick(AdNetwork.BAIDU, loader.placementId as String, listener as String)
    }

    override fun onAdClose() {
        Log.d("TAds", "baidu interstitial onAdClose")
        val loader = context as InterstitialLoader
        (dependency as EventHub).reportClose(AdNetwork.BAIDU, loader.placementId as String, listener as String)
        // The ad is destroyed and cleared from the loader after the close is reported, so a later
        // onADExposed finds no ad and skips the eCPM report.
        val ad = loader.ad as ExpressInterstitialAd?
        ad?.destroy()
        loader.ad = null
    }

    override fun onAdFailed(code: Int, message: String?) {
        Log.d("TAds", "baidu interstitial onAdFailed:$message")
        (context as InterstitialLoader).onFailed(code, message)
    }

    override fun onLpClosed() {
        Log.d("TAds", "baidu interstitial onLpClosed")
    }

    /**
     * Load failures and no-fill both pass the SDK's code and message to the same loader.onFailed
     * path.
     */
    override fun onNoAd(code: Int, message: String?) {
        Log.d("TAds", "baidu interstitial onNoAd:$message")
        (context as InterstitialLoader).onFailed(code, message)
    }

    /**
     * Unregisters the ConnectivityHelper registered by the connectivity constructor.
     * ConnectivityManager throws IllegalArgumentException for a callback that is not registered,
     * so this is meant to run once.
     */
    override fun shutdown() {
        (context as ConnectivityManager).unregisterNetworkCallback(listener as ConnectivityHelper)
    }

    override fun toString(): String {
        when (kind) {
            5 -> {
                // Renders the name followed by the chained values in braces.
                val builder = StringBuilder(32)
                builder.append(context as String)
                builder.append('{')
                // Walks from the node after the head and joins values with ", "; for the name Foo
                // and values 1 and x the result is Foo{1, x}, and an empty chain gives Foo{}.
                var node = (dependency as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    // Arrays, primitive ones included, are wrapped in a one-element array so
                    // deepToString prints their contents, and the outer brackets are then cut off;
                    // an IntArray of 1 and 2 gives [[1, 2]], trimmed to [1, 2].
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun onNetworkChanged(helper: AppHelper, network: Network, isOnline: Boolean) {
            // Recomputes the online state across all networks. For the network that changed it
            // trusts the isOnline argument instead of querying its capabilities, and it stops at
            // the first online network.
            val connectivityManager = helper.context as ConnectivityManager
            var anyOnline = false
            for (candidate in connectivityManager.allNetworks) {
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // Under the callbacks lock, stores the result while imageLoaderRef still holds a
            // loader; once it holds none, it shuts the callbacks down instead of updating the
            // flag.
            val callbacks = helper.dependency as ImageLoaderCallbacks
            synchronized(callbacks) {
                if (callbacks.imageLoaderRef.get() != null) {
                    callbacks.isOnline = anyOnline
                } else {
                    callbacks.shutdown()
                }
            }
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // The defaults are read, but no drawable is attached to the result.
            if (throwable is NullRequestDataException) {
                request.defaults
                ImageUtils.DEFAULT_OPTIONS
                request.defaults
            } else {
                request.defaults
                ImageUtils.DEFAULT_OPTIONS
            }
            return ErrorResult(null, request, throwable)
        }

        /**
         * Returns false only for a hardware config on a request with allowHardware off; every
         * other config passes.
         */
        @JvmStatic
        fun isHardwareConfigAllowed(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (Utils.isHardware(config)) {
                if (!request.allowHardware) {
                    return false
                }
            }
            return true
        }
    }
}
