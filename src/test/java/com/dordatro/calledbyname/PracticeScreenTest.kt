/*
 * Drives the Practice tab. A card either reveals a name for a face or asks which face matches a
 * name, and the Again, Good and Easy buttons store a review. The first test orders cards by review
 * due time, checks that Mixed mode alternates between the two card kinds, and steps through
 * Conference mode. The second test sets face-from-name in settings before the tab opens and
 * answers the only face.
 */
package com.dordatro.calledbyname

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dordatro.calledbyname.data.ReviewState
import com.dordatro.calledbyname.data.Youth
import kotlinx.coroutines.runBlocking
import org.junit.Test

class PracticeScreenTest : AppTest() {
    /**
     * Grade buttons may lie below the card, so each is scrolled into view before the tap.
     */
    private fun grade(g: String) = rule.onNodeWithText(g).performScrollTo().performClick()

    @Test
    fun drillGradesMixedAlternatesAndConferenceSteps() {
        // Most overdue first: Ana, then Cy, then Eve.
        setClass(
            Youth("t_ana", firstName = "Ana", lastName = "Bell", review = ReviewState(due = 1_000)),
            Youth("t_cy", firstName = "Cy", lastName = "Dunn", review = ReviewState(due = 2_000)),
            Youth("t_eve", firstName = "Eve", lastName = "Fox", review = ReviewState(due = 3_000)),
        )
        tap("Practice")
        // Name from face: the name shows only on Reveal.
        waitText("Reveal name")
        rule.onNodeWithText("Ana Bell").assertDoesNotExist()
        tap("Reveal name")
        rule.onNodeWithText("Ana Bell").assertExists()
        grade("Good")
        // A first Good on a card with interval 0 gives a one-day interval and a due time after
        // now.
        waitStored("t_ana") { it.review.lastResult == "good" && it.review.intervalDays == 1 && it.review.due > System.currentTimeMillis() }

        // Mixed: the next card asks for the face of the next youth among all three faces.
        waitText("WHO IS")
        waitText("Cy Dunn")
        // Faces show as initials, so the three avatars read AB, CD and EF.
        for (f in listOf("AB", "CD", "EF")) rule.onNodeWithText(f).assertExists()
        // Cy's face is CD, so tapping EF is a wrong pick, and it is followed by Again.
        tap("EF")
        grade("Again")
        waitStored("t_cy") { it.review.lastResult == "again" && it.review.seen == 1 }

        // And back to name from face.
        waitText("Reveal name")
        tap("Reveal name")
        rule.onNodeWithText("Eve Fox").assertExists()
        grade("Easy")
        // Easy on a new card jumps straight to a 3-day interval.
        waitStored("t_eve") { it.review.lastResult == "easy" && it.review.intervalDays == 3 }

        tap("Conference")
        // Conference steps through the class in order, showing the position out of three.
        waitText("1 / 3")
        rule.onNodeWithText("Ana Bell").assertExists()
        grade("Next youth")
        waitText("2 / 3")
        waitText("Cy Dunn")
    }

    @Test
    fun faceFromNameWithOneYouthShowsTheFace() {
        setClass(Youth("t_sol", firstName = "Sol", lastName = "Oak"))
        // The quiz mode is patched before Practice opens, so the first card is already a
        // face-from-name card.
        runBlocking { repo.patchSettings { it.copy(quizMode = "face-from-name") } }
        tap("Practice")
        waitText("WHO IS")
        tap("SO")
        grade("Good")
        waitStored("t_sol") { it.review.lastResult == "good" }
    }
}
