/*
 * Holds the fixed page addresses for the user agreement, the privacy policy and the scan-code
 * entry.
 */
package com.pridaren.realm_of_eternity.answer

object Constants {
    //用户协议
    const val URL_USER_PROTOCOL = "http://answer.gamesite.example/yongheng/server.html"

    //隐私协议
    const val URL_USER_PRIVACY = "http://answer.gamesite.example/yongheng/privacy.html"

    //扫码地址
    const val URL_SQ_CODE = "http://answer.gamesite.example/yongheng"
}
