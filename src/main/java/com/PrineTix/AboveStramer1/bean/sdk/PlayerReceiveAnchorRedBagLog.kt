/*
 * Holds one page of balance-change records, with the same paging counters as the withdrawal log;
 * each record keeps the balance before and after its change.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class PlayerReceiveAnchorRedBagLog(
    var page: Int = 0,
    var page_count: Int = 0,
    var data: List<Data> = emptyList(),
    var total_count: Int = 0,
    var total_page: Int = 0
) {
    data class Data(
        var date_day: Int = 0,
        var type: Int = 0,
        var before_money: Double = 0.0,
        var change_money: Double = 0.0,
        var after_money: Double = 0.0,
        var msg: String = "",
        var create_time: String = ""
    )
}
