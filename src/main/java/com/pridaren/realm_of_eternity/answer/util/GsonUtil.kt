package com.pridaren.realm_of_eternity.answer.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {
    fun toJson(paramObject: Any?): String = gson.toJson(paramObject)!!
    /**
     * Created on first use and shared by toJson and the cache reads.
     */
    val gson: Gson by lazy { GsonBuilder().create() }
}
