package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/**
 * Serializable backup/restore payload holding the students, classes, seating
 * charts, settings and the active class.
 */
@Serializable
data class BackupPayload(
    val app: String = "called-by-name",
    val version: Int = 2,
    val exportedAt: Long = System.currentTimeMillis(),
    val students: List<Youth> = emptyList(),
    val classes: List<TrainingGroup> = emptyList(),
    val seating: List<SeatingChart> = emptyList(),
    val settings: AppSettings = AppSettings(),
    val activeClassId: String = "all",
)
