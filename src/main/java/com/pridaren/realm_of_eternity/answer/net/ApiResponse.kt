/*
 * Wraps a server reply, and isSuccess is true only when code equals 200.
 */
package com.pridaren.realm_of_eternity.answer.net

data class ApiResponse<T>(val code: Int, val msg: String = "", val data: T? = null) {
    val isSuccess
        get() = code == 200
}
