package com.dordatro.calledbyname.data

/**
 * Not serializable and without defaults, so every field must be supplied.
 */
data class GuideSection(
    val title: String,
    val intro: String,
    val steps: List<GuideStep>,
    val tips: List<String>
)
