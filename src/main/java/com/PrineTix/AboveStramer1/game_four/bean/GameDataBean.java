package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * The player's role in the game: server name, level, nickname and id.
 */
public class GameDataBean {
    private String qu_name;
    private String level;
    private String nick_name;
    private String uid;

    public String getQu_name() {
        return qu_name;
    }

    public String getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUid() {
        return uid;
    }
}
