package com.dordatro.calledbyname.data

/**
 * Not serializable and without defaults, so every field must be supplied.
 */
data class GuideSection(
    val heading: String,
    val lead: String,
    val steps: List<GuideStep>,
    val tips: List<String>
)

/** One numbered step of a guide section: a short label, then the instruction text. */
data class GuideStep(val label: String, val text: String)
