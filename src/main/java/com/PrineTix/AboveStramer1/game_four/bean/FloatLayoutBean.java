package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Event posted when the floating button is tapped.
 */
public class FloatLayoutBean {
}
