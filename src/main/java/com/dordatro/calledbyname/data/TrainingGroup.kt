/*
 * Serializable training group in which only id and name are required; period, grade level, room
 * and year fall back to defaults.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

@Serializable
data class TrainingGroup(
    val id: String,
    val name: String,       // display name
    val period: String = "",// class period
    val gradeLevel: String = "",
    val room: String = "",
    val year: String = ""
)
