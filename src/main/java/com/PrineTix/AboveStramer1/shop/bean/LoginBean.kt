package com.PrineTix.AboveStramer1.shop.bean

/**
 * 商城登录结果: the account's id, nickname and the token later requests carry.
 */
data class LoginBean(var id: Int = 0, var nickname: String = "", var token: String = "")
