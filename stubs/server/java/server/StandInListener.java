package server;

// Starts the stand-in server (see StandIn) once, before the first test; surefire registers it as a listener.

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StandInListener extends RunListener {

    public StandInListener() {
        StandIn.start();
    }

    @Override
    public void testRunStarted(Description description) {
        StandIn.start();
    }
}
