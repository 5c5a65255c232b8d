package com.pridaren.realm_of_eternity.answer.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device Retrofit delivers Call.enqueue callbacks on the main thread; on the JVM (Robolectric)
 * it picks its plain platform and runs them on OkHttp's thread. This gives it the device's executor.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
