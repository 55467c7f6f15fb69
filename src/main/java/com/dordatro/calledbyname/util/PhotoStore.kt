/*
 * Decodes images and shrinks them so the longest side is at most 900 pixels. It then writes them
 * as JPEG at quality 82, either to a per-youth file in the app's private photos folder or into a
 * base64 data URL string. Both paths use the same private scale helper.
 */
package com.dordatro.calledbyname.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object PhotoStore {
    /**
     * mkdirs runs on each call, creating the folder when missing and doing nothing when it exists.
     */
    fun dir(context: Context): File = File(context.filesDir, "photos").apply { mkdirs() }

    fun save(context: Context, youthId: String, uri: Uri): String? {
        // Returns null when the stream cannot be opened or the bytes do not decode to a bitmap.
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        } ?: return null
        val scaled = scale(bitmap, 900)
        // The file is named by youth id, so saving again for the same youth replaces the earlier
        // photo.
        val file = File(dir(context), "$youthId.jpg")
        FileOutputStream(file).use { out ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 82, out)
        }
        return file.absolutePath
    }

    /**
     * Scales and compresses an image stream into a JPEG data URL, so the photo can live in
     * Youth.photo and travel with the JSON backup. Throws when the bytes are not an image.
     */
    fun compressToDataUrl(stream: InputStream): String {
        val bitmap = requireNotNull(BitmapFactory.decodeStream(stream)) { "Not an image" }
        val out = ByteArrayOutputStream()
        scale(bitmap, 900).compress(Bitmap.CompressFormat.JPEG, 82, out)
        // NO_WRAP keeps the base64 text on one line, so the data URL contains no line breaks.
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun scale(src: Bitmap, max: Int): Bitmap {
        val w = src.width
        val h = src.height
        val longest = maxOf(w, h)
        // Images already within the limit are returned unchanged and never enlarged.
        if (longest <= max) return src
        val ratio = max.toFloat() / longest
        // An 1800×1200 image gives ratio 0.5 and becomes 900×600; toInt truncates any fraction.
        return Bitmap.createScaledBitmap(src, (w * ratio).toInt(), (h * ratio).toInt(), true)
    }
}
