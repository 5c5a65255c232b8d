/*
 * Holds one page of withdrawal records with page counters beside the list; every field has a
 * default, so an instance can be built with no arguments.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * 主播返利提现记录
 */
data class AnchorRedBagWithdrawLog(
    var page: Int = 0,
    var page_count: Int = 0,
    var data: List<Data> = emptyList(),
    var total_count: Int = 0,
    var total_page: Int = 0
) {
    /**
     * One record; status and date_day are plain integers whose meanings are not defined here.
     */
    data class Data(
        var date_day: Int = 0,//日期
        var order_no: String = "",//订单编号
        var withdraw_money: Double = 0.0,//提现金额
        var status: Int = 0,//订单状态
        var msg: String = "",//备注
        var create_time: String = ""//申请时间
    )
}
