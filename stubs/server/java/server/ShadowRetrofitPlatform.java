package server;

// Part of the host set-up for the start and every test (robolectric.properties names it): the phone's
// main-thread delivery of Retrofit callbacks, which this JVM host lacks.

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
