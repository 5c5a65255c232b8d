/*
 * Holds one page of withdrawal records, with the paging counters on the outer class and each
 * nested record carrying its amounts, fee, status and times.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class PartnerWithdrawLogBean(
    var page: Int = 0,
    var page_count: Int = 0,
    var data: List<Data> = emptyList(),
    var total_count: Int = 0,
    var total_page: Int = 0
) {
    /**
     * Here create_time is text, while date_day and pay_time are integers.
     */
    data class Data(
        var date_day: Int = 0,
        var order_no: String = "",
        var pay_type: Int = 0,
        var withdraw_money: Double = 0.0,
        var actual_withdraw_money: Double = 0.0,
        var handling_fee: Int = 0,
        var status: Int = 0,
        var msg: String = "",
        var create_time: String = "",
        var pay_time: Int = 0
    )
}
