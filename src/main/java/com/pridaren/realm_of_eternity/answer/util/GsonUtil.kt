/*
 * Holds one lazily built default Gson that the cache code shares for JSON.
 */
package com.pridaren.realm_of_eternity.answer.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {
    fun toJson(src: Any?): String = gson.toJson(src)!!
    val gson: Gson by lazy { GsonBuilder().create() }
}
