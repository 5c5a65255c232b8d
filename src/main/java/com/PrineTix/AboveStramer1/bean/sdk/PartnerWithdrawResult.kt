/*
 * Pairs a withdrawal amount with a money value, both defaulting to zero.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class PartnerWithdrawResult(
    var withdraw_money: Double = 0.0,
    var money: Double = 0.0
)
