/*
 * Serializable seating layout for one class: grid size, defaulting to 5 by 6, plus a
 * string-to-string seat map.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

@Serializable
data class SeatingChart(
    val classId: String,
    val rows: Int = 5,
    val cols: Int = 6,
    val seats: Map<String, String> = emptyMap()
)
