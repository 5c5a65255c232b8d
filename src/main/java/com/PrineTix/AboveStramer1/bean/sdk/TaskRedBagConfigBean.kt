/*
 * Holds a task red-bag config as a mutable data class. Every field has a default, so it can be
 * built with no arguments: status then starts at -1, the strings start empty and extra stays null.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * SDK - 任务红包配置model
 */
data class TaskRedBagConfigBean(
    var id: String = "",                // 用户id
    var money: String = "",             // 红包金额
    var status: Int = -1,               // 拆红包状态
    var title: String = "",             // 标题
    var description: String = "",       // 提示内容
    var extra: Extra? = null            // 额外内容
){
    /**
     * Unlike the outer class, only oa_name and qr_code have defaults here, so building an Extra
     * requires all four QQ group fields to be passed.
     */
    data class Extra(
        var oa_name: String = "",                   // 公众号名称
        var qr_code: String = "",                   // 公众号二维码地址
        var qq_group_num: String,                   // qq群号
        var qq_group_web_url: String,               // qq群跳转连接
        var qq_group_ios_key: String,               // qq群的加入密钥(ios系统用的)
        var qq_group_android_key: String            // qq群的加入密钥(android系统用的)
    )
}
