/*
 * Holds one version record as a data class; every field has a default, with extra starting at "0"
 * rather than empty.
 */
package com.PrineTix.AboveStramer1.bean.sdk

data class VersionInfoBean(
    var id: String = "",
    var device: String = "",
    var version: String = "",
    var app_name: String = "",
    var is_show: Int = 0,
    var string0: String = "",
    var string1: String = "",
    var string2: String = "",
    var create_time: String = "",
    var update_time: String = "",
    var app: String = "",
    var extra: String = "0"
)
