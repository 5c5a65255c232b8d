/*
 * Null-tolerant checks for empty text, mobile numbers and digit-only strings.
 */
package com.pridaren.realm_of_eternity.answer.util

object TextUtil {
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    fun verifyMobile(number: String?): Boolean {
        if(isEmpty(number)) return false
        // Needs 1 and ten digits, optionally after 86 and/or 0: 8613812345678 passes.
        return number?.matches("^(86)?0?1\\d{10}$".toRegex())!!
    }

    fun isNumeric(str: String?): Boolean? {
        val pattern = "[0-9]*".toRegex()
        // Null input gives null; an empty string gives true.
        return str?.matches(pattern)
    }
}
