package sdk;

/**
 * Build channel values, filled from assets/ads.json at start (SplashActivity).
 */
public class Constant {
    public static String MARKET_NAME = "";
    public static String anchor_identity = "";
    public static String CHANNEL = "";
}
