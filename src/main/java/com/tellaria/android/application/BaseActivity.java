package com.tellaria.android.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.tellaria.android.application.base.LifecycleTransformer;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.VideoPlayerBase;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Base of the app's activities: injected by dagger-android before onCreate, holds the presenter,
 * hands the injector on to its fragments, and lets a fullscreen player take the back press.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements HasAndroidInjector {

    protected P presenter;

    protected AppPreferences preferences;

    DispatchingAndroidInjector<Object> androidInjector;

    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    /**
     * While set, the back press goes to it (a fullscreen player leaves fullscreen) instead of
     * closing the screen.
     */
    private VideoPlayerBase.PlayerListener backPressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleEvents.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleEvents.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * Ends the stream at the lifecycle event that closes the current one (see LifecycleTransformer).
     */
    public <T> LifecycleTransformer<T> createTransformer() {
        return LifecycleTransformer.bind(lifecycleEvents, lifecycleEvents.getValue());
    }

    public void setBackPressHandler(VideoPlayerBase.PlayerListener handler) {
        backPressHandler = handler;
    }

    public void clearBackPressHandler() {
        backPressHandler = null;
    }

    @Override
    public void onBackPressed() {
        if (backPressHandler != null) {
            backPressHandler.toggleFullscreen(null);
        } else {
            super.onBackPressed();
        }
    }

    protected void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
