/*
 * Shows a screen with a QR code for a fixed download link and lets the user save the framed image
 * to the photo album or leave. onCreate inflates the layout, then initView binds the views and
 * renders the QR code at 123 dp, and only then does setListener wire the buttons, because the
 * listeners use the bound views. Saving renders flImage into a bitmap and hands it to BitmapUtil.
 * The Boolean passed to the callback picks the success or failure toast text.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.ext.dp2px
import com.pridaren.realm_of_eternity.answer.util.QRCodeUtil
import com.pridaren.timeoflove.util.BitmapUtil

class ASharedFriendActivity : ABaseActivity() {

    private lateinit var ivQRCode: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var ivSaveAlbum: ImageView
    private lateinit var flImage: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_shared_friend)
        initView()
        setListener()
    }

    private fun setListener() {
        ivBack.setOnClickListener {
            finish()
        }

        ivSaveAlbum.setOnClickListener {
            val bitmap = viewToBitmap(flImage)
            BitmapUtil.saveImageToPhotoAlbum(
                this,
                bitmap
            ) {
                showToast(
                    message = if (it) {
                        "保存成功！"
                    } else {
                        "保存失败！"
                    }
                )
            }
        }
    }

    private fun initView() {
        ivQRCode = findViewById(R.id.ivQRCode)
        ivBack = findViewById(R.id.ivBack)
        ivSaveAlbum = findViewById(R.id.ivSaveAlbum)

        ivQRCode.setImageBitmap(
            QRCodeUtil.createQRCode(
                "http://download.example/game",
                dp2px(
                    context = this,
                    dp = 123f
                )
            )
        )

        flImage = findViewById(R.id.flImage)
    }

    /**
     * Draws the view's current contents into a new ARGB_8888 bitmap of the view's own pixel size.
     * The result only reflects the screen once the view has been measured and laid out, which is
     * the case by the time the save button can be tapped.
     */
    private fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

}
