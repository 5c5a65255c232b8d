/*
 * Base activity that applies the answer theme and gives subclasses a loading dialog and short
 * toasts. The dialog is created on first use and reused after that, so later show and hide calls
 * act on the same instance.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.dialog.NetLoadingDialog

/**
 * Base 公共方法
 */

open class ABaseActivity : AppCompatActivity() {
    private var netLoadingDialog: NetLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before any subclass calls setContentView, so subclasses must call
        // super.onCreate first.
        setTheme(R.style.AnswerActivityTheme)
    }

    fun showNetLoadingDialog() {
        // The dialog is created only once; repeated calls show the same instance.
        if (netLoadingDialog == null) {
            netLoadingDialog = NetLoadingDialog(this)
        }
        netLoadingDialog!!.show()
    }

    fun hideNetLoadingDialog() {
        // Does nothing if the dialog has never been shown.
        netLoadingDialog?.dismiss()
    }

    /**
     * 显示Toast
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
