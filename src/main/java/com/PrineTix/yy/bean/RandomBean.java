package com.PrineTix.yy.bean;

/**
 * The answer YYUtilsDataManager parses for its request; its members come with the screens that read them.
 */
public class RandomBean {
}
