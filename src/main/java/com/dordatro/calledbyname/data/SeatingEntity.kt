/*
 * Room row, one per classId, holding the same fields as SeatingChart but without defaults.
 */
package com.dordatro.calledbyname.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seating")
data class SeatingEntity(
    @PrimaryKey val classId: String,
    val rows: Int,
    val cols: Int,
    val seats: Map<String, String>
)
