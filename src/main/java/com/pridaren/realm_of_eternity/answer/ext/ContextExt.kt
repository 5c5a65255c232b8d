/*
 * Converts dp to whole pixels by screen density, rounding: 10 dp at 2.75 gives 28.
 */
package com.pridaren.realm_of_eternity.answer.ext

import android.content.Context

fun dp2px(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()
