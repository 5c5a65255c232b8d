package com.PrineTix.AboveStramer1.bean.sdk

/**
 * Strings default to empty and money to 0.0, so all-default instances are allowed.
 */
data class OpenRedBagLogBean(
    var player_id: String = "", //开红包记录: 观众ID
    var nickname: String = "", //开红包记录: 观众昵称
    var head_img: String = "", //开红包记录: 观众头像
    var money: Double = 0.0 //开红包记录: 金额
)
