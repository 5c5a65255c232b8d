/*
 * Holds an order record and a pay_data string; every property has a default, so each class can be
 * built with no arguments and filled in later.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class AnchorSendRedBagBean(
    var order: Order = Order(),
    var pay_data: String = ""
) {
    /**
     * Order defaults to an empty instance, but its extra stays null unless set.
     */
    data class Order(
        var player_id: Int = 0,
        var order_no: String = "",
        var game_id: Int = 0,
        var game_sid: Int = 0,
        var system_type: Int = 0,
        var role_id: String = "",
        var date_day: String = "",
        var type: String = "",
        var title: String = "",
        var price: Double = 0.0,
        var pay_type: Int = 0,
        var extra: Extra? = null,
        var create_time: String = "",
        var order_type: Int = 0,
        var update_time: String = "",
        var id: String = ""
    ) {
        /**
         * game_id and pay_type are Strings here but Int in Order, so comparing them needs a
         * conversion.
         */
        data class Extra(
            var game_id: String = "",
            var send_money: String = "",
            var send_num: Int = 0,
            var pay_type: String = "",
            var is_limit: Int = 0,
            var is_recharge: Int = 0,
            var min_server_id: Int = 0,
            var max_server_id: Int = 0,
            var min_game_level: Int = 0
        )
    }
}
