/*
 * Passes info and error messages straight through to android.util.Log.
 */
package com.pridaren.realm_of_eternity.answer.util

import android.util.Log

object MLog {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
