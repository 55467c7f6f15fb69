/*
 * Room DAO for the youth table: a Flow that re-emits the sorted roster after each table change,
 * one-shot reads in the same order, and replace-on-conflict writes and deletes.
 */
package com.dordatro.calledbyname.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface YouthDao {
    /**
     * COLLATE NOCASE folds only ASCII case. getAll repeats this ordering so both reads agree.
     */
    @Query("SELECT * FROM youth ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE")
    fun observeAll(): Flow<List<YouthEntity>>

    @Query("SELECT * FROM youth ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE")
    suspend fun getAll(): List<YouthEntity>

    @Query("SELECT * FROM youth WHERE id = :id")
    suspend fun get(id: String): YouthEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: YouthEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<YouthEntity>)

    @Query("DELETE FROM youth WHERE id = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM youth")
    suspend fun deleteAll()
}
