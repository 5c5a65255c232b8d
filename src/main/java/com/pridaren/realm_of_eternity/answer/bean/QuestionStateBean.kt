/*
 * Tracks a question's number, starting at 1, and whether it is unlocked.
 */
package com.pridaren.realm_of_eternity.answer.bean

data class QuestionStateBean(
    var number: Int = 1,
    var unlocked: Boolean = false
)
