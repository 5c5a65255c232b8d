package com.PrineTix;

/**
 * Market and anchor identity of this build, read from assets/ads.json.
 */
public class AdsBean {
    private String MARKET_NAME;
    private String anchor_identity;

    public String getMARKET_NAME() {
        return MARKET_NAME;
    }

    public String getAnchor_identity() {
        return anchor_identity;
    }
}
