/*
 * Holds one partner's profile, level, invitation counts and settlement amounts in a single mutable
 * data class.
 */
package com.PrineTix.AboveStramer1.bean.sdk

/**
 * Every property has a default, so the class can be built with no arguments; some amounts and
 * counts are Strings while others are Double or Int, so callers must convert the String ones
 * before doing any arithmetic.
 */
data class PartnerInfoBean(
    var nickname: String = "",
    var head_img: String = "",
    var phone: String = "",
    var partner_money: Double = 0.0,//可结算工资
    var partner_lv: Int = 0,// 合伙人等级：1一级 2 二级
    var partner_no: String = "",//合伙人编号
    var expect_money: String = "",
    var actual_money: String = "",// 历史 实际结算金额
    var week_partner_config_status: String = "",
    var partner_lv1_count: String = "",// 一级合伙人人数
    var partner_lv2_count: String = "", // 二级合伙人人数
    var partner_lv1_total_money: Double = 0.0,// 一级合伙人预估结算，正式合伙人周收益
    var partner_lv2_total_money: Double = 0.0,// 二级合伙人预估结算，正式合伙人周收益
    var partner_lv1_surplus_count: Int = 0,// 一级邀请二级合伙人剩余次数
    var partner_lv2_surplus_count: Int = 0,// 二级邀请二级合伙人剩余次数
    var year_total_charge_money: String = "",// 平台总充值
    var partner_lv1_need_money: Int = 0,// 一级合伙人所需充值
    var partner_lv2_need_money: Int = 0,// 二级合伙人所需充值
    var up_partner_lv1_need_money: Int = 0, //晋升一级合伙人所需充值
    var up_partner_lv2_need_money: Int = 0,// 晋升正式合伙人所需充值
)
