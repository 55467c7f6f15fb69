/*
 * Drives the Dates tab and the birthday-count helper. The first test seeds a class with two dated
 * birthdays and one youth with none, then checks the list's wording and order and that Yearbook
 * shows only that class. The second test sets the JVM's default zone to two zones in turn and
 * compares the app's count with LocalDate arithmetic for the 15th of every month.
 */
package com.dordatro.calledbyname

import androidx.compose.ui.test.onNodeWithText
import com.dordatro.calledbyname.data.Youth
import com.dordatro.calledbyname.util.daysUntilNextBirthday
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DatesScreenTest : AppTest() {
    @Test
    fun birthdaysByDaysToGoAndYearbook() {
        // Cal has no birthday, so he must not appear on Dates, while Yearbook still lists him.
        setClass(
            Youth("t_ada", firstName = "Ada", lastName = "Ames", birthday = bday(10, 16)),
            Youth("t_bo", firstName = "Bo", lastName = "Burr", birthday = bday(3, 13)),
            Youth("t_cal", firstName = "Cal", lastName = "Cole"),
        )
        tap("Dates")
        // The age is the one the coming birthday brings; the sooner birthday is listed first.
        waitText("Turns 13 · in 3 days")
        rule.onNodeWithText("Turns 16 · in 10 days").assertExists()
        // A smaller y is higher on screen, so this checks that the 3-day birthday is listed above
        // the 10-day one.
        assertTrue(at("Bo Burr").y < at("Ada Ames").y)
        rule.onNodeWithText("Cal Cole").assertDoesNotExist()

        tap("Yearbook")
        for (n in listOf("Ada Ames", "Bo Burr", "Cal Cole")) waitText(n)
        // Maya Chen belongs to the seeded roster, not to the class set above, so her absence shows
        // Yearbook is limited to that class.
        rule.onNodeWithText("Maya Chen").assertDoesNotExist()
    }

    /** Whole days even when a clock change lies between: each zone springs forward within a year. */
    @Test
    fun daysToGoAcrossClockChanges() {
        // The default zone is process-wide, so it is restored in finally; otherwise later tests in
        // the same JVM would run in the last zone set here.
        val saved = TimeZone.getDefault()
        try {
            for (zone in listOf("America/New_York", "Australia/Sydney")) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone))
                val today = LocalDate.now()
                for (m in 1..12) {
                    // A 15th that has already passed this year moves a year on, so each expected
                    // count falls between 0 and 365.
                    val date = today.withMonth(m).withDayOfMonth(15).let { if (it < today) it.plusYears(1) else it }
                    // Counting between LocalDates gives calendar days, which a 23- or 25-hour
                    // clock-change day does not alter; the birth year plays no part.
                    assertEquals("$zone $date", ChronoUnit.DAYS.between(today, date).toInt(), daysUntilNextBirthday("2010-%02d-15".format(m)))
                }
            }
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
