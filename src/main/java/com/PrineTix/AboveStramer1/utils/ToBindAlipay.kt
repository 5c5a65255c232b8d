/*
 * Builds the Alipay binding page address from the channel, a fixed game id and the current user's
 * token, then opens it in CommanWebViewActivity with a title.
 */
package com.PrineTix.AboveStramer1.utils

import allbase.utils.UserDataManager

import android.app.Activity
import android.content.Intent

import com.PrineTix.AboveStramer1.view.CommanWebViewActivity
import com.orhanobut.logger.Logger

import sdk.Constant

object ToBindAlipay {

    fun getBindUrl(): String {
        var url =
            "https://v3.h5.gamesdk.example/api/H5sdkNew/auth_alipay.html?channel=${Constant.CHANNEL}&game_id=1024"
        // The log line is written before the token is appended, so the token does not appear in
        // the log.
        Logger.e("绑定支付宝:$url")
        url += "&token=${UserDataManager.getInstance().user.userToken}"
        return url
    }


    fun toBindAliPay(
        activity: Activity,
    ) {
        val intent = Intent(activity, CommanWebViewActivity::class.java)
        intent.putExtra("url", getBindUrl())
        intent.putExtra("title", "绑定支付宝")
        // Uses request code 0, so the result comes back to the calling activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 0)
    }
}
