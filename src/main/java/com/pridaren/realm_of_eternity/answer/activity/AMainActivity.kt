/*
 * Runs the game's main menu. onCreate inflates the layout, binds the four image views and attaches
 * their click handlers; initView must run first because every handler uses those lateinit views.
 * onStart sets the login or logout icon from the cached flag in CacheUtil each time the screen
 * becomes visible. Clicks open the quiz screen or the share screen, or show a confirmation dialog
 * that either closes this activity or hands off to the login screen.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.dialog.CommonMessageDialog
import com.pridaren.realm_of_eternity.answer.util.CacheUtil

class AMainActivity : ABaseActivity() {

    private lateinit var ivEnterGame: ImageView // 进入游戏
    private lateinit var ivUserStatus: ImageView // 立即登录
    private lateinit var ivExitGame: ImageView // 退出游戏
    private lateinit var ivShareFriend: ImageView // 分享好友

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_main)
        initView()
        setListener()
    }

    override fun onStart() {
        super.onStart()
        // This check sits in onStart, not onCreate, so coming back from another screen picks up a
        // login flag that has changed since this activity was created.
        if (CacheUtil.isLogin(this)) {
            // 已经登录
            ivUserStatus.setImageResource(R.mipmap.icon_answer_logout)
        } else {
            // 没有登录
            ivUserStatus.setImageResource(R.mipmap.icon_answer_login_immediately)
        }
    }

    private fun initView() {
        ivEnterGame = this.findViewById(R.id.ivEnterGame)
        ivUserStatus = this.findViewById(R.id.ivUserStatus)
        ivExitGame = this.findViewById(R.id.ivExitGame)
        ivShareFriend = this.findViewById(R.id.ivShareFriend)
    }

    private fun setListener() {
        ivEnterGame.setOnClickListener {
            startActivity(Intent(this, ABrainTwisterActivity::class.java))
        }
        // The activity finishes only on confirm; dismissing the dialog leaves the menu open.
        ivExitGame.setOnClickListener {
            // 提示是否要退出游戏
            CommonMessageDialog(this, "提示", "你确定要退出游戏吗？", onClickConfirm = {
                finish()
            }).show()
        }

        // Login state is read at click time, so the dialog always matches the current flag.
        // Logging out clears the flag before opening the login screen; this screen closes, as the
        // login screen opens a new one.
        ivUserStatus.setOnClickListener {
            if (CacheUtil.isLogin(this)) {
                // 已经登录，询问是否要退出登录
                CommonMessageDialog(this, "提示", "你确定要退出登录吗？", onClickConfirm = {
                    CacheUtil.setLogin(this, false)
                    startActivity(Intent(this, ALoginActivity::class.java))
                    finish()
                }).show()
            } else {
                // 没有登录，提示是否要去登录
                CommonMessageDialog(this, "温馨提示", "你当前尚未登录，是否立即登录？",
                    "立即登录", "取消", onClickConfirm = {
                        startActivity(Intent(this, ALoginActivity::class.java))
                        finish()
                    }).show()
            }
        }
        // This screen is not finished here, so Back returns to the menu.
        ivShareFriend.setOnClickListener {
            startActivity(Intent(this, ASharedFriendActivity::class.java))
        }
    }

}
