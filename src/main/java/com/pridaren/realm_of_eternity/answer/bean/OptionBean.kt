/*
 * Holds one option's text, a mutable checked flag and an integer status.
 */
package com.pridaren.realm_of_eternity.answer.bean

data class OptionBean(
    val content: String,
    var checked: Boolean = false,
    var status: Int = 0
)
