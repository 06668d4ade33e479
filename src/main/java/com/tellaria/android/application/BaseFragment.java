/*
 * Fragment base that publishes its lifecycle events to a BehaviorSubject, so createTransformer can
 * end Rx streams at the matching closing event. Create, start and resume are emitted after the
 * framework callback. Pause, stop and destroy are emitted before it, so subscribers see the
 * closing event while the fragment is still in that state.
 */
package com.tellaria.android.application;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.tellaria.android.application.base.LifecycleTransformer;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Base of the app's fragments: injected by dagger-android on attach, holds the presenter.
 */
public abstract class BaseFragment<P> extends Fragment {

    protected P presenter;

    /**
     * BehaviorSubject keeps the latest event, which createTransformer reads; before onCreate the
     * subject holds none and getValue returns null.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleEvents.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleEvents.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * Ends the stream at the lifecycle event that closes the current one (see LifecycleTransformer).
     */
    protected <T> LifecycleTransformer<T> createTransformer() {
        // The transformer is bound to the latest event at the time of the call, so the result
        // depends on when in the lifecycle this is called.
        return LifecycleTransformer.bind(lifecycleEvents, lifecycleEvents.getValue());
    }

    protected void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public FragmentActivity getLifecycleActivity() {
        // Null while the fragment is not attached, as getActivity returns.
        return getActivity();
    }
}
