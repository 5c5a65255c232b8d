/*
 * Runs the login screen, where a user enters a phone number with either a password or an SMS code
 * and then posts a Retrofit login request. The isPasswordLogin flag is shared state: the mode
 * toggle flips it and restyles the second field, and the login click reads it to pick the
 * empty-field message and the login type argument. A successful login stores the logged-in flag
 * through CacheUtil, opens AMainActivity and finishes this screen. A successful code request
 * starts a 60-second countdown held in countDownTimer, which onDestroy cancels.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.net.APiService
import com.pridaren.realm_of_eternity.answer.net.ApiResponse
import com.pridaren.realm_of_eternity.answer.util.CacheUtil
import com.pridaren.realm_of_eternity.answer.util.ColorUtil
import com.pridaren.realm_of_eternity.answer.util.GsonUtil
import com.pridaren.realm_of_eternity.answer.util.MLog
import com.pridaren.realm_of_eternity.answer.util.TextUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 答案-登录页面
 */
class ALoginActivity : ABaseActivity() {

    private lateinit var ivRegister: ImageView
    /**
     * Stays null until a code has been sent successfully, so the safe-call in onDestroy also
     * covers screens that never started a countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var etPhoneNumber: EditText
    private lateinit var etPassword: EditText
    private lateinit var ivPassword: ImageView
    private lateinit var tvLoginMode: TextView
    private lateinit var tvGetVerificationCode: TextView
    private lateinit var llProtocol: LinearLayout
    private lateinit var rbSelected: RadioButton
    private lateinit var tvLogin: TextView
    private lateinit var tvPassword: TextView
    /**
     * Starts in password mode; the toggle listener flips it, and the login click maps it to the
     * type argument ("0" for password, "1" for code).
     */
    private var isPasswordLogin: Boolean = true

