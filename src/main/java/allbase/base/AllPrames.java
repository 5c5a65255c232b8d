package allbase.base;

/**
 * Carrier posted on the EventBus and handed back by presenters: mark says what it is, t holds the payload.
 */
public class AllPrames {
    private int mark;
    private Object t;

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }
}
