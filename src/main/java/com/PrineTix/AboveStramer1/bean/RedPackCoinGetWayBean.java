package com.PrineTix.AboveStramer1.bean;

/**
 * One way to earn dividend coins: its icon, title, reward text and whether it is done.
 */
public class RedPackCoinGetWayBean {
    private final int icon;
    private final String title;
    private final String desc;
    private final boolean done;

    public RedPackCoinGetWayBean(int icon, String title, String desc, boolean done) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.done = done;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isDone() {
        return done;
    }
}
