package com.PrineTix.AboveStramer1.game_four.bean.red;

/**
 * Red-packet list answer; RedpacketListActivity only clears its list on it.
 */
public class RedListBean {
}
