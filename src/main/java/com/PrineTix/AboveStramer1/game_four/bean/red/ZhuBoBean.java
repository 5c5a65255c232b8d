package com.PrineTix.AboveStramer1.game_four.bean.red;

/**
 * Anchor red-pack withdrawal entry; the anchor withdrawal screen only declares a field of it.
 */
public class ZhuBoBean {
}
