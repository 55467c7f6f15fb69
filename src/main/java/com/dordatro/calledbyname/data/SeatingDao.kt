/*
 * Room access to the seating table, one row per classId: a live Flow of every row, plus suspend
 * lookup, insert-or-replace, update, delete-all and one-shot read of every row.
 */
package com.dordatro.calledbyname.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SeatingDao {
    @Query("select * from seating")
    fun observeAll(): Flow<List<SeatingEntity>>

    /**
     * Returns null when no row has this classId.
     */
    @Query("select * from seating where classId = :id limit 1")
    suspend fun get(id: String): SeatingEntity?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: SeatingEntity)
    /**
     * Unlike upsert, this changes nothing when no row has this classId.
     */
    @Update suspend fun update(row: SeatingEntity)
    @Query("delete from seating") suspend fun deleteAll()
    @Query("select * from seating") suspend fun getAll(): List<SeatingEntity>

}
