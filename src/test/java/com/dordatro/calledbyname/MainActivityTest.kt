package com.dordatro.calledbyname

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class MainActivityTest : AppTest() {
    /** A fresh install seeds the demo roster; the top bar, New and the five tabs show. */
    @Test
    fun startShowsSeededRoster() {
        rule.onNodeWithText("Period 3 · English 9").assertExists()
        rule.onNodeWithText("Maya Chen").assertExists()
        rule.onNodeWithText("Jordy Hale").assertExists()
        rule.onNodeWithText("Called By Name").assertExists()
        rule.onNodeWithText("New").assertExists()
        for (tab in listOf("Roster", "Practice", "Room", "Dates", "More")) {
            rule.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty().let { assert(it) { tab } }
        }
        screenshot(rule.activity, "roster")
    }

    /** Tapping the open tab again adds no copy: Back goes to the roster. */
    @Test
    fun tabsKeepOneCopyEach() {
        tap("Practice")
        waitText("Reveal name")
        rule.onNodeWithContentDescription("Practice", useUnmergedTree = true).performClick()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitText("Maya Chen")
        rule.onNodeWithText("Reveal name").assertDoesNotExist()
    }
}
