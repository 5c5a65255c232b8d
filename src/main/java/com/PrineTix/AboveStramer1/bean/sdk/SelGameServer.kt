/*
 * Pairs a type string with a nullable GameServerBean.Data, defaulting to empty and null.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class SelGameServer(
    var type: String = "",
    var data: GameServerBean.Data? = null
)
