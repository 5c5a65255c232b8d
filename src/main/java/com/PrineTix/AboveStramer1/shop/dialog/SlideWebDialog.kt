/*
 * Shows a centered, dimmed dialog that wraps a slide-verification web view with a title and a
 * close button. Construction inflates the layout and sets the default cancel rules. setCodeType
 * passes the type through to the web view, which reports it with each result. show() sets the
 * title, reloads the page, applies the cancel options and listener, and then displays the dialog.
 */
package com.PrineTix.AboveStramer1.shop.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.PrineTix.AboveStramer1.R
import com.PrineTix.AboveStramer1.shop.view.CODE_TYPE
import com.PrineTix.AboveStramer1.shop.view.SlideWebView

class SlideWebDialog @JvmOverloads constructor(context: Context, theme: Int? = R.style.Custom_Progress) :
    Dialog(context, theme!!) {
    private lateinit var mTitle: TextView
    private lateinit var mSlideWebView: SlideWebView

    init {
        init()
    }

    private fun init() {
        setContentView(R.layout.dialog_silde_webview)
        mTitle = findViewById(R.id.title)
        mSlideWebView = findViewById(R.id.slide_webview)
        setTitle("")
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        setCancelable(true)
        // By default the back button cancels the dialog but a touch outside it does not; show()
        // overrides both with its cancelable argument.
        setCanceledOnTouchOutside(false)
        val window: Window = this.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.5f
        window.attributes = params
    }

    fun setCodeType(codeType: CODE_TYPE){
        mSlideWebView.setCodeType(codeType)
    }

    val slideWebView : SlideWebView
        get() = mSlideWebView

    fun setMessage(message: CharSequence?) {
        // A null or empty message leaves the message view as it was.
        if (message != null && message.isNotEmpty()) {
            val txtMsg = findViewById<TextView>(R.id.message)
            txtMsg.text = message
            txtMsg.invalidate()
        }
    }

    fun show(message: CharSequence, cancelable: Boolean = true, cancelListener: DialogInterface.OnCancelListener? = null): Dialog {
        // An empty message hides the title view entirely instead of showing blank text.
        if (message.isEmpty()) {
            mTitle.visibility = View.GONE
        } else {
            mTitle.text = message
        }

        // The page is reloaded before every showing, so the user always starts from the page's
        // initial state.
        slideWebView.reloadUrl()
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        super.setOnCancelListener(cancelListener)
        super.show()
        return this
    }
}
