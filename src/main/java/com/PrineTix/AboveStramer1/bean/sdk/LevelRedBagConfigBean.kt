/*
 * Holds plain data for a level-based red bag setup: a role's game data, a money amount, a list of
 * per-level bags, register-bag values and random-bag counters, nested as data classes.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * Every property has a default, so an instance can be built with no arguments, and nested objects
 * start as empty instances rather than null.
 */
data class LevelRedBagConfigBean(
    var game_data: GameData = GameData(),
    var money: Double = 0.0,
    var red_bags: List<RedBag> = listOf(),
    var register_red_bag: Int = 0,
    var register_red_bag_money: Double = 0.0,
    var random_red_bag: RandomRedBag = RandomRedBag()
) {
    data class GameData(
        var game_id: String = "",
        var role_id: String = "",
        var role_name: String = "",
        var server_id: String = "",
        var server_name: String = "",
        var level: Int = 0,
        var power: Int = 0,
        var create_time: String = "",
        var update_time: String = ""
    )

    data class RedBag(
        var id: Int = 0,
        var level: Int = 0,
        var money: Double = 0.0,
        var status: Int = 0
    )

    data class RandomRedBag(
        var every_level: Int = 0,
        var money: Double = 0.0,
        var total_can_get_num: Int = 0,
        var get_num: Int = 0,
        var can_get_num: Int = 0
    )
}
