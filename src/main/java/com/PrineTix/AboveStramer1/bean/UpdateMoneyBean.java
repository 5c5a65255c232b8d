package com.PrineTix.AboveStramer1.bean;

/**
 * Event posted after a random red bag is opened: the balances have changed.
 */
public class UpdateMoneyBean {
}
