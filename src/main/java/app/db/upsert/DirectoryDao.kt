package app.db.upsert

import entities.DirectoryEntity
import kotlinx.coroutines.flow.Flow

/** The directories DAO; Room's implementation is [DirectoryDaoImpl]. */
interface DirectoryDao {

    /**
     * A row whose key already exists is updated, the rest are inserted.
     */
    suspend fun upsertAll(directories: List<DirectoryEntity>)

    fun getAll(): Flow<List<DirectoryEntity>>

    /**
     * Removes the rows whose path is in the list.
     */
    suspend fun delete(paths: List<String>)
}
