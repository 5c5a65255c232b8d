package com.PrineTix.yy.bean;

import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagConfigBean;

/**
 * The red-bag config answer: {code, data: the level config, whose random_red_bag fills the random card}.
 */
public class RandomBean {
    private LevelRedBagConfigBean data;

    public LevelRedBagConfigBean getData() {
        return data;
    }
}
