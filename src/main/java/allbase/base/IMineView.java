/*
 * Declares one call, goToOnlineActivity, with no arguments or result.
 */
package allbase.base;

public interface IMineView {
    void goToOnlineActivity();
}
