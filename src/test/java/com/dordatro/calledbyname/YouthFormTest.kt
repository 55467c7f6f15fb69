/*
 * Robolectric Compose tests for the youth add and edit form. They drive it with taps and typing,
 * then read the repository's youth and seating flows to check what was stored. One test shows that
 * saving with only a first name is refused, then adds a class, a guardian and a photo from a faked
 * picker result, saves, and checks the record and navigation. The other edits a youth seated in
 * two classes, drops one class, and checks that only that seat is freed.
 */
package com.dordatro.calledbyname

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordatro.calledbyname.data.Youth
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class YouthFormTest : AppTest() {
    private val e9 = "class_p3_english9"
    private val e10 = "class_p5_english10"
    /**
     * Scrolls before clicking so buttons lower in the scrolling form can be reached.
     */
    private fun press(t: String) = rule.onNodeWithText(t).performScrollTo().performClick()
    /**
     * Blocks for the youth flow's first emission, so checks see the list stored at that moment.
     */
    private fun all() = runBlocking { repo.youth.first() }

    @Test
    fun newYouthNeedsBothNamesKeepsPhotoAndOpensDetail() {
        tap("New")
        waitText("New youth")
        rule.onNodeWithText("First name").performTextInput("Quinn")
        press("Save")
        rule.onNodeWithText("First and last name are required.").assertExists()
        // Checks the store as well as the message, so the refused save must not have written
        // anything.
        assertTrue(all().none { it.firstName == "Quinn" })

        rule.onNodeWithText("Last name").performTextInput("Ode")
        press("English 10")
        press("Add guardian")
        rule.onNodeWithText("Name").performScrollTo().performTextInput("Rosa Ode")
        rule.onNodeWithText("New youth").performScrollTo()
        screenshot(rule.activity, "youth-form")

        // The picker's answer: a small PNG.
        val png = File(rule.activity.cacheDir, "face.png")
        // Writes real PNG bytes so the picked Uri points to a readable image.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        press("Upload photo")
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        // Feeds the recorded picker launch an OK result carrying the file Uri, as if the user had
        // chosen it.
        shadowOf(rule.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitText("Replace photo")

        press("Save")
        waitText("Memory coach")
        rule.onNodeWithText("Quinn Ode").assertExists()
        val saved = all().single { it.firstName == "Quinn" }
        // Only English 10 was pressed, yet both ids are expected, so English 9 must already be
        // selected.
        assertEquals(listOf(e9, e10), saved.classIds)
        assertEquals("Rosa Ode", saved.guardians.single().name)
        // A PNG went in but a JPEG data URL is expected, so the stored photo is re-encoded.
        assertTrue(saved.photo!!.startsWith("data:image/jpeg;base64,"))

        // Back is dispatched on the UI thread.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitText("Period 3 · English 9")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Quinn Ode"))
    }

    @Test
    fun editSavesAndDroppedClassFreesSeat() {
        runBlocking {
            repo.upsertYouth(Youth("t_edie", classIds = listOf(e9, e10), firstName = "Edie", lastName = "Ward"))
            // Seeds a seat in each class so dropping one has a seat to free.
            repo.assignSeat(e9, "0-0", "t_edie")
            repo.assignSeat(e10, "1-1", "t_edie")
        }
        waitText("Edie Ward")
        tap("Edie Ward")
        press("Edit")
        waitText("Edit youth")
        rule.onNodeWithText("Ward").performTextReplacement("Warden")
        // Edie already has English 10, so pressing it deselects it.
        press("English 10")
        press("Save")
        waitText("Edie Warden")
        waitStored("t_edie") { it.lastName == "Warden" && it.classIds == listOf(e9) }
        // The seat may clear after save returns, so this polls for up to ten seconds.
        rule.waitUntil(10_000) { runBlocking { repo.seating.first() }.single { it.classId == e10 }.seats.isEmpty() }
        assertEquals(mapOf("0-0" to "t_edie"), runBlocking { repo.seating.first() }.single { it.classId == e9 }.seats)
    }
}
