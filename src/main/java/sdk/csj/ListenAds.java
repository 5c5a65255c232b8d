/*
 * Callback interface with a single method, onADExposure, which takes and returns nothing.
 */
package sdk.csj;

public interface ListenAds {
    void onADExposure();
}
