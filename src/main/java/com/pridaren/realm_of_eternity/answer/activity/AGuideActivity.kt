/*
 * Splash screen that shows the guide layout with the loading dialog for three seconds, then opens
 * AMainActivity and finishes itself. If the activity is destroyed early, the timer is cancelled so
 * the main screen is not opened.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import com.pridaren.realm_of_eternity.answer.R

class AGuideActivity : ABaseActivity() {
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_guide)
        startCountDownTimer()
        showNetLoadingDialog()
    }

    private fun startCountDownTimer() {
        // Runs for 3000 ms in total with a 1000 ms tick interval; onTick is empty, so only
        // onFinish does anything.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // The dialog is dismissed before finish() so it does not outlive this activity's
                // window.
                hideNetLoadingDialog()
                startActivity(Intent(this@AGuideActivity, AMainActivity::class.java))
                finish()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideNetLoadingDialog()
        // Cancelling the timer stops onFinish from opening AMainActivity after this screen has
        // already been closed, for example by pressing back.
        countDownTimer?.cancel()
    }

}
