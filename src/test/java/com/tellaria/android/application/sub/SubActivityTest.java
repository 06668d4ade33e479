/*
 * Tests the article pager in SubActivity: opening it from a card on the home screen, loading the
 * page beside the current one, swiping to it with the activity title following, and keeping the
 * pages and each page's fullscreenListener when the activity is recreated. Touch input is built
 * from raw MotionEvents and the main looper is driven by hand. awaitText polls up to 50 times,
 * idling before each try, and gives null if the text never shows, so callers wrap it in
 * assertNotNull.
 */
package com.tellaria.android.application.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.page.PageFragment;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void aTappedArticleCardOpensThePagerOnItAndASwipeShowsTheNextWithItsTitle() throws Exception {
        // The intent from AppRun.splash() is used as home's launch intent.
        Activity home = Robolectric.buildActivity(HomeActivity.class, AppRun.splash()).setup().get();
        AppRun.tap(awaitText(home, "Summit opens in Addis Ababa"));

        Intent intent = AppRun.awaitNextActivity(home);
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        // Opened from the first card, the pager starts at position 0 with its right arrow shown.
        assertEquals(0, sub.pager.getCurrentItem());
        assertEquals(View.VISIBLE, sub.findViewById(R.id.right_arrow_indicator).getVisibility());
        assertNotNull(awaitText(sub, "Summit opens in Addis Ababa"));
        // The next page has loaded beside it; the title is the one of the page in front.
        assertNotNull(awaitText(((Fragment) sub.pagerAdapter.instantiateItem(sub.pager, 1)).getView(), "Rains return to the Sahel"));
        // The title follows the page in front, not the one loaded beside it.
        assertTitle(sub, "Summit opens in Addis Ababa");

        swipeLeft(sub.pager);
        assertEquals(1, sub.pager.getCurrentItem());
        assertTitle(sub, "Rains return to the Sahel");
    }

    @Test
    public void aRecreatedPagerKeepsItsPagesAndTheirLockListener() throws Exception {
        // Called only so the splash has run first; its intent is not used.
        AppRun.splash();
        ArrayList<TypedUrl> links = new ArrayList<>();
        for (String path : new String[] {"/pages/article/a1", "/pages/article/a2"}) {
            links.add(TypedUrl.builder().url(path).type(TypedUrl.UrlType.PAGE).pageType(TypedUrl.PageType.ARTICLE).build());
        }
        // The pager intent gets the link to open, the whole list and start index 1, so the second
        // of the two articles is in front.
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class,
            SubActivity.createPagerIntent(RuntimeEnvironment.getApplication(), links.get(1), links, 1)).setup();
        assertNotNull(awaitText(controller.get(), "Rains return to the Sahel"));

        // recreate() destroys the activity and builds a new one from its saved state, as on a
        // configuration change.
        SubActivity sub = controller.recreate().get();
        assertEquals(2, sub.pager.getAdapter().getCount());
        assertEquals(1, sub.pager.getCurrentItem());
        assertNotNull(awaitText(sub, "Rains return to the Sahel"));
        // Every fragment the manager restored is cast to PageFragment, so any other fragment there
        // fails the test, and each must have its fullscreenListener set on the new instance.
        for (Fragment page : sub.getSupportFragmentManager().getFragments()) {
            assertNotNull(((PageFragment) page).fullscreenListener);
        }
    }

    private static void assertTitle(Activity activity, String title) throws InterruptedException {
        // The wait's result is ignored; the assertEquals after it gives the failure message with
        // both titles.
        AppRun.until(() -> title.contentEquals(activity.getTitle()));
        assertEquals(title, activity.getTitle().toString());
    }

    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth();
        int y = pager.getHeight() / 2;
        // Drags from 10 px inside the right edge to x 10 in ten moves 10 ms apart: on a 200 px
        // pager each move goes 18 px, from x 190 at down to x 10 at the last move and the up.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 10 - i * (w - 20) / 10f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        // The pager sets its page in front once its scroll has ended, as frames are drawn: one
        // takes the scroll to its end, the next one settles it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
    }

    private static View awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    private static View awaitText(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // At most 50 tries; the loop stops as soon as findViewsWithText has added a match.
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            AppRun.idle();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        // Gives the first match, or null after the last try.
        return found.isEmpty() ? null : found.get(0);
    }
}
