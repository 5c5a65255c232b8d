/*
 * Turns a color resource id into its packed ARGB int through ContextCompat.
 */
package com.pridaren.realm_of_eternity.answer.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtil {

    @ColorInt
    fun getColor(context: Context, @ColorRes resId: Int):Int = ContextCompat.getColor(context, resId)

}
