/*
 * Shows the shop's home goods as plain text. initView fetches the home list once on an IO thread
 * and writes the result into a single TextView on the main thread. The subscription is kept so
 * that onDestroy can dispose of it, which stops a late reply from touching a finished screen.
 */
package com.PrineTix.AboveStramer1.shop.activity

import allbase.base.MvpBaseAcitivity
import allbase.utils.ToastUtils

import android.os.Bundle
import android.widget.TextView

import com.PrineTix.AboveStramer1.R
import com.PrineTix.AboveStramer1.net.NetDataManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @Note  商城首页: loads shophome and lists the goods that come back.
 */
class ShopMainActivity : MvpBaseAcitivity() {
    private lateinit var tvHome: TextView
    private var disposable: Disposable? = null

    override fun getLaoutsId(): Int = R.layout.activity_shop_main

    override fun getstatusColor(): Int = R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        tvHome = findViewById(R.id.tv_home)
        uiTools.showProgressDialog()
        disposable = NetDataManager._allrxinternet.shophome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ home ->
                uiTools.shutProgressDialog()
                if (home.code == 200) {
                    // Each good becomes one line of name and price. For example, a good named Pen
                    // at 9.90 shows as "Pen  ¥9.90". A null list shows nothing.
                    tvHome.text = home.data.orEmpty().joinToString("\n") { "${it.name}  ¥${it.price}" }
                } else {
                    ToastUtils.showToast(home.msg)
                }
            }, { e ->
                uiTools.shutProgressDialog()
                ToastUtils.showToast("网络错误: ${e.message}")
            })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
