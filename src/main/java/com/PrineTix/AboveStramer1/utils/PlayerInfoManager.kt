/*
 * Holds a single process-wide, mutable player info object, which stays null until some code
 * assigns it.
 */
package com.PrineTix.AboveStramer1.utils

import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean

object PlayerInfoManager {
    var playerInfo: PlayerInfoBean? = null
}
