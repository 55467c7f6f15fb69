package com.dordatro.calledbyname

import androidx.compose.ui.test.onNodeWithText
import com.dordatro.calledbyname.data.Youth
import org.junit.Assert.assertTrue
import org.junit.Test

class DatesScreenTest : AppTest() {
    @Test
    fun birthdaysByDaysToGoAndYearbook() {
        setClass(
            Youth("t_ada", firstName = "Ada", lastName = "Ames", birthday = bday(10, 16)),
            Youth("t_bo", firstName = "Bo", lastName = "Burr", birthday = bday(3, 13)),
            Youth("t_cal", firstName = "Cal", lastName = "Cole"),
        )
        tap("Dates")
        // The age is the one the coming birthday brings; the sooner birthday is listed first.
        waitText("Turns 13 · in 3 days")
        rule.onNodeWithText("Turns 16 · in 10 days").assertExists()
        assertTrue(at("Bo Burr").y < at("Ada Ames").y)
        rule.onNodeWithText("Cal Cole").assertDoesNotExist()

        tap("Yearbook")
        for (n in listOf("Ada Ames", "Bo Burr", "Cal Cole")) waitText(n)
        rule.onNodeWithText("Maya Chen").assertDoesNotExist()
    }
}
