/*
 * Each method returns a cold flow that makes its RemoteDataSource call through fetchFlow, so no
 * request starts until the returned flow is collected.
 */
package adevents

import app.fetch.fetchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.RemoteDataSource

/**
 * Pay repository (kind 1): products, pay, order query and restore by purchase code.
 */
class AdEventWrapper(private val dataSource: RemoteDataSource, val kind: Int) {

    fun getProducts(): Flow<Any> = flow { fetchFlow { dataSource.getProducts() } }

    /**
     * productId goes to the data source unchanged.
     */
    fun pay(productId: Int): Flow<Any> = flow { fetchFlow { dataSource.pay(productId) } }

    fun queryOrder(orderSn: String): Flow<Any> = flow { fetchFlow { dataSource.queryOrder(orderSn) } }

    fun restore(code: String): Flow<Any> = flow { fetchFlow { dataSource.restore(code) } }
}
