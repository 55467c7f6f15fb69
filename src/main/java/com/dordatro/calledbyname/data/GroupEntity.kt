/*
 * Room row for the groups table, keyed by a string id, with non-null string columns.
 */
package com.dordatro.calledbyname.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "groups")
data class GroupEntity(
    @PrimaryKey val id: String,
    val name: String,
    val period: String,
    val gradeLevel: String,
    val room: String,
    val year: String,
)
