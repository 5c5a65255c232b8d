package com.PrineTix.AboveStramer1.bean;

/**
 * Event posted when a balance changed and its views should reload.
 */
public class UpdateMoneyBean {
}
