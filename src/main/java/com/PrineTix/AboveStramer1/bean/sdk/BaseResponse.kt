/*
 * Generic response envelope holding an optional payload plus status, sign and message fields.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class BaseResponse<T>(
    var data: T? = null, var time: String = "",var code: Int = -1,var sign: String = "", var error: String = "", var msg: String = ""
) {
    /**
     * Only code 200 succeeds, so the default -1 counts as failure.
     */
    fun isSuccess(): Boolean {
        return code == 200
    }
}
