/*
 * Serializable review record whose defaults start an item at ease 2.5, no interval, nothing seen,
 * due now.
 */
package com.dordatro.calledbyname.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewState(
    val ease: Double = 2.5,
    val intervalDays: Int = 0,
    val due: Long = System.currentTimeMillis(),
    val seen: Int = 0,
    val correct: Int = 0,
    val streak: Int = 0,
    val lastResult: String? = null,
)
