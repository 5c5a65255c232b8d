package com.PrineTix.AboveStramer1.shop.bean

/**
 * 商城首页: the goods the home page lists.
 */
data class HomeBean(var code: Int = -1, var msg: String = "", var data: List<Goods>? = null) {
    data class Goods(var id: Int = 0, var name: String = "", var price: String = "")
}
