/*
 * Opens Maya Chen from the seeded roster and checks her detail screen. It covers pronunciation,
 * birthday, guardian, the memory coach, the Google lookup intent, and adding, editing and removing
 * a family log entry. It then removes Maya herself. The second test removes her through the
 * repository while the screen is open and expects a notice line. The waitFor helper can wait for
 * text to appear or, with present set to false, to vanish.
 */
package com.dordatro.calledbyname

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class YouthDetailTest : AppTest() {
    /**
     * Matches substrings and compares with present, so waiting for absence polls until no node
     * contains the text.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * The class header confirms the seeded data is loaded; "Memory coach" confirms the detail
     * screen is showing.
     */
    private fun openMaya() {
        waitFor("Period 3 · English 9")
        rule.onNodeWithText("Maya Chen").performClick()
        waitFor("Memory coach")
    }

    /** Profile, coach, lookup link, family log add / edit / remove, then Remove the youth. */
    @Test
    fun detailWorksFromRoster() {
        openMaya()
        rule.onNodeWithText("MY-uh Chen").assertExists()
        // Only the start is matched because the age after it changes with the current date.
        rule.onNodeWithText("Mar 18 · age", substring = true).assertExists()
        rule.onNodeWithText("Linda Chen").assertExists()
        rule.onNodeWithText("Preferred contact: Email").assertExists()
        screenshot(rule.activity, "detail")
        rule.onNodeWithText("1. Maya — window light", substring = true).performScrollTo()
        // The lookup opens an ACTION_VIEW search URL with the full name percent-encoded, a space
        // becoming %20.
        rule.onNodeWithText("Google").performScrollTo().performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!, started.dataString!!.startsWith("https://www.google.com/search?q=Maya%20Chen"))

        rule.onNodeWithText("Add entry").performScrollTo().performClick()
        rule.onNodeWithText("With whom").performScrollTo().performTextInput("Linda")
        rule.onNodeWithText("One-line summary").performTextInput("Called about seminar")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // The saved entry is summarised with its kind and with whom.
        waitFor("note · Linda")
        rule.onNodeWithText("Called about seminar").performScrollTo()
        screenshot(rule.activity, "detail-log")

        // The entry's Edit and Remove come before the youth's own, which close the screen.
        rule.onAllNodesWithText("Edit").onFirst().performClick()
        rule.onNodeWithText("One-line summary").performTextClearance()
        rule.onNodeWithText("One-line summary").performTextInput("Conference set")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // Closing the editor shows the stored entry, so the old summary goes once the edit is saved.
        waitFor("One-line summary", present = false)
        waitFor("Called about seminar", present = false)
        rule.onNodeWithText("Conference set").assertExists()
        // The first Remove belongs to the log entry, so this deletes only that entry and the log
        // shows its empty text.
        rule.onAllNodesWithText("Remove").onFirst().performScrollTo().performClick()
        waitFor("No entries yet.")

        // The last Remove is the youth's own; it deletes Maya and closes the screen, leaving nine
        // youth.
        rule.onAllNodesWithText("Remove").onLast().performScrollTo().performClick()
        waitFor("9 youth")
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so
        // this checks no Maya Chen node is left anywhere.
        assertTrue(rule.onAllNodesWithText("Maya Chen").fetchSemanticsNodes().isEmpty())
    }

    /** A youth removed while its screen is open leaves a short line, not a crash. */
    @Test
    fun removedYouthShowsLine() {
        openMaya()
        // The youth is deleted straight from the repository, with no screen action, while her
        // detail screen is still composed.
        runBlocking { (rule.activity.application as CalledByNameApp).repository.removeYouth("stu_maya") }
        waitFor("This youth is no longer on the roster.")
    }
}
