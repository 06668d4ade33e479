package com.tellaria.android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tellaria.android.application.splash.SplashScreenActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

import stubs.content.ContentServer;

/**
 * Runs for the tests: serves a copy of the content stand-in with a test's own edits, starts the
 * providers and follows the splash screen to the screen it opens.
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
        System.setProperty("content.api.url", server.start(0));
        StartApp.startProviders();
        return server;
    }

    /** Starts the splash screen and returns the intent it opens once the structure is loaded. */
    public static Intent splash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
