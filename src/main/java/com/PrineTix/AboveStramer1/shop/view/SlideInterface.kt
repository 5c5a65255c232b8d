/*
 * Declares the one bridge method that page JavaScript calls to hand back slide data as a string.
 */
package com.PrineTix.AboveStramer1.shop.view

import android.webkit.JavascriptInterface

interface SlideInterface{
    @JavascriptInterface
    fun getSlideData(data:String)
}
