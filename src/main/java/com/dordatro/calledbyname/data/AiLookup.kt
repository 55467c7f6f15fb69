package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/** A single AI lookup summary with the sources it drew on. */
@Serializable
data class AiLookup(
    val at: Long = 0,
    val summary: String = "",
    val sources: List<String> = emptyList(),
)
