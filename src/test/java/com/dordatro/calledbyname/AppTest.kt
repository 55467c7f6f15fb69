package com.dordatro.calledbyname

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dordatro.calledbyname.data.TrainingGroup
import com.dordatro.calledbyname.data.Youth
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Starts MainActivity on the seeded roster; the helpers enter a test's own data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    @get:Rule(order = 0) val fresh = FreshSingletons()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    val repo get() = (rule.activity.application as CalledByNameApp).repository

    @Before fun seeded() = waitText("Period 3 · English 9")

    fun waitText(t: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty() }
    fun tap(t: String) = rule.onNodeWithText(t).performClick()
    fun at(t: String) = rule.onNodeWithText(t).fetchSemanticsNode().positionInRoot
    fun stored(id: String) = runBlocking { repo.youth.first() }.firstOrNull { it.id == id }
    fun waitStored(id: String, ok: (Youth) -> Boolean) = rule.waitUntil(10_000) { stored(id)?.let(ok) == true }

    /** A birthday [days] from today on which the youth turns [turns]. */
    fun bday(days: Long, turns: Long) = LocalDate.now().plusDays(days).minusYears(turns).toString()

    /** Puts [ys] in a class of their own ("Test class", id c_t) and makes it the active one. */
    fun setClass(vararg ys: Youth) {
        runBlocking {
            repo.upsertGroup(TrainingGroup("c_t", "Test class", "Period 1"))
            ys.forEach { repo.upsertYouth(it.copy(classIds = listOf("c_t"))) }
            repo.setActiveClass("c_t")
        }
        waitText("Period 1 · Test class")
    }
}
