package allbase.m;

/**
 * Result of the slide check a web page sends: {"nc_token", "sig", "sessionid"}.
 */
public class AliSlideBean {
    private String nc_token;
    private String sig;
    private String sessionid;

    public String getNc_token() {
        return nc_token;
    }

    public String getSig() {
        return sig;
    }

    public String getSessionid() {
        return sessionid;
    }
}
