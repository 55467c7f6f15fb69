/*
 * Exercises the More tab end to end: names, theme and practice mode, class add, edit and remove,
 * clearing and reseeding, backup save and restore with and without Merge, a bad restore, and CSV
 * export and import. The helpers wait for text to appear or vanish, find fields by label and
 * scroll to them, and answer document pickers. A pick call first taps a button that launches a
 * picker for a result, then returns a temp file's URI as the chosen document. The app reads or
 * writes that file, and the test checks the status text and the roster count.
 */
package com.dordatro.calledbyname

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.dordatro.calledbyname.data.Youth
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoreScreenTest : AppTest() {
    /**
     * Polls the semantics tree for up to 10 seconds; substring lets a count like "11 youth" match
     * inside a longer header.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits until no node carries exactly this text, for rows that disappear after an asynchronous
     * write.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun tab(label: String) = rule.onNodeWithText(label).performClick()
    private fun scrollTap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    /**
     * hasSetTextAction limits the match to editable nodes, so a caption with the same words is
     * skipped. hasText then matches the field by its label.
     */
    private fun field(label: String): SemanticsNodeInteraction =
        rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    private fun openMore() {
        // The seeded class header shows that startup data has loaded before the tab is opened.
        waitFor("Period 3 · English 9")
        tab("More")
        waitFor("Add class")
    }

    /** Taps [button] and answers its document picker with [file]. */
    private fun pick(button: String, file: File) {
        scrollTap(button)
        val shadow = shadowOf(rule.activity)
        // The button just tapped must have started an activity for a result, otherwise this
        // returns nothing to answer.
        val started = shadow.nextStartedActivityForResult
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun namesLookAndPracticeModeAreUsed() {
        openMore()
        field("Teacher name").performTextReplacement("Ms. Rivera")
        field("Training center").performTextReplacement("Northside Hub")
        scrollTap("Dark")
        scrollTap("Face from name")
        tab("Roster")
        // The roster's header shows the training center in capitals, so seeing it proves the typed
        // value was saved and used.
        waitFor("NORTHSIDE HUB")
        // Mixed (the default) starts with a face to name; Face from name starts with "WHO IS".
        tab("Practice")
        waitFor("WHO IS")
        tab("More")
        waitFor("Ms. Rivera")
        screenshot(rule.activity, "more-dark")
        // The left margin shows the Scaffold's background: the dark scheme's NightBg.
        val png = BitmapFactory.decodeFile("target/more-dark.png")
        assertEquals(0xFF14110C.toInt(), png.getPixel(2, png.height / 2))
    }

    @Test
    fun addEditAndRemoveAClass() {
        openMore()
        field("Period").performTextReplacement("Period 7")
        field("Name").performTextReplacement("Drama")
        field("Grade level").performTextReplacement("11")
        field("Room").performTextReplacement("C1")
        field("Year").performTextReplacement("2026–27")
        scrollTap("Add class")
        waitFor("Period 7 · Drama")
        // Classes are listed by name: Drama, English 10, English 9.
        rule.onAllNodesWithText("Edit")[0].performScrollTo().performClick()
        field("Name").performTextReplacement("Theatre")
        scrollTap("Save class")
        waitFor("Period 7 · Theatre")
        rule.onNodeWithText("Period 7 · Drama").assertDoesNotExist()
        rule.onNodeWithText("Grade 11 · Room C1 · 2026–27").assertExists()
        // After the edit there are three classes, two seeded and Theatre, so there are three Edit
        // buttons.
        rule.onAllNodesWithText("Edit").assertCountEquals(3)
        // Theatre now sorts last.
        rule.onAllNodesWithText("Remove")[2].performScrollTo().performClick()
        waitGone("Period 7 · Theatre")
        // Removing Theatre leaves only the two seeded classes.
        rule.onAllNodesWithText("Edit").assertCountEquals(2)
    }

    @Test
    fun clearTheDeviceThenLoadTheSample() {
        openMore()
        scrollTap("Clear this device")
        waitGone("Period 3 · English 9")
        tab("Roster")
        // The Roster shows its empty-state text once every youth is gone.
        waitFor("Nobody here yet")
        tab("More")
        scrollTap("Load sample class")
        waitFor("Period 3 · English 9")
        tab("Roster")
        waitFor("Maya Chen")
    }

    @Test
    fun backupRestoresWithAndWithoutMerge() {
        openMore()
        val file = File.createTempFile("backup", ".json")
        pick("Save / share backup", file)
        waitFor("Backup saved.")
        assertTrue(file.readText().contains("Maya"))
        // Change the roster: Maya leaves, Zed joins English 9 (10 youth still).
        val repo = (rule.activity.application as CalledByNameApp).repository
        runBlocking {
            repo.removeYouth(repo.youth.first().first { it.firstName == "Maya" }.id)
            // A blank id is replaced by a generated one on upsert, as RepositoryTest shows.
            repo.upsertYouth(Youth(id = "", firstName = "Zed", lastName = "Quill", classIds = listOf("class_p3_english9")))
        }
        // Merge keeps Zed and brings Maya back.
        pick("Restore from file", file)
        waitFor("Backup restored.")
        tab("Roster")
        // Ten youth were saved; after Maya left and Zed joined, a merge that brings Maya back
        // makes eleven.
        waitFor("11 youth", substring = true)
        // Without Merge the file replaces everything: Zed is gone.
        tab("More")
        waitFor("Add class")
        // onNode fails unless exactly one node matches, so this also checks that Merge is the only
        // toggle; it was on by default, and the click turns it off.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        pick("Restore from file", file)
        waitFor("Backup restored.")
        tab("Roster")
        // Ten is the count in the backup file, so the replace restored it exactly.
        waitFor("10 youth", substring = true)
        runBlocking { assertTrue(repo.youth.first().none { it.firstName == "Zed" }) }
    }

    @Test
    fun restoringAFileThatIsNotABackupChangesNothing() {
        openMore()
        // Merge off: a restore that cleared before reading would empty the device.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // A valid CSV that is not a backup must be turned away before anything is cleared.
        val csv = File.createTempFile("notes", ".csv").apply { writeText("firstName,lastName\nAna,Ruiz") }
        pick("Restore from file", csv)
        waitFor("That file isn't a Called By Name backup. Nothing was changed.")
        // The path does not exist, so opening it fails and the read-error message is expected.
        pick("Restore from file", File(csv.path + ".missing"))
        waitFor("That file couldn't be read. Nothing was changed.")
        tab("Roster")
        waitFor("10 youth", substring = true)
    }

    @Test
    fun csvExportsAndImportsIntoTheActiveClass() {
        waitFor("Period 3 · English 9")
        // Picking the English 10 class chip on the roster makes it the active class that CSV
        // imports target.
        tab("English 10")
        waitFor("Period 5 · English 10")
        tab("More")
        waitFor("Imports go into English 10.", substring = true)
        val csv = File.createTempFile("roster", ".csv")
        pick("Export CSV", csv)
        waitFor("CSV saved.")
        // Maya is in English 9, yet the export was made with English 10 active, so the CSV holds
        // youth beyond the active class.
        assertTrue(csv.readText().let { it.startsWith("firstName,lastName") && it.contains("Maya") })
        pick("Import CSV", csv)
        waitFor("CSV imported.")
        // English 10 held one youth; the ten imported rows join it.
        tab("Roster")
        waitFor("11 youth", substring = true)
    }
}
