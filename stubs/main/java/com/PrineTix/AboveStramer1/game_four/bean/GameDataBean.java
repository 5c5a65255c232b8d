// Step 5 placeholder for game_four.bean.GameDataBean (Step 4 writes it) so the drawer compiles.
// Delete this file when Step 4's GameDataBean is in the build.
package com.PrineTix.AboveStramer1.game_four.bean;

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
