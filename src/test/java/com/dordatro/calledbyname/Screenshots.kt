package com.dordatro.calledbyname

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertTrue

/**
 * Draws the window into target/<name>.png (captureToImage() hangs under Robolectric), so a run
 * leaves a picture of what a user sees.
 */
fun screenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    activity.runOnUiThread { root.draw(Canvas(bitmap)) }
    val png = File("target/$name.png")
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    assertTrue(png.length() > 1000)
}
