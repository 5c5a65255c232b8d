/*
 * Runs the shop login screen: it reads a phone number and password, checks them and the agreement
 * checkbox, then posts them as a form through NetDataManager and UtilsDataManager. On success it
 * stores the returned id, token and nickname as a GameUser through UserDataManager, opens
 * ShopMainActivity and closes itself. On failure it shows the message in the ErrorDialog. The
 * screen also opens registration and two web view pages, and it swallows the back key.
 */
package com.PrineTix.AboveStramer1.shop.activity

import allbase.base.MvpBaseAcitivity
import allbase.m.GameUser
import allbase.utils.ToastUtils
import allbase.utils.UserDataManager

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.PrineTix.AboveStramer1.R
import com.PrineTix.AboveStramer1.dialog.ErrorDialog
import com.PrineTix.AboveStramer1.net.NetDataManager
import com.PrineTix.AboveStramer1.net.ResponseCallBack
import com.PrineTix.AboveStramer1.net.UtilsDataManager
import com.PrineTix.AboveStramer1.shop.bean.LoginBean
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity

import okhttp3.FormBody

class ShopLoginActivity : MvpBaseAcitivity() {

    private lateinit var etPhone: EditText
    private lateinit var etPwd: EditText
    private lateinit var cb_agree: CheckBox
    private lateinit var btnLogin: TextView
    private lateinit var errorDialog: ErrorDialog
    private var phone: String = ""
    private var pwd: String = ""
    /**
     * Creates errorDialog and binds the lateinit views before any listener can fire, because
     * login() and its callbacks use all of them.
     */
    override fun initView(savedInstanceState: Bundle?) {

        errorDialog = ErrorDialog(this@ShopLoginActivity)
        etPhone = findViewById(R.id.et_account)
        etPwd = findViewById(R.id.et_pwd)
        cb_agree = findViewById(R.id.cb_agree)
        btnLogin = findViewById(R.id.btn_login)
        btnLogin.setOnClickListener {
            login()
        }
        findViewById<TextView>(R.id.btn_to_register).setOnClickListener {
            startActivity(Intent(this@ShopLoginActivity,ShopRegisterActivity::class.java))
        }
        findViewById<TextView>(R.id.yonghu).setOnClickListener {
            yonghuxieyi()
        }
        findViewById<TextView>(R.id.yingsi).setOnClickListener {
            yinsizhengce()
        }
    }


    /**
     * The checks run in a fixed order: phone, then password, then the agreement box. The first
     * failure shows a toast and returns before the progress dialog opens, so no dialog is left
     * showing.
     */
    private fun login() {
        // Trimming makes input such as "   " count as blank and fail the checks below.
        phone = etPhone.text.toString().trim()
        pwd = etPwd.text.toString().trim()

        if (phone.isBlank()) {
            ToastUtils.showToast("手机号不能为空")
            return
        }
        if (pwd.isBlank()) {
            ToastUtils.showToast("密码不能为空")
            return
        }

        if(!cb_agree.isChecked){
            ToastUtils.showToast("请阅读并勾选用户协议及隐私政策")
            return
        }

        uiTools.showProgressDialog()
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["password"] = pwd

        // Sends the map entries as form fields named mobile and password.
        val builder: FormBody.Builder = FormBody.Builder()
        for ((key, value) in map) {
            builder.add(key, value)
        }

        val observable = NetDataManager._allrxinternet.shopLogin(builder.build())
        UtilsDataManager.getInstance().request(observable, object : ResponseCallBack<LoginBean> {
            // Both callbacks close the progress dialog. Here t!! throws if the response has no
            // body.
            override fun success(t: LoginBean?) {
                uiTools.shutProgressDialog()
                errorDialog.setMsg("登录成功~")
                val gameUser = GameUser()
                gameUser.id = t!!.id.toString()
                gameUser.token = t.token
                // The same login token is stored in both token and userToken.
                gameUser.userToken = t.token
                gameUser.nickname = t.nickname
                UserDataManager.getInstance().savaUser(gameUser)
                startActivity(Intent(this@ShopLoginActivity, ShopMainActivity::class.java))
                // Finishing removes the login screen from the back stack, so pressing back on the
                // main screen does not return here.
                finish()
            }

            override fun error(msg: String) {
                uiTools.shutProgressDialog()
                errorDialog.setMsg(msg)
            }

        })
    }
    /**
     *隐私政策
     */
    private fun yinsizhengce() {
        // Passes url and title extras to CommanWebViewActivity through intent2Activity.
        var bundle = Bundle()
        bundle.putString("url","https://legal.example/privacy.html")
        bundle.putString("title","隐私政策")
        intent2Activity(CommanWebViewActivity::class.java,bundle)
    }
    /**
     * 用户协议
     */
    private fun yonghuxieyi() {
        var bundle = Bundle()
        bundle.putString("url","https://legal.example/server.html")
        bundle.putString("title","用户协议")
        intent2Activity(CommanWebViewActivity::class.java,bundle)
    }



    override fun getLaoutsId(): Int = R.layout.activity_shop_login

    /**
     * Returns true for the back key without calling super, so back never closes this screen. All
     * other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed on this screen
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun getstatusColor(): Int = R.color.white
}
