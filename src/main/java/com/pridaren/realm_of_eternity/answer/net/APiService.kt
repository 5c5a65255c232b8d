/*
 * Declares Retrofit form-encoded POST endpoints for phone login, SMS code sending and
 * registration. Each one returns a Call wrapping an ApiResponse with untyped data.
 */
package com.pridaren.realm_of_eternity.answer.net

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface APiService {

    companion object{
        const val SERVER_URL = "https://server.example/api/"
    }
    /**
     * 登录或者注册
     * @param mobile 手机号
     * @param para 密码；或者 验证码
     */
    @POST("Phone/phone_login")
    @FormUrlEncoded
    fun login(
        @Field("mobile")
        mobile: String, @Field("para") para: String, @Field("type") type: String = "0"
    ): Call<ApiResponse<Any>>

    /**
     * The type field defaults to "1" here, while login's defaults to "0".
     */
    @POST("Sendsms/index")
    @FormUrlEncoded
    fun sendSmsCode(@Field("phone_number") phone_number: String, @Field("type") type: String = "1"): Call<ApiResponse<Any>>

    /**
     * code defaults to an empty string, so registration can be sent without a code.
     */
    @POST("Phone/phone_reg")
    @FormUrlEncoded
    fun register(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("code") code: String = ""
    ): Call<ApiResponse<Any>>
}
