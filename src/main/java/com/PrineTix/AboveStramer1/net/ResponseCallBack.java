/*
 * success receives the parsed T; error receives a message string.
 */
package com.PrineTix.AboveStramer1.net;

public interface ResponseCallBack<T> {

    void success(T data);

    void error(String error);
}
