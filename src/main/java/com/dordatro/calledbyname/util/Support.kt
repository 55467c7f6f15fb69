/*
 * Holds spaced-repetition scheduling for review cards, a score for ordering due cards, and
 * birthday formatting and date math on yyyy-MM-dd strings. It also provides a date stamp.
 * applyReview returns a changed copy of the ReviewState it is given.
 */
package com.dordatro.calledbyname.util

import com.dordatro.calledbyname.data.ReviewState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

fun applyReview(review: ReviewState, result: String, now: Long = System.currentTimeMillis()): ReviewState {
    val seen = review.seen + 1
    val minute = 60_000L
    val day = 86_400_000L
    // "again" lowers ease by 0.2 but not below 1.3, makes the card due in ten minutes, resets the
    // streak and leaves correct unchanged.
    if (result == "again") {
        return review.copy(ease = maxOf(1.3, review.ease - 0.2), intervalDays = 0, due = now + 10 * minute, seen = seen, streak = 0, lastResult = result)
    }
    val bonus = if (result == "easy") 0.15 else 0.0
    // "easy" raises ease by 0.15, capped at 2.8; every other result keeps the current ease.
    val ease = if (result == "easy") minOf(2.8, review.ease + bonus) else review.ease
    // Any result other than "again" counts as correct. A new card (interval 0 or less) gets 3 days
    // on easy, else 1; otherwise 4 days at ease 2.5 becomes 10.
    val base = if (review.intervalDays <= 0) (if (result == "easy") 3 else 1) else (review.intervalDays * ease).roundToInt()
    return review.copy(ease = ease, intervalDays = base, due = now + base * day, seen = seen, correct = review.correct + 1, streak = review.streak + 1, lastResult = result)
}

/**
 * Larger means more overdue, and each past viewing adds one second, so among equally overdue cards
 * the more-seen one scores higher.
 */
fun dueScore(review: ReviewState, now: Long = System.currentTimeMillis()): Long = now - review.due + review.seen * 1_000L

fun formatBirthday(iso: String): String {
    if (iso.isBlank()) return ""
    val parts = iso.split("-")
    if (parts.size < 3) return iso
    val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    // A non-numeric month returns the input unchanged. A month outside 1..12 keeps its raw text,
    // so "2001-13-05" gives "13 5".
    val monthIndex = parts[1].toIntOrNull() ?: return iso
    val monthName = months.getOrElse(monthIndex - 1) { parts[1] }
    val day = parts[2].toIntOrNull() ?: parts[2]
    return "$monthName $day"
}

fun ageFromBirthday(iso: String): Int? {
    val parts = iso.split("-")
    if (parts.size < 3) return null
    val y = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    val d = parts[2].toIntOrNull() ?: return null
    val now = Calendar.getInstance()
    // Calendar.MONTH is zero-based, hence the +1 below; ages outside 0..120 come back as null.
    var age = now.get(Calendar.YEAR) - y
    val beforeBirthday =
        (now.get(Calendar.MONTH) + 1 < m) ||
            (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d)
    if (beforeBirthday) age--
    return age.takeIf { it in 0..120 }
}

/** Whole days until next birthday (0 = today). Null if date cannot be computed. */
fun daysUntilNextBirthday(iso: String): Int? {
    val parts = iso.split("-")
    if (parts.size < 3) return null
    val month = parts[1].toIntOrNull() ?: return null
    val day = parts[2].toIntOrNull() ?: return null
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val next = (today.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1) // so the month is set before a 31st rolls it on
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(Calendar.DAY_OF_MONTH)))
        // A date earlier this year moves to next year; today itself is not before today, so it
        // yields 0.
        if (before(today)) add(Calendar.YEAR, 1)
    }
    val diff = next.timeInMillis - today.timeInMillis
    // Rounded: a clock change between the two makes a day 23 or 25 hours long.
    return Math.round(diff / 86_400_000.0).toInt()
}

/**
 * Locale.US keeps the digits ASCII whatever the device locale.
 */
fun stamp(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())
