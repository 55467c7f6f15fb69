package com.dordatro.calledbyname.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dordatro.calledbyname.data.UserGuide
import java.io.File

/**
 * Packages the bundled User Guide PDF from assets so it can be shared or saved.
 */
object GuidePdf {

    /** Copy the asset to cacheDir and return the written file (used by [share]). */
    fun copyToCache(ctx: Context): File {
        // Fixed name, overwritten on every call.
        val out = File(ctx.cacheDir, UserGuide.ASSET)
        ctx.assets.open(UserGuide.ASSET).use { input ->
            out.outputStream().use { output -> input.copyTo(output) }
        }
        return out
    }

    fun uri(ctx: Context, file: File): Uri =
        FileProvider.getUriForFile(ctx, ctx.packageName + ".files", file)

    fun share(ctx: Context) {
        val file = copyToCache(ctx)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri(ctx, file))
            putExtra(Intent.EXTRA_SUBJECT, "Called By Name User Guide")
            // Lets the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        ctx.startActivity(Intent.createChooser(send, "User Guide PDF"))
    }

    /** Save the bundled PDF into a SAF-picked destination. */
    fun writeTo(ctx: Context, dest: Uri) {
        ctx.assets.open(UserGuide.ASSET).use { input ->
            ctx.contentResolver.openOutputStream(dest)?.use { output ->
                input.copyTo(output)
            }
        }
    }
}
