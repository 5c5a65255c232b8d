/*
 * Registers a shop account with a phone number, password and SMS code. The get-code button checks
 * the phone and password fields, then opens the slide verification dialog. On a successful slide,
 * it stores the returned AliSlideBean, starts a 60-second cooldown on the button and requests the
 * SMS. register() reads all three inputs and the agreement checkbox, then posts them as a form.
 * Both requests report errors and the register result through the shared ErrorDialog. phone, pwd
 * and code are refreshed from the inputs on each action, so they only hold the values read last.
 */
package com.PrineTix.AboveStramer1.shop.activity

import allbase.base.MvpBaseAcitivity
import allbase.m.AliSlideBean
import allbase.utils.ToastUtils

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.PrineTix.AboveStramer1.R
import com.PrineTix.AboveStramer1.dialog.ErrorDialog
import com.PrineTix.AboveStramer1.net.NetDataManager
import com.PrineTix.AboveStramer1.net.ResponseCallBack
import com.PrineTix.AboveStramer1.net.UtilsDataManager
import com.PrineTix.AboveStramer1.shop.bean.RegisterBean
import com.PrineTix.AboveStramer1.shop.dialog.SlideWebDialog
import com.PrineTix.AboveStramer1.shop.view.CODE_TYPE

import okhttp3.FormBody

/**
 * @Note  注册页
 */


class ShopRegisterActivity : MvpBaseAcitivity() {
    private lateinit var etPhone: EditText
    private lateinit var etPwd: EditText
    private lateinit var etCode: EditText
    private lateinit var tvTitle: TextView
    private lateinit var btnGetCode: TextView
    private lateinit var cb_agree:CheckBox

    private lateinit var errorDialog: ErrorDialog
    /**
     * Set only by the slide dialog callback; sendSms refuses to run while it is null and sends its
     * nc_token, sig and sessionid with the SMS request.
     */
    var aliSlideBean: AliSlideBean? = null

