/*
 * Registers a user by phone number. The user first asks for an SMS code, and on success the
 * request button locks for a 60-second countdown; the user then submits phone, password and code.
 * Both requests go out asynchronously through Retrofit. A loading dialog is shown before each call
 * and hidden first in every callback. A successful registration stores the login flag and replaces
 * this screen with the main menu; server errors toast the returned message, and network failures
 * toast a generic text. countDownTimer is shared by startCountDown and onDestroy, so a running
 * countdown stops with the activity.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.net.APiService
import com.pridaren.realm_of_eternity.answer.net.ApiResponse
import com.pridaren.realm_of_eternity.answer.util.ColorUtil
import com.pridaren.realm_of_eternity.answer.util.CacheUtil
import com.pridaren.realm_of_eternity.answer.util.GsonUtil
import com.pridaren.realm_of_eternity.answer.util.MLog
import com.pridaren.realm_of_eternity.answer.util.TextUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ARegisterActivity : ABaseActivity() {

    private lateinit var ivLogin: ImageView // 登录
    private lateinit var etPhoneNumber: EditText // 输入手机号码
    private lateinit var etPassword: EditText // 输入密码
    private lateinit var tvRegister: TextView // 注册
    private lateinit var etVerificationCode: EditText // 输入验证码
    private lateinit var tvGetVerificationCode: TextView // 获取验证码
    private lateinit var tvUserProtocol: TextView // 用户协议
    private lateinit var tvPrivacyProtocol: TextView // 隐私协议

    /**
     * Null until the first code is sent successfully; afterwards it holds the most recently
     * created timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_register)
        initView()
        setListener()
    }

    private fun initView() {
        ivLogin = this.findViewById(R.id.ivLogin)
        etPhoneNumber = this.findViewById(R.id.etPhoneNumber)
        etPassword = this.findViewById(R.id.etPassword)
        tvRegister = this.findViewById(R.id.tvRegister)
        etVerificationCode = this.findViewById(R.id.etVerificationCode)
        tvGetVerificationCode = this.findViewById(R.id.tvGetVerificationCode)
        tvUserProtocol = this.findViewById(R.id.tvUserProtocol)
        tvPrivacyProtocol = this.findViewById(R.id.tvPrivacyProtocol)
    }

    private fun setListener() {

        ivLogin.setOnClickListener {
            startActivity(Intent(this, ALoginActivity::class.java))
            finish()
        }
        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        // Every input is trimmed first, so a password of only spaces counts as empty.
        tvRegister.setOnClickListener {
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
                showToast("密码不能空")
                return@setOnClickListener
            }
            val verificationCode = etVerificationCode.text.toString().trim()
            if (TextUtil.isEmpty(verificationCode)) {
                showToast("验证码不能空")
                return@setOnClickListener
            }
            // 注册
            showNetLoadingDialog()
            // A new Retrofit instance with a Gson converter is built on each click, and the
            // response JSON is parsed into ApiResponse.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://quiz.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(APiService::class.java)
            val call = apiService.register(phoneNumber, password, verificationCode)
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch dialogs, toasts and startActivity directly.
            call.enqueue(object : Callback<ApiResponse<Any>> {
                override fun onResponse(
                    call: Call<ApiResponse<Any>>,
                    response: Response<ApiResponse<Any>>
                ) {
                    // The dialog is closed before the body is inspected, so it closes on error
                    // codes and on a null body too, as for a non-2xx status.
                    hideNetLoadingDialog()
                    // A missing body falls through to the elvis branch and shows the generic retry
                    // toast.
                    response.body()?.let {
                        if (it.isSuccess) {
                            MLog.i("result", "json=${GsonUtil.toJson(it)}")
                            // The flag is set before the main screen starts, so its onStart
                            // already shows the logout icon.
                            CacheUtil.setLogin(this@ARegisterActivity, true)
                            startActivity(Intent(this@ARegisterActivity, AMainActivity::class.java))
                            finish()
                        } else {
                            MLog.e("result", "code=${it.code},error=${it.msg}")
                            showToast(it.msg)
                        }
                    } ?: showToast("请求失败，请稍后重试")
                }

                override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                    hideNetLoadingDialog()
                    t.printStackTrace()
                    showToast("网络连接失败")
                }
            })
        }
        // Only the format check runs here, on the same trimmed text that the register click reads
        // later.
        tvGetVerificationCode.setOnClickListener {
            val phoneNumber = etPhoneNumber.text.toString().trim()
            if (!TextUtil.verifyMobile(phoneNumber)) {
                showToast("手机号格式不正确")
                return@setOnClickListener
            }
            showNetLoadingDialog()
            // 发送验证码
            val retrofit = Retrofit.Builder()
                .baseUrl("https://quiz.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(APiService::class.java)
            val call = apiService.sendSmsCode(phoneNumber, "1")
            call.enqueue(object : Callback<ApiResponse<Any>> {
                override fun onResponse(
                    call: Call<ApiResponse<Any>>,
                    response: Response<ApiResponse<Any>>
                ) {
                    hideNetLoadingDialog()
                    response.body()?.let {
                        if (it.isSuccess) {
                            MLog.i("result", "json=${GsonUtil.toJson(it)}")
                            // The countdown starts only after the server reports success, so a
                            // failed send leaves the button enabled for another try.
                            startCountDown(tvGetVerificationCode)
                        } else {
                            MLog.e("result", "code=${it.code},error=${it.msg}")
                            showToast(it.msg)
                        }
                    } ?: showToast("请求失败，请稍后重试")
                }

                override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                    hideNetLoadingDialog()
                    t.printStackTrace()
                    showToast("网络连接失败")
                }
            })
        }
        // Both agreement links open CommonWebActivity with "title" and "url" extras. This screen
        // is not finished, so Back returns to it.
        tvPrivacyProtocol.setOnClickListener {
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", "http://quiz.example/yongheng/privacy.html")
            startActivity(intent)
        }

        tvUserProtocol.setOnClickListener {
            val intent = Intent(this, CommonWebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "http://quiz.example/yongheng/server.html")
            startActivity(intent)
        }

    }

    /**
     * Locks the given view for 60000 ms and ticks every 1000 ms. Integer division shows whole
     * seconds, for example 59400 ms becomes "还剩59s". onFinish re-enables the view and restores its
     * label and color. Because the view is disabled while the timer runs, its click listener
     * cannot start a second timer.
     */
    internal fun startCountDown(tvTime: TextView) {
        tvTime.isEnabled = false
        tvTime.setTextColor(ColorUtil.getColor(this, R.color.text_gray))
        val totalLength = 1000L * 60L
        // CountDownTimer fires the first onTick right after start(), so the label changes at once
        // rather than one second later.
        countDownTimer = object : CountDownTimer(totalLength, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvTime.text = "还剩" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                tvTime.isEnabled = true
                tvTime.text = "获取验证码"
                tvTime.setTextColor(ColorUtil.getColor(this@ARegisterActivity, R.color.text_verification_code))
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling stops any further onTick or onFinish calls from writing to views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

}
