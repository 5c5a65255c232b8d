/*
 * Holds a balance, a list of red bags and the withdrawal options, plus integer flags per payment
 * channel. Each red bag is a MultiItemEntity, so a multi-type list adapter picks its row layout
 * from the red bag's own ownership field.
 */
package com.PrineTix.AboveStramer1.bean.sdk

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * All properties have defaults, so a no-argument construction gives zero money, empty lists and 0
 * flags.
 */
data class AnchorRedBagListBean(
    var money: Double = 0.0,
    var red_bag: List<RedBag> = listOf(),
    var withdraw_config: List<WithdrawConfig> = listOf(),
    var is_bind_wechat: Int = 0,
    var is_bind_alipay: Int = 0

) {
    /**
     * Channel and auto flags are Ints rather than Booleans, defaulting to 0.
     */
    data class WithdrawConfig(
        var id: Int = 0,
        var money: Double = 0.0,//金额
        var game_id: Int = 0,
        var limit_num: Int = 0,
        var is_auto: Int = 0,
        var type: Int = 0,
        var is_wechat: Int = 0,
        var is_alipay: Int = 0
    )

    /**
     * itemType is read from is_self each time, so it follows the value Gson sets.
     */
    data class RedBag(
        var red_bag_id: String = "",
        var send_money: String = "",
        var surplus_num: String = "",
        var anchor_nickname: String = "",
        var send_num: String = "",
        var status: String = "",

        var head_img: String = "",
        var is_self: Int = 0,
        var surplus_money: String = "",

    ) : MultiItemEntity {
        // view type 0 when is_self == 1, otherwise 1
        override val itemType: Int get() = if(is_self==1) 0 else 1
    }
}
