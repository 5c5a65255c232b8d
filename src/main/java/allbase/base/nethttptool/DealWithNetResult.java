package allbase.base.nethttptool;

/**
 * Gets the result a presenter loaded.
 */
public interface DealWithNetResult<T> {
    void loadOneData(T rs);
}
