/*
 * Holds a money amount and a nested list of withdraw config entries; every field has a default, so
 * both classes build without arguments.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class WithdrawConfigBean(
    var money: Double = 0.0,
    var withdraw_config: List<WithdrawConfig> = emptyList()
) {
    /**
     * Here state defaults to -1, while the other numbers start at zero.
     */
    data class WithdrawConfig(
        var id: Int = 0,
        var game_id: Int = 0,
        var limit_num: Int = 0,
        var is_auto: Int = 0,
        var money: Double = 0.0,
        var type: Int = 0,
        var is_wechat: Int = 0,
        var is_alipay: Int = 0,
        var state: Int = -1,
    )
}
