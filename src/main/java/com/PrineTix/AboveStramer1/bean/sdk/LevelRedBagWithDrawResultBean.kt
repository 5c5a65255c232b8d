/*
 * Carries two amounts, withdraw_money and money, both defaulting to zero.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class LevelRedBagWithDrawResultBean(
    var withdraw_money: Double = 0.0,
    var money: Double = 0.0
)
