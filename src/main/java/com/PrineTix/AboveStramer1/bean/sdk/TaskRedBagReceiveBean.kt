/*
 * Holds what comes back after a completed red-bag task is submitted. It carries the same fields as
 * TaskRedBagConfigBean, but id is an Int, money is a Double and status defaults to 0 rather than
 * -1.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * SDK - 任务红包完成任务提交后返回实体类
 */
data class TaskRedBagReceiveBean (
    var id: Int = 0,                    // 用户id
    var money: Double = 0.00,                 // 红包累积的金额
    var status: Int = 0,                // 完成任务的状态
    var title: String = "",             // 标题
    var description: String = "",       // 提示内容
    var extra: Extra? = null            // 额外内容
){
    /**
     * This Extra has the same fields as the one in TaskRedBagConfigBean but is a separate nested
     * type, so one cannot be assigned where the other is expected; the four QQ fields still have
     * no defaults.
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
