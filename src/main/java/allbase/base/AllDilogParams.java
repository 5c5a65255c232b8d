package allbase.base;

/**
 * What a dialog hands back to its AllDialogMark: mark says which action, t an optional value.
 */
public class AllDilogParams {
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
