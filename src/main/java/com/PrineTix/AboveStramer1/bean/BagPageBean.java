package com.PrineTix.AboveStramer1.bean;

/**
 * Red-packet page answer; GiveRedPacketActivity only keeps it.
 */
public class BagPageBean {
}
