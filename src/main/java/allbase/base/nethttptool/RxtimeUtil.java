package allbase.base.nethttptool;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Timers whose ticks arrive on the main thread. cancel() stops every timer started here.
 */
public class RxtimeUtil {
    private static final CompositeDisposable disposables = new CompositeDisposable();

    /** Calls next once, ms milliseconds from now. */
    public static void timer(long ms, final RxNext next) {
        disposables.add(Observable.timer(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) {
                        next.next(value);
                    }
                }));
    }

    /** Calls next every ms milliseconds, the first time ms milliseconds from now. */
    public static void interval(long ms, final RxNext next) {
        disposables.add(Observable.interval(ms, ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) {
                        next.next(value);
                    }
                }));
    }

    public static void cancel() {
        disposables.clear();
    }
}
