/*
 * Checks the Roster tab with two added youth next to the seeded class. It covers the birthday note
 * on cards, grid order and the sort chip, and the list view saved to settings. It also covers
 * search by name and guardian, class and All chips with header counts, and the call sheet. The
 * call sheet's Copy and Share are read back from the clipboard and the shadow activity's started
 * intent.
 */
package com.dordatro.calledbyname

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordatro.calledbyname.data.Guardian
import com.dordatro.calledbyname.data.Youth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RosterScreenTest : AppTest() {
    /**
     * bday(5, 13) is shown elsewhere as five days away with age 13; Amy's birthday is inside the
     * card's two-week window and Zed's 20 days is not.
     */
    private val amy = Youth("t_amy", firstName = "Amy", lastName = "Zulu", pronunciation = "AH-mee ZOO-loo", birthday = bday(5, 13))
    private val zed = Youth("t_zed", firstName = "Zed", lastName = "Adams", pronunciation = "zed", birthday = bday(20, 14),
        guardians = listOf(Guardian("g_w", "Wilhelmina Ortiz")))

    @Test
    fun searchSortViewClassesAndBirthdays() {
        setClass(amy, zed)
        // Only the birthday within two weeks is on the card.
        rule.onNodeWithText("Amy Zulu — birthday in 5d").assertExists()
        rule.onNodeWithText("Zed Adams — birthday in 20d").assertDoesNotExist()
        screenshot(rule.activity, "roster-grid")
        // Grid, sorted by preferred name: Amy left of Zed on one row.
        assertTrue(at("Amy Zulu").y == at("Zed Adams").y && at("Amy Zulu").x < at("Zed Adams").x)
        tap("Preferred")
        // After the sort chip is tapped, Zed (Adams) comes before Amy (Zulu), the order of last
        // names.
        rule.waitUntil { at("Zed Adams").x < at("Amy Zulu").x }
        tap("☰")
        // The ☰ toggle switches to the list, where order is vertical, and the choice is stored as
        // "list" in settings.
        rule.waitUntil(10_000) { at("Zed Adams").y < at("Amy Zulu").y }
        assertEquals("list", runBlocking { repo.settings.first() }.rosterView)

        // onNode needs exactly one match, so the search box must be the only editable node on the
        // Roster.
        val search = rule.onNode(hasSetTextAction())
        search.performTextInput("zul")
        rule.onNodeWithText("Amy Zulu").assertExists()
        rule.onNodeWithText("Zed Adams").assertDoesNotExist()
        // Zed matches only through his guardian's name, so search covers guardians too.
        search.performTextReplacement("wilhelmina")
        rule.onNodeWithText("Zed Adams").assertExists()
        rule.onNodeWithText("Amy Zulu").assertDoesNotExist()
        // Clearing the query restores the unfiltered roster before the class chips are tested.
        search.performTextReplacement("")

        tap("English 9")
        waitText("Maya Chen")
        rule.onNodeWithText("Amy Zulu").assertDoesNotExist()
        tap("All")
        // All counts the ten seeded youth plus the two added here, twelve in total.
        waitText("12 youth · 3 with care notes")
        // Zed may lie below the fold among twelve rows, so the list is scrolled until his row is
        // composed.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Zed Adams"))
    }

    @Test
    fun callSheetCopiesAndSharesTheShownYouth() {
        setClass(amy, zed)
        rule.onNodeWithContentDescription("Call sheet").performClick()
        rule.onNode(hasText("Zed Adams") and hasAnyAncestor(isDialog())).assertExists()
        rule.onNode(hasText("Maya Chen") and hasAnyAncestor(isDialog())).assertDoesNotExist()
        val lines = "Amy Zulu, AH-mee ZOO-loo\nZed Adams, zed"
        tap("Copy")
        // The copied text is read back from the system clipboard's first item.
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(lines, clip.getItemAt(0).text)
        tap("Share")
        // Share wraps an ACTION_SEND in a chooser; the inner intent carries the same lines as the
        // copy.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(lines, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
