package com.pridaren.realm_of_eternity.answer.bean

/**
 * One question of the bank; answer is the 0-based index of the right option.
 */
data class QuestionBean(
    var number: Int = 0,
    var title: String = "",
    var options: ArrayList<String> = ArrayList(),
    var answer: Int = 0,
    var parsing: String = ""
)
