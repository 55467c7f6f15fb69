package com.dordatro.calledbyname

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule(order = 0) val fresh = FreshSingletons()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /** A fresh install seeds the demo roster; the top bar, New and the five tabs show. */
    @Test
    fun startShowsSeededRoster() {
        // The seed's active class is written last, so its header shows once seeding is done.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Period 3 · English 9").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Maya Chen").assertExists()
        rule.onNodeWithText("Jordy Hale").assertExists()
        rule.onNodeWithText("Called By Name").assertExists()
        rule.onNodeWithText("New").assertExists()
        for (tab in listOf("Roster", "Practice", "Room", "Dates", "More")) {
            rule.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty().let { assert(it) { tab } }
        }
        screenshot(rule.activity, "roster")
    }
}
