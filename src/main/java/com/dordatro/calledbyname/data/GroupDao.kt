/*
 * Room data-access interface for the groups table: callers observe rows as a Flow sorted by name
 * or read them once unsorted, and writes replace any existing row with the same id.
 */
package com.dordatro.calledbyname.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {
    @Query("SELECT * FROM groups ORDER BY name")
    fun observeAll(): Flow<List<GroupEntity>>

    @Query("SELECT * FROM groups")
    suspend fun getAll(): List<GroupEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: GroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<GroupEntity>)

    @Query("DELETE FROM groups")
    suspend fun deleteAll()

    @Query("DELETE FROM groups WHERE id = :id")
    suspend fun delete(id: String)
}
