/*
 * Displays the given text in a themed dialog whose single confirm image runs the supplied callback
 * and then closes the dialog.
 */
package com.pridaren.realm_of_eternity.answer.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.pridaren.realm_of_eternity.answer.R

class TitleParsingDialog(
    context: Context,
    val content: String,
    private var onClick: () -> (Unit)
) : Dialog(context, R.style.AnswerDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_title_parsing)

        findViewById<TextView>(R.id.tvContent).text = content
        // This is the only click handler wired here, so the callback never runs when the dialog is
        // closed another way.
        findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            onClick()
            dismiss()
        }
    }
}
