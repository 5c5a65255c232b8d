/*
 * Encodes content with ZXing's QRCodeWriter, using UTF-8 and a one-module margin, then copies the
 * bit matrix into an ARGB bitmap pixel by pixel.
 */
package com.pridaren.realm_of_eternity.answer.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QRCodeUtil {

    /**
     * A black-on-white QR code of content, size x size pixels.
     */
    fun createQRCode(content: String, size: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Row-major index: with size 200, (x=5, y=2) goes to 2*200+5 = 405.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The stride equals size because pixels holds exactly one row after another.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        return bitmap
    }
}
