/*
 * Chooses the proxies that an OkHttp connection will try for one address. The constructor asks the
 * address's proxy selector for a list and reports the start and end of that selection to the event
 * listener. hasNext reports whether any proxy or postponed route remains.
 */
package routing

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import java.net.Proxy

class RouteSelector(
  private val address: Address,
  private val routeDatabase: okhttp3.internal.connection.RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener,
) {
  /* State for negotiating the next proxy to use. */
  private var proxies = emptyList<Proxy>()
  private var lastProxySelection: Any? = proxies
  private var nextProxyIndex: Int = 0

  private val postponedRoutes = mutableListOf<Any?>()
  init {
    val url = address.url
    eventListener.proxySelectStart(call, url)
    val uri = url.toUri()
    // A URI with no host, or a selector returning null or an empty list, falls back to the single
    // direct proxy, so the list is never empty.
    this.proxies = if (uri.host == null) {
      listOf(Proxy.NO_PROXY)
    } else {
      val proxiesOrNull = address.proxySelector.select(uri)
      if (proxiesOrNull.isNullOrEmpty()) {
        listOf(Proxy.NO_PROXY)
      } else {
        proxiesOrNull.toList()
      }
    }

    this.nextProxyIndex = 0
    this.eventListener.proxySelectEnd(call, url, proxies)
  }


  operator fun hasNext(): Boolean {
    // Right after construction this is true, because the index is 0 and at least one proxy exists.
    return nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
  }
}
