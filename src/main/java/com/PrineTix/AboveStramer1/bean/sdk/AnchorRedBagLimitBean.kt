package com.PrineTix.AboveStramer1.bean.sdk

/**
 * 红包限制 bean
 */
data class AnchorRedBagLimitBean(

    /**
     * 红包金额最小限制
     */
    var bag_money_min_limit: Double = 0.0,

    /**
     * 红包金额最大限制
     */
    var bag_money_max_limit: Double = 0.0,

    /**
     * 红包数量最小限制
     */
    var bag_number_min_limit: Int = 0,

    /**
     * 红包数量最大限制
     */
    var bag_number_max_limit: Int = 0,

    /**
     * 红包时间限制
     */
    var bag_time_limit: String = "",

    /**
     * 红包游戏等级最大限制
     */
    var bag_game_level_max_limit: Int = 0
)
