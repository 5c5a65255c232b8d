/*
 * Shows a two-button message dialog in AnswerDialogTheme. onCreate inflates the layout, binds the
 * four text views and fills them from constructor values, with Chinese defaults for title and
 * buttons. Cancel only closes the dialog, while confirm runs the supplied callback and then closes
 * it.
 */
package com.pridaren.realm_of_eternity.answer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.pridaren.realm_of_eternity.answer.R

class CommonMessageDialog(
    context: Context,
    private val title: String = "提示",
    val content: String = "",
    val confirmTitle: String = "确认",
    private val cancelTitle: String = "取消",
    private val onClickConfirm: () -> (Unit)
) : Dialog(context, R.style.AnswerDialogTheme) {

    /**
     * These are assigned in onCreate, so reading them before the dialog is created throws, because
     * they are lateinit.
     */
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_message)
        tvContent = findViewById(R.id.tvContent)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvTitle = findViewById(R.id.tvTitle)

        tvTitle.text = title
        tvContent.text = content
        tvConfirm.text = confirmTitle
        tvCancel.text = cancelTitle

        tvCancel.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        tvConfirm.setOnClickListener {
            onClickConfirm()
            dismiss()
        }
    }
}
