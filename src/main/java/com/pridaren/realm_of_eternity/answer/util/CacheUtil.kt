/*
 * Stores a login flag and a JSON list of question states in the private "cache" shared preferences
 * file. The question list is always read whole, changed in memory and written back whole through
 * GsonUtil, so each lookup or update parses the full list. Every write uses commit, which blocks
 * until the value is stored.
 */
package com.pridaren.realm_of_eternity.answer.util

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.text.TextUtils
import com.pridaren.realm_of_eternity.answer.bean.QuestionStateBean
import com.google.gson.reflect.TypeToken

object CacheUtil {
    private const val CACHE_NAME: String = "cache"

    fun isLogin(context: Context): Boolean{
        return context.getSharedPreferences(CACHE_NAME, MODE_PRIVATE).
                    getBoolean("isLogin", false)
    }

    fun setLogin(context: Context, isLogin:Boolean){
        context.getSharedPreferences(CACHE_NAME, MODE_PRIVATE).edit().
                    putBoolean("isLogin", isLogin)
                    .commit()
    }

    fun getQuestionStateArray(context: Context): ArrayList<QuestionStateBean>?{
        val json = context
                .getSharedPreferences(CACHE_NAME, MODE_PRIVATE)
                .getString("questionStateArray", "")
        // An empty string, which setQuestionStateArray writes for null, reads back as null, so a
        // cleared list and one never saved look the same.
        return if (TextUtils.isEmpty(json))null
        else
            GsonUtil.gson.fromJson(json,object: TypeToken<ArrayList<QuestionStateBean>>(){}.type)
    }

    fun setQuestionStateArray(context: Context, info: ArrayList<QuestionStateBean>?){
        if (info == null)
            context.getSharedPreferences(CACHE_NAME, MODE_PRIVATE).
                        edit().
                        putString("questionStateArray", "")
                        .commit()
        else{
            context.getSharedPreferences(CACHE_NAME, MODE_PRIVATE).
                        edit().
                        putString("questionStateArray", GsonUtil.toJson(info))
                        .commit()
        }
    }

    /**
     * Only the first entry with a matching number is changed; with no stored list or no match,
     * nothing is written and false is returned.
     */
    fun setQuestionState(context: Context, number: Int, unlocked: Boolean): Boolean{
        val stateList = getQuestionStateArray(context)
        if (stateList != null) {
            for (questionStateBean in stateList) {
                if (questionStateBean.number == number) {
                    questionStateBean.unlocked = unlocked
                    setQuestionStateArray(context, stateList)
                    return true
                }
            }
        }
        return false
    }

    fun isUnlockOnQuestion(context: Context, number: Int): Boolean{
        val stateList = getQuestionStateArray(context)
        if (stateList != null){
            for (questionStateBean in stateList) {
                if (questionStateBean.number == number) return questionStateBean.unlocked
            }
        }

        // A missing list or an unknown number counts as locked.
        return false
    }
}
