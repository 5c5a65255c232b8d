package com.PrineTix.AboveStramer1.bean.sdk

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and an empty
 * instance has no rows and zero counts.
 */
data class LevelRedBagWithdrawLogBean(
    var page: Int = 0, //当前页
    var page_count: Int = 0, //每页数量
    var data: List<Data> = emptyList(),
    var total_count: Int = 0, //总数量
    var total_page: Int = 0, //总页数
) {
    data class Data(
        var date_day: Int = 0, //流水日期
        var order_no: String = "", //订单号
        var pay_type: Int = 0, //提现类型
        var withdraw_money: Double = 0.0, //提现金额
        var actual_withdraw_money: Double = 0.0, //实际提现金额
        var handling_fee: Int = 0, //提现手续费
        var status: Int = 0, //提现状态
        var msg: String = "", //提现失败信息
        var create_time: String = "", //申请提现时间
        var pay_time: Int = 0 //打款时间
    )
}
