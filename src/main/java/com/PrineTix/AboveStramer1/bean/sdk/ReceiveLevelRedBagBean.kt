/*
 * Holds two Double amounts, add_money and money, each defaulting to 0.0.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class ReceiveLevelRedBagBean(
    var add_money: Double = 0.0,
    var money: Double = 0.0
)
