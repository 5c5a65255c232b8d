/*
 * RxtimeUtil calls this on the main thread with each timer tick value.
 */
package allbase.base.nethttptool;

public interface RxNext {
    void next(Object obj);
}
