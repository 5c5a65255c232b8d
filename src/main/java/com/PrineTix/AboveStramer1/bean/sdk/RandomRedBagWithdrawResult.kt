/*
 * Holds two Double amounts, withdraw_money and money, both defaulting to 0.0.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class RandomRedBagWithdrawResult(
    var withdraw_money: Double = 0.0,
    var money: Double = 0.0
)
