package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

// Log entry of a contact; lists of these are stored as JSON strings
@Serializable
data class ContactEntry(
    val id: String = "",
    val at: Long = 0,
    val kind: String = "note",
    val withName: String = "",
    val summary: String = ""
)
