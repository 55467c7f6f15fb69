/*
 * Walks the in-app user guide from the More tab. It checks that the tagline, every section heading
 * and the footer can be scrolled into view. It reads the Share and Save intents from Robolectric's
 * shadow activity, answers the save picker with a temp file, and compares that file with the PDF
 * asset. It ends by pressing Back to the More list.
 */
package com.dordatro.calledbyname

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dordatro.calledbyname.data.UserGuide
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GuideScreenTest : AppTest() {
    /** More → User guide shows every section; Share PDF starts a chooser, Save PDF writes the asset; Back returns. */
    @Test
    fun guideShowsSectionsSharesAndSavesPdf() {
        rule.onNodeWithText("More").performClick()
        rule.onNodeWithText("User guide").performScrollTo().performClick()
        rule.onNodeWithText(UserGuide.TAGLINE).assertIsDisplayed()
        screenshot(rule.activity, "guide")
        // Each heading is scrolled to before it is checked, because the guide is longer than one
        // screen.
        for (section in UserGuide.sections) {
            rule.onNodeWithText(section.heading).performScrollTo().assertIsDisplayed()
        }
        rule.onNodeWithText(UserGuide.FOOTER).performScrollTo().assertIsDisplayed()

        val shadow = shadowOf(rule.activity)
        rule.onNodeWithText("Share PDF").performScrollTo().performClick()
        // nextStartedActivity pops the most recent plain startActivity, which is the chooser
        // wrapping the actual send intent.
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        rule.onNodeWithText("Save PDF").performClick()
        // Save uses a document picker started for a result; EXTRA_TITLE carries the suggested file
        // name, expected to be the asset's name.
        val pick = shadow.nextStartedActivityForResult
        assertEquals(UserGuide.ASSET, pick.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File.createTempFile("guide", ".pdf")
        // Answering with a file URI makes the app write the PDF into the temp file instead of a
        // real document provider.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The copy finishes asynchronously, so the test waits for idle before reading the file.
        rule.waitForIdle()
        // The app's asset is the committed PDF, byte for byte.
        assertArrayEquals(File("src/main/assets/${UserGuide.ASSET}").readBytes(), file.readBytes())

        rule.onNodeWithContentDescription("Back").performScrollTo().performClick()
        // The More list's "User guide" entry shows again once Back leaves the guide.
        rule.onNodeWithText("User guide").assertExists()
    }
}
