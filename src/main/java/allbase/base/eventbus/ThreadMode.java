package allbase.base.eventbus;

public enum ThreadMode {
    /** Called on the thread that posts. */
    POSTING,
    /** Called on the main thread. */
    MAIN
}