    private lateinit var tvUserProtocol: TextView
    private lateinit var tvPrivacyProtocol: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_login)


        // initView must run before setListener, because the listeners read lateinit views;
        // reversing them throws UninitializedPropertyAccessException.
        initView()

        setListener()
    }

    private fun initView() {
        ivRegister = findViewById(R.id.ivRegister)
        etPhoneNumber = findViewById(R.id.etPhoneNumber)
        etPassword = findViewById(R.id.etPassword)
        ivPassword = findViewById(R.id.ivPassword)
        tvLoginMode = findViewById(R.id.tvLoginMode)
        tvGetVerificationCode = findViewById(R.id.tvGetVerificationCode)
        llProtocol = findViewById(R.id.llProtocol)
        rbSelected = findViewById(R.id.rbSelected)
        tvLogin = findViewById(R.id.tvLogin)
        tvPassword = findViewById(R.id.tvPassword)

        tvUserProtocol = findViewById(R.id.tvUserProtocol)
        tvPrivacyProtocol = findViewById(R.id.tvPrivacyProtocol)
    }

    private fun setListener() {
        ivRegister.setOnClickListener {
            startActivity(Intent(this, ARegisterActivity::class.java))
            // Finishing here means pressing back on the register screen does not return to this
            // login screen.
            finish()
        }

        //登录模式切换
        tvLoginMode.setOnClickListener {
            if (isPasswordLogin) {//切换为验证码
                ivPassword.setImageResource(R.mipmap.icon_answer_verification_code)
                // Switches the field to a number-only keyboard, and the text is cleared so a typed
                // password is not submitted as a code.
                etPassword.inputType = InputType.TYPE_CLASS_NUMBER
                etPassword.hint = "请输入验证码"
                tvPassword.text = "验证码"
                etPassword.setText("")
                tvGetVerificationCode.visibility = View.VISIBLE

                val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_answer_login_person)
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds; without
                    // setBounds they stay at zero size and the icon would not appear.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvLoginMode.setCompoundDrawables(null, drawable, null, null)
                }
                tvLoginMode.text = "密码登录"
                isPasswordLogin = false
            } else {//切换为密码
                ivPassword.setImageResource(R.mipmap.icon_answer_login_locked)
                // A text variation only applies together with its class, so both flags are
                // combined to mask the typed characters.
                etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                etPassword.hint = "请设置6-12位密码"
                tvPassword.text = "密码"
                etPassword.setText("")
                tvGetVerificationCode.visibility = View.GONE

                val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_answer_login_phone_2)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvLoginMode.setCompoundDrawables(null, drawable, null, null)
                }
                // The label names the mode a click would switch to, not the current one.
                tvLoginMode.text = "验证码登录"
                isPasswordLogin = true
            }
        }

        tvLogin.setOnClickListener {
            // Checks run in a fixed order: empty phone, phone format, empty password or code, then
            // agreement. The first one that fails shows its toast and returns before any network
            // work.
            val phoneNumber = etPhoneNumber.text.toString().trim()
            if (TextUtil.isEmpty(phoneNumber)) {
                showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!TextUtil.verifyMobile(phoneNumber)) {
                showToast("手机号格式不正确")
                return@setOnClickListener
            }
            val password = etPassword.text.toString().trim()
            if (TextUtil.isEmpty(password)) {
                if (isPasswordLogin) {
                    showToast("密码不能空")
                } else {
                    showToast("验证码不能为空")
                }
                return@setOnClickListener
            }
            if (!rbSelected.isChecked) {
                showToast("请先阅读并同意《用户协议》《隐私协议》")
                return@setOnClickListener
            }

            // The dialog is shown before the call, and each callback path hides it, including a
            // null body and onFailure.
            showNetLoadingDialog()
            // A fresh Retrofit instance and service are built on every click; nothing is cached
            // between requests.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://app.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(APiService::class.java)
            apiService.login(phoneNumber, password, if (isPasswordLogin) "0" else "1")
                .enqueue(object : Callback<ApiResponse<Any>> {
                    override fun onResponse(
                        call: Call<ApiResponse<Any>>,
                        response: Response<ApiResponse<Any>>
                    ) {
                        // The loading dialog is hidden first, so the screen does not stay blocked.
                        val result = response.body()
                        hideNetLoadingDialog()
                        // Retrofit returns a null body for non-2xx responses, so those fall
                        // through to the generic retry toast rather than to result.msg.
                        if (result != null) {
                            if (result.isSuccess) {
                                MLog.i("result", "json=${GsonUtil.toJson(result)}")
                                // The flag is saved before navigating, and finish() removes the
                                // login screen from the back stack.
                                CacheUtil.setLogin(this@ALoginActivity,true)

                                startActivity(Intent(this@ALoginActivity, AMainActivity::class.java))
                                finish()
                            } else {
                                MLog.e("result", "code=${result.code},error=${result.msg}")
                                showToast(result.msg)
                            }
                        } else {
                            showToast("请求失败，请稍后重试")
                        }
                    }

                    // Retrofit calls this when no HTTP response was obtained, for example on a
                    // connection error, rather than when the server returns an error code.
                    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                        t.printStackTrace()
                        hideNetLoadingDialog()
                        showToast("网络连接失败")
                    }
                })
        }

        //获取验证码
        tvGetVerificationCode.setOnClickListener {
            val phoneNumber = etPhoneNumber.text.toString().trim()
            // This path checks only the phone format; it needs neither the agreement box nor any
            // field content besides the number.
            if (!TextUtil.verifyMobile(phoneNumber)) {
                showToast("手机号格式不正确")
                return@setOnClickListener
            }
            showNetLoadingDialog()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://app.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(APiService::class.java)
            apiService.sendSmsCode(phoneNumber, "0")
                .enqueue(object : Callback<ApiResponse<Any>> {
                    override fun onResponse(
                        call: Call<ApiResponse<Any>>,
                        response: Response<ApiResponse<Any>>
                    ) {
                        hideNetLoadingDialog()
                        val result = response.body()
                        if (result != null) {
                            if (result.isSuccess) {
                                MLog.i("result", "json=${GsonUtil.toJson(result)}")

                                // The countdown starts only after the server confirms the send, so
                                // a failed request leaves the button clickable for a retry.
                                startCountDown(tvGetVerificationCode)
                            } else {
                                MLog.e("result", "code=${result.code},error=${result.msg}")
                                showToast(result.msg)
                            }
                        } else {
                            showToast("请求失败，请稍后重试")
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                        hideNetLoadingDialog()
                        t.printStackTrace()
                        showToast("网络连接失败")
                    }
                })
        }

        //协议
        llProtocol.setOnClickListener {
            // Tapping the whole row flips the state. Because a RadioButton cannot be unchecked by
            // tapping it, this is also how a second tap clears the agreement.
            rbSelected.isChecked = !rbSelected.isChecked
        }

        //隐私协议
        tvPrivacyProtocol.setOnClickListener {
            // CommonWebActivity receives the page title and address through the "title" and "url"
            // extras.
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", "http://app.example/yongheng/privacy.html")
            startActivity(intent)
        }

        //用户协议
        tvUserProtocol.setOnClickListener {
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "http://app.example/yongheng/server.html")
            startActivity(intent)
        }

    }

    //启动倒计时
    internal fun startCountDown(textView: TextView) {
        // Disabling the view blocks repeat sends until onFinish re-enables it; the gray text marks
        // that state.
        textView.isEnabled = false
        textView.setTextColor(ColorUtil.getColor(this, R.color.text_gray))
        // Runs for 60000 ms and ticks every 1000 ms. Integer division truncates the remaining
        // time, so 45500 ms shows "还剩45s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                textView.text = "还剩" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                // Restores the clickable state, the original label and the white text color.
                textView.isEnabled = true
                textView.text = "发送验证码"
                textView.setTextColor(ColorUtil.getColor(this@ALoginActivity, R.color.white))

            }
        }
        // countDownTimer was just assigned, so the safe-call only satisfies the nullable type.
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from updating the TextView after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }
}
