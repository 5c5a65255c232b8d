/*
 * Holds both amounts from opening an anchor red bag, each defaulting to 0.0.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class OpenAnchorRedBagBean(
    var add_money: Double = 0.0, //额外赠送金额
    var money: Double = 0.0 //红包金额
)
