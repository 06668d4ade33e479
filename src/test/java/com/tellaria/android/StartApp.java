package com.tellaria.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import stubs.content.ContentServer;

/**
 * The host's part of a run (the README's start command): starts the content stand-in, then the app
 * as Android would: the Application and the content providers from the manifest (Robolectric makes
 * no providers, so they come right after the Application here), then the launcher intent. It follows
 * the app to each activity it opens, saving a screenshot of each in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startContentServer() throws Exception {
        System.setProperty("content.api.url", new ContentServer(new File("stubs/content")).start(0));
    }

    /**
     * Creates the manifest's content providers, highest initOrder first, as Android does at start.
     */
    public static void startProviders() throws Exception {
        // This host has no Google Play services: binding to its advertising id service fails, as
        // on a device without them (the Facebook SDK would wait on that bind for good).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
            RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @Test
    public void run() throws Exception {
        startProviders();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int step = 1; intent != null && step <= 10; step++) {
            Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = AppRun.awaitNextActivity(activity);
            save(activity.getWindow().getDecorView(),
                new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
