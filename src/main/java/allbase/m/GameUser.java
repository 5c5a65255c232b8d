/*
 * Holds the signed-in user's fields. Gson reads and writes them by field name in UserDataManager,
 * so renaming a field changes its JSON key, and data saved under the old name no longer loads into
 * it. Every field is a String and stays null until it is set or loaded.
 */
package allbase.m;

/**
 * The signed-in user, saved by UserDataManager.
 */
public class GameUser {
    private String id;
    /**
     * This is the value UserDataManager.getToken returns.
     */
    private String token;
    /**
     * A separate field from token; UserDataManager.getToken does not read it.
     */
    private String userToken;
    private String nickname;
    private String head_img;
    private String game_url;
    private String accountname;
    private String unionid;
    /**
     * Held as text like the others; Gson also accepts a JSON number here and stores its digits, so
     * any arithmetic needs parsing first.
     */
    private String total_income;
    private String is_show_share_coin_service;
    private String is_join_group;
    private String is_bind_wechat_mp;
    private String channel;
    private String sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getIs_show_share_coin_service() {
        return is_show_share_coin_service;
    }

    public void setIs_show_share_coin_service(String is_show_share_coin_service) {
        this.is_show_share_coin_service = is_show_share_coin_service;
    }

    public String getIs_join_group() {
        return is_join_group;
    }

    public void setIs_join_group(String is_join_group) {
        this.is_join_group = is_join_group;
    }

    public String getIs_bind_wechat_mp() {
        return is_bind_wechat_mp;
    }

    public void setIs_bind_wechat_mp(String is_bind_wechat_mp) {
        this.is_bind_wechat_mp = is_bind_wechat_mp;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
