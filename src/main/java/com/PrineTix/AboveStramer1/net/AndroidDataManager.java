/*
 * Holds one shared instance, created on the first getInstance call; the private constructor leaves
 * getInstance as the only way to get it.
 */
package com.PrineTix.AboveStramer1.net;

public class AndroidDataManager {
    private AndroidDataManager() {

    }

    private static AndroidDataManager _instance = null;

    public static AndroidDataManager getInstance() {
        if (_instance == null) {
            _instance = new AndroidDataManager();
        }
        return _instance;
    }


}
