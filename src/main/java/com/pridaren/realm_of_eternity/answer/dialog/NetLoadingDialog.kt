/*
 * Shows the net-loading layout in a themed dialog. It sets no listeners or buttons, so showing and
 * dismissing it are left entirely to the caller.
 */
package com.pridaren.realm_of_eternity.answer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.pridaren.realm_of_eternity.answer.R

class NetLoadingDialog(context: Context) : Dialog(context, R.style.AnswerDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_loading)
    }
}
