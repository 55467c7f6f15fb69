package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

/** User settings of the app. */
@Serializable
data class AppSettings(
    val teacherName: String = "",
    val schoolName: String = "",
    val theme: String = "system",
    val quizMode: String = "mixed",
    val rosterView: String = "grid",
    val grokApiKey: String = "",
)
