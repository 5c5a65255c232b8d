package allbase.m;

/**
 * JSON a web page sends to the app: {"type": ...}.
 */
public class WebViewBean {
    private String type;

    public String getType() {
        return type;
    }
}
