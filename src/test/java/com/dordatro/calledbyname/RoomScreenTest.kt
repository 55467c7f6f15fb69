/*
 * Tests the Room tab's seating chart. The desk matcher pairs a desk's content description with the
 * occupant's name or "Empty" that it shows. The test seats Maya through the pick dialog, moves her
 * by picking her at another desk, and resizes the grid with the column and row buttons. It then
 * clears her desk through the taken-desk dialog.
 */
package com.dordatro.calledbyname

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class RoomScreenTest : AppTest() {
    /**
     * Waits up to 10 seconds for any node matching the matcher; seat changes are stored and shown
     * asynchronously.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The content description must be exactly this one-item list and the desk must show this text,
     * so "Row 1, desk 1" never matches "Row 1, desk 10".
     */
    private fun desk(label: String, shows: String) =
        SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(label)) and hasText(shows)

    /** Pick a class, seat Maya, move her, resize the room, then clear her desk. */
    @Test
    fun seatMoveClearAndResize() {
        rule.onNodeWithText("Room").performClick()
        // "All" has no chart; the screen asks for a class.
        rule.onNodeWithText("All").performClick()
        waitFor(hasText("Pick a class to see its room."))
        rule.onNodeWithText("English 9").performClick()
        // Row 5, desk 6 being present means the chart opens at five rows of six desks.
        waitFor(desk("Row 5, desk 6", "Empty"))

        rule.onNodeWithContentDescription("Row 1, desk 1").performClick()
        rule.onNodeWithText("Row 1, desk 1 — pick who sits here.").assertExists()
        // The dialog is the only place this name can be tapped, so the match is limited to nodes
        // inside it.
        rule.onNode(hasText("Maya Chen") and hasAnyAncestor(isDialog())).performClick()
        waitFor(desk("Row 1, desk 1", "Maya Chen"))

        // Picking her at another desk moves her: the first desk is empty again.
        rule.onNodeWithContentDescription("Row 2, desk 3").performClick()
        // Maya is already seated, so the pick dialog offers her under the move heading.
        rule.onNodeWithText("Move from another desk").assertExists()
        rule.onNode(hasText("Maya Chen") and hasAnyAncestor(isDialog())).performClick()
        waitFor(desk("Row 2, desk 3", "Maya Chen"))
        rule.onNode(desk("Row 1, desk 1", "Empty")).assertExists()

        rule.onNodeWithContentDescription("More columns").performClick()
        // Seven desks per row show that one column was added to the six.
        waitFor(desk("Row 1, desk 7", "Empty"))
        rule.onNodeWithContentDescription("Fewer rows").performClick()
        // Removing a row drops every Row 5 desk; Maya at Row 2 is unaffected.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Row 5, desk 1").fetchSemanticsNodes().isEmpty() }
        // The size counters now read 4 rows and 7 columns.
        rule.onNodeWithText("4").assertExists()
        rule.onNodeWithText("7").assertExists()
        screenshot(rule.activity, "room")

        rule.onNodeWithContentDescription("Row 2, desk 3").performClick()
        // Tapping an occupied desk opens the taken-desk dialog instead of the pick list.
        rule.onNodeWithText("Row 2, desk 3 is taken. Remove them or replace with someone else.").assertExists()
        rule.onNodeWithText("Clear seat").performClick()
        waitFor(desk("Row 2, desk 3", "Empty"))
        rule.onNode(hasText("Maya Chen")).assertDoesNotExist()
    }
}