    /**
     * Kept so onDestroy can cancel a running countdown; each startCountDown call replaces it with
     * a new timer.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var phone = ""
    private var pwd = ""
    private var code = ""

    override fun getLaoutsId(): Int {
        return R.layout.activity_shop_register
    }

    override fun getstatusColor(): Int = R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        errorDialog = ErrorDialog(this)
        //注册
        etPhone = findViewById(R.id.et_account)
        etPwd = findViewById(R.id.et_pwd)
        etCode = findViewById(R.id.et_sms_code)
        tvTitle = findViewById(R.id.btn_to_reset_pwd)
        btnGetCode = findViewById(R.id.tv_get_code)
        cb_agree = findViewById(R.id.cb_agree)

        // 注册按钮
        findViewById<TextView>(R.id.btn_register).setOnClickListener {
            register()
        }

        //去登陆
        findViewById<TextView>(R.id.btn_to_login).setOnClickListener {
            startActivity(Intent(this, ShopLoginActivity::class.java))
        }


        /**
         * 获取验证码
         */
        btnGetCode.setOnClickListener {
            phone = etPhone.text.toString().trim()
            pwd = etPwd.text.toString().trim()
            if (phone.isBlank()) {
                ToastUtils.showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (pwd.isBlank()) {
                ToastUtils.showToast("密码不能为空")
                return@setOnClickListener
            }
            // Setting SMS_CODE here makes the callback's when branch below start the countdown and
            // send the SMS; any other type does nothing.
            mSlideDialog.setCodeType(CODE_TYPE.SMS_CODE)
            mSlideDialog.show("注册验证")
            // The dialog is lazy and shared, so this callback is re-registered on every click and
            // the latest registration is the one that runs.
            mSlideDialog.slideWebView.setCallBack { aliSlideBean, code_type ->
                this@ShopRegisterActivity.aliSlideBean = aliSlideBean
                mSlideDialog.dismiss()
                when (code_type) {
                    CODE_TYPE.SMS_CODE -> {
                        // The countdown starts before the SMS request returns, so the button stays
                        // disabled for 60 seconds even if sending fails.
                        startCountDown()
                        sendSms()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 注册账号
     */
    private fun register() {
        phone = etPhone.text.toString().trim()
        pwd = etPwd.text.toString().trim()
        code = etCode.text.toString().trim()
        if (phone.isBlank()) {
            ToastUtils.showToast("手机号不能为空")
            return
        }
        if (pwd.isBlank()) {
            ToastUtils.showToast("密码不能为空")
            return
        }
        if (code.isBlank()) {
            ToastUtils.showToast("验证码不能为空")
            return
        }

        // Checked after the field checks, so an empty-field message is shown before the agreement
        // message.
        if(!cb_agree.isChecked){
            ToastUtils.showToast("请阅读并勾选用户协议及隐私政策")
            return
        }

        uiTools.showProgressDialog()
        // HashMap iteration order is not defined, so the form fields may be added in any order.
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["code"] = code
        map["password"] = pwd

        var builder = FormBody.Builder()
        for ((k, v) in map) {
            builder.add(k, v)
        }

        val observable = NetDataManager._allrxinternet.shopRegister(builder.build())
        UtilsDataManager.getInstance()
            .request(observable, object : ResponseCallBack<RegisterBean> {
                override fun error(msg: String) {
                    uiTools.shutProgressDialog()
                    errorDialog.setMsg(msg)
                }

                override fun success(t: RegisterBean?) {
                    uiTools.shutProgressDialog()
                    // Success only shows a message; the user still moves to login through
                    // btn_to_login.
                    errorDialog.setMsg("注册成功,去登录吧")
                }
            })
    }


    /**
     * 获取阿里验证后  发送短信
     */
    fun sendSms() {
        phone = etPhone.text.toString().trim()
        pwd = etPwd.text.toString().trim()
        uiTools.showProgressDialog()
        if (phone.isBlank()) {
            ToastUtils.showToast("手机号不能为空")
            return
        }
        if (pwd.isBlank()) {
            ToastUtils.showToast("密码不能为空")
            return
        }
        // Within this activity, sendSms is called only from the slide callback after aliSlideBean
        // is assigned, so this branch covers other callers.
        if (aliSlideBean == null) {
            ToastUtils.showToast("先获取短信验证码")
            return
        }
        val map = HashMap<String, String>()
        // The SMS form names the number phone_number, while the register form uses phone.
        map["phone_number"] = phone
        map["nc_token"] = aliSlideBean!!.nc_token
        map["sig"] = aliSlideBean!!.sig
        map["csessionid"] = aliSlideBean!!.sessionid

        var builder = FormBody.Builder()
        for ((k, v) in map) {
            builder.add(k, v)
        }

        val observable = NetDataManager._allrxinternet.sendSms(builder.build())
        UtilsDataManager.getInstance()
            .request(observable, object : ResponseCallBack<Any> {
                override fun error(msg: String) {
                    uiTools.shutProgressDialog()
                    errorDialog.setMsg(msg)
                }

                override fun success(t: Any?) {
                    uiTools.shutProgressDialog()
                }
            })
    }


    /**
     * Lazy creation builds the dialog on the first get-code click, when the activity already
     * exists.
     */
    val mSlideDialog: SlideWebDialog by lazy { SlideWebDialog(this) }


    /**
     * 开始倒计时
     */
    fun startCountDown() {
        btnGetCode.setEnabled(false)
        //创建计时器（参数1:总时间，参数2:制定间隔时间）
        mCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                runOnUiThread {
                    btnGetCode.setEnabled(true)
                    btnGetCode.text = "获取验证码"
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                //强转变为秒
                val s = (millisUntilFinished / 1000).toInt()
                runOnUiThread {
                    btnGetCode.text = "${s}s后可重新发送"
                }
            }
        }.start() //开启
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from updating btnGetCode after the activity is gone. The
        // null-safe call covers the case where no verified slide ever started a timer.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
