/*
 * Lists the four request kinds that SlideWebView attaches to each slide result.
 */
package com.PrineTix.AboveStramer1.shop.view

enum class CODE_TYPE {
    SMS_CODE, REGISTER, LOGIN ,RESET
}
