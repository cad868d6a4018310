package animation

import app.fetch.fetchFlow
import app.model.AdEcpmModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progression.IntProgressionUtils

/**
 * Config and ad repository (kind 1): each call is a flow of LoadingState, then SuccessState or
 * ErrorState.
 */
class AnimatableShape(private val dataSource: IntProgressionUtils, val kind: Int) {

    fun getAppConfig(): Flow<Any> = flow { fetchFlow { dataSource.getAppConfig() } }

    fun reportEcpm(ecpm: AdEcpmModel): Flow<Any> = flow { fetchFlow { dataSource.reportEcpm(ecpm) } }
}
