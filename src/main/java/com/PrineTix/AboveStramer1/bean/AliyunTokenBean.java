package com.PrineTix.AboveStramer1.bean;

/**
 * Login answer (phone or WeChat channel): tokens and game entry of the user.
 */
public class AliyunTokenBean {
    private String user_token;
    private String token;
    private String game_url;
    private String channel;
    private String sign;

    public String getUser_token() {
        return user_token;
    }

    public String getToken() {
        return token;
    }

    public String getGame_url() {
        return game_url;
    }

    public String getChannel() {
        return channel;
    }

    public String getSign() {
        return sign;
    }
}
