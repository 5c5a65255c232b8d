/*
 * Holds a player's profile, linked game and session token as mutable fields. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and a field left
 * out at construction keeps an empty string, zero or, for game_data, null.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * Most flags are strings, but is_bind_wechat and is_bind_alipay are Int. game_data is typed Any?,
 * so a caller that wants a GameData must check its type or convert it.
 */
data class PlayerInfoBean(
    var id: String = "",
    var username: String = "",
    var nickname: String = "",
    var head_img: String = "",
    var phone: String = "",
    var real_name: String = "",
    var id_card_no: String = "",
    var is_real_name_authentication: String = "",
    var share_code: String = "",
    var partner_lv: String = "",
    var partner_no: String = "",
    var partner_money: String = "",
    var platform_coin_num: String = "",
    var level_red_bag_money: String = "",
    var is_bind_wechat: Int = 0,
    var game: Game = Game(),
    var game_data: Any? = null,
    var player_id: String = "",
    var token: String = "",
    var game_player_id: String = "",
    var is_bind_anchor: String = "",
    var is_bind_alipay: Int = 0
) {
    /**
     * Describes the game linked to the player. game defaults to a fresh instance with every field
     * empty, so it is never null by default.
     */
    data class Game(
        var name: String = "",
        var short_name: String = "",
        var icon_img: String = "",
        var is_pay: String = "",
        var is_audit: String = "",
        var authentication_lv: String = ""
    )

    /**
     * Per-role game record whose numeric fields default to 0. last_login_date_day, create_time and
     * update_time are Long, while date_day is Int.
     */
    data class GameData(
        var id: Int = 0,
        var player_id: Int = 0,
        var game_id: Int = 0,
        var role_id: String = "",
        var role_name: String = "",
        var server_id: String = "",
        var server_name: String = "",
        var level: Int = 0,
        var power: Int = 0,
        var date_day: Int = 0,
        var last_login_date_day: Long = 0,
        var channel: String = "",
        var create_time: Long = 0,
        var update_time: Long = 0
    )
}
