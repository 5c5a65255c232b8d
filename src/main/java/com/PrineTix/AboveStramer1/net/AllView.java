package com.PrineTix.AboveStramer1.net;

public interface AllView {
    /**
     * Single untyped callback for any result, so receivers must cast object.
     */
    void callBack(Object object, String mark);
}
