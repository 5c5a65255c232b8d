/*
 * Writes a bitmap as a PNG into MediaStore's external images collection, named IMG_ plus the
 * current milliseconds, and reports success through a callback on the calling thread.
 */
package com.pridaren.timeoflove.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

object BitmapUtil {

    /**
     * Saves bitmap as a PNG in the shared Pictures collection through MediaStore; callback gets
     * whether it was written.
     */
    fun saveImageToPhotoAlbum(context: Context, bitmap: Bitmap, callback: (Boolean) -> Unit) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH exists only from Android Q, so on older versions the row is inserted with
        // no folder and the default location applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val saved = try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val out = if (uri == null) null else context.contentResolver.openOutputStream(uri)
            // use closes the stream. A null uri or stream gives false; otherwise the result is
            // what compress returns. Any exception is caught below and also gives false.
            out?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            false
        }
        callback(saved)
    }
}
