/*
 * Data holder pairing a money amount with a list of withdrawal options and two integer binding
 * flags.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class RandomRedBagWithdrawConfig(
    var money: Double = 0.0,
    var withdraw_config: List<WithdrawConfig> = emptyList(),
    var is_bind_wechat: Int = 0,
    var is_bind_alipay: Int = 0
) {
    /**
     * Option state defaults to -1, while the other fields default to zero.
     */
    data class WithdrawConfig(
        var id: Int = 0,
        var money: Double = 0.0,
        var state: Int = -1
    )
}
