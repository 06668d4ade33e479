package com.tellaria.android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellaria.android.application.splash.SplashScreenActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;

import stubs.content.ContentServer;

/**
 * Runs for the tests: serves the content stand-in (or a copy with a test's own edits), starts the
 * providers, follows the splash screen to the screen it opens and waits on the main looper.
 */
public final class AppRun {

    /** Copies stubs/content into dir, applies each (file, text, replacement) edit, serves the copy. */
    public static ContentServer serve(File dir, String... edits) throws Exception {
        Path from = new File("stubs/content").toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path to = dir.toPath().resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(to); else Files.copy(path, to);
            }
        }
        for (int i = 0; i < edits.length; i += 3) {
            Path file = dir.toPath().resolve(edits[i]);
            String text = new String(Files.readAllBytes(file), UTF_8);
            if (!text.contains(edits[i + 1])) throw new IllegalArgumentException(edits[i] + " lacks " + edits[i + 1]);
            Files.write(file, text.replace(edits[i + 1], edits[i + 2]).getBytes(UTF_8));
        }
        ContentServer server = new ContentServer(dir);
        start(server);
        return server;
    }

    /** Starts the server on a free port, points the app at it and starts the providers. */
    public static void start(ContentServer server) throws Exception {
        System.setProperty("content.api.url", server.start(0));
        StartApp.startProviders();
    }

    /** Starts the splash screen and returns the intent it opens once the structure is loaded. */
    public static Intent splash() throws InterruptedException {
        return awaitNextActivity(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** Waits up to 5 s for the activity to start another; returns its intent (null if none came). */
    public static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, 5 s at most; returns whether it holds. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    /** Lets background work go on for 100 ms, then runs what it posted to the main looper. */
    public static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under view (itself included) whose text is exactly text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest parent that listens for clicks. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The content stand-in on stubs/content as a rule: started for each test as start does, stopped after. */
    public static final class Server extends ContentServer implements TestRule {

        public Server() {
            super(new File("stubs/content"));
        }

        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    AppRun.start(Server.this);
                    try {
                        test.evaluate();
                    } finally {
                        stop();
                    }
                }
            };
        }
    }
}
