/*
 * Holds one page of a paged list of game servers, with paging counts and server entries.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class GameServerBean(
    var `page`: Int = 0,
    var page_count: Int = 0,
    var `data`: List<Data> = emptyList(),
    var total_count: Int = 0,
    var total_page: Int = 0
) {
    /**
     * One server entry; select_status starts false unless set.
     */
    data class Data(
        var server_name: String = "",
        var server_id: String = "",
        var select_status: Boolean = false
    )
}
