/*
 * Declares an empty class; it has no fields or methods.
 */
package com.PrineTix.AboveStramer1.shop.bean;

public class CateGoodListBean {
}
