// Part of the stand-in for the Aliyun phone-number sign-in SDK (gatewayauth), which cannot be had here:
// told the result of a token request, as a TokenRet JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
