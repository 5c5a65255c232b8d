package allbase.base;

/**
 * Receives the result of a dialog.
 */
public interface AllDialogMark {
    void operateMark(AllDilogParams p);
}
