package allbase.m;

/**
 * Event carrying the JSON text a web page sent.
 */
public class GameEvent {
    private String msg;

    public GameEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
