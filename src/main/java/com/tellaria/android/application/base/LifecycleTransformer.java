package com.tellaria.android.application.base;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Ends a stream at the lifecycle event that closes the one it was composed in (a stream composed
 * in onResume ends at onPause, in onStart at onStop, otherwise at onDestroy). An Observable or a
 * Maybe then completes; a Single fails with a CancellationException.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T> {

    private final Observable<Lifecycle.Event> end;

    private LifecycleTransformer(Observable<Lifecycle.Event> end) {
        this.end = end;
    }

    /**
     * events replays the last event of the host (a BehaviorSubject fed from its callbacks).
     */
    public static <T> LifecycleTransformer<T> bind(Observable<Lifecycle.Event> events, Lifecycle.Event last) {
        final Lifecycle.Event closing;
        if (last == Lifecycle.Event.ON_RESUME) {
            closing = Lifecycle.Event.ON_PAUSE;
        } else if (last == Lifecycle.Event.ON_START || last == Lifecycle.Event.ON_PAUSE) {
            closing = Lifecycle.Event.ON_STOP;
        } else {
            closing = Lifecycle.Event.ON_DESTROY;
        }
        return new LifecycleTransformer<>(events.filter(event -> event == closing));
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(end);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.takeUntil(end.firstOrError());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.takeUntil(end.firstElement());
    }
}
