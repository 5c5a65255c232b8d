package com.PrineTix.AboveStramer1.shop.bean

/**
 * 商城注册结果
 */
data class RegisterBean(var id: Int = 0, var phone: String = "")
