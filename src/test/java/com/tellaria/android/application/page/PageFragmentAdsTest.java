/*
 * Checks the page cells for ads, Outbrain recommendations and the rating banner on Home. Each test
 * runs the splash and opens Home with openHome(), which stores the page RecyclerView in the list
 * field and waits for at least five models. It then finds a model by class with model() and lays
 * out that model's view with cell(). Both helpers read list, so openHome must run first in every
 * test. The rating tests first use atSession() to move the stored session counter forward to the
 * session at which the banner is expected.
 */
package com.tellaria.android.application.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tellaria.android.AppRun;
import com.tellaria.android.R;
import com.tellaria.android.application.consent.outbrain.OutbrainManager;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.page.model.AdModel;
import com.tellaria.android.application.page.model.OutbrainModel;
import com.tellaria.android.application.page.model.SmartBanner;
import com.tellaria.android.preferences.AppPreferences;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentAdsTest {

    @Rule public final AppRun.Server server = new AppRun.Server();
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Page list of the Home opened last: openHome replaces it, and model and cell read it.
     */
    private RecyclerView list;

    @Test
    public void anAdsBlockWithACardAndAFeaturedBlockWithoutAStyleStillShowTheirCells() throws Exception {
        // Two edits of pages/home.json: one style object is removed, which leaves a block with no
        // style, and a simple card is put at the start of the ads block's content.
        ContentServer edited = AppRun.serve(folder.getRoot(),
            "pages/home.json", ",\"style\":{\"theme\":\"light\",\"bg\":\"#F5F0E1\"}", "",
            "pages/home.json", "{\"type\":\"ads\",\"content\":[",
            "{\"type\":\"ads\",\"content\":[{\"type\":\"card\",\"id\":\"c10\",\"title\":\"Stray\",\"template\":\"simple\"},");
        try {
            openHome(AppRun.splash());
            // Waits for the ad model to appear, then checks that the Outbrain model was built as
            // well.
            AppRun.until(() -> model(AdModel.class) != null);
            assertNotNull(model(OutbrainModel.class));
            // The featured block's big card, under the block's title, and its separator.
            List<EpoxyModel<?>> models = ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
            assertNotNull(AppRun.findText(cell(models.get(5)), "Featured"));
            // The separator cell must be laid out and visible even though its block lost its
            // style.
            assertEquals(View.VISIBLE, cell(models.get(6)).getVisibility());
        } finally {
            edited.stop();
        }
    }

    @Test
    public void adCellHoldsAPublisherAdViewWithTheItemsAdUnit() throws Exception {
        openHome(AppRun.splash());
        AdModel model = (AdModel) model(AdModel.class);
        ViewGroup container = cell(model).findViewById(R.id.ad_container);

        // The ad view is the container's first child; its expected unit is the fixed /1/app prefix
        // followed by the model's mpu adUnit.
        PublisherAdView adView = (PublisherAdView) container.getChildAt(0);
        assertEquals("/1/app" + model.getMpu().adUnit, adView.getAdUnitId());
        // The request built for this ad model must target position 1 through the pos key.
        assertEquals("1", model.buildAdRequest().getCustomTargeting().getString("pos"));
    }

    @Test
    public void outbrainCellListsTheRecommendations() throws Exception {
        // What the splash does once Didomi is ready (the stand-in structure leaves Didomi off).
        OutbrainManager.setPublisherId("KEY");
        OutbrainManager.setConsent(true);
        OutbrainManager.init(RuntimeEnvironment.getApplication());
        Activity home = openHome(AppRun.splash());
        ViewGroup items = cell(model(OutbrainModel.class)).findViewById(R.id.outbrain_linear);
        // Recommendations fill in after the cell is bound, so the test waits for a title view
        // before counting rows.
        AppRun.until(() -> items.findViewById(R.id.outbrain_list_item_title) != null);

        assertEquals(2, items.getChildCount());
        assertEquals("Markets close higher", ((TextView) items.getChildAt(1).findViewById(R.id.outbrain_list_item_title)).getText().toString());
        assertEquals("Recommended - Travel Site", ((TextView) items.getChildAt(0).findViewById(R.id.outbrain_list_item_source)).getText().toString());

        // Clicking the first recommendation must start an activity whose data is that
        // recommendation's link.
        items.getChildAt(0).performClick();
        assertEquals("https://travel.example.com/ten-places", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void likeThenRateNowOpensTheStoreAndRecordsRated() throws Exception {
        // At session 3 the banner is expected; the like button followed by the dialog's positive
        // button is the Rate now path.
        atSession(3);
        Activity home = openHome(AppRun.splash());
        cell(model(SmartBanner.class)).findViewById(R.id.like_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tellaria.android", store.getDataString());
        // The rated flag is stored as 1; reading it with default 0 tells a recorded rating apart
        // from an unset key.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("app_rated_key", 0));
    }

    @Test
    public void laterShowsTheBannerAgainOnlyAtTheNextRatingSession() throws Exception {
        AppPreferences preferences = atSession(3);
        Intent intent = AppRun.splash();
        openHome(intent);
        cell(model(SmartBanner.class)).findViewById(R.id.like_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRun.idle();
        assertNull(model(SmartBanner.class));

        // From session 3, nine increments cover sessions 4 to 12, and none of them is due. One
        // more increment brings the counter to 13, and reopening Home shows the banner again with
        // its like and dislike buttons.
        for (int session = 4; session <= 12; session++) {
            preferences.incrementSessionNumber();
            assertFalse(preferences.shouldShowRating());
        }
        preferences.incrementSessionNumber();
        // Reuses the same Home intent instead of running the splash again.
        openHome(intent);
        View banner = cell(model(SmartBanner.class));
        assertEquals(View.VISIBLE, banner.findViewById(R.id.like_dislike_buttons).getVisibility());
    }

    /**
     * The Application counted session 1 as it started; each further start counts one more.
     */
    private static AppPreferences atSession(int session) {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Increments the stored counter until it reaches session, so going from 1 to 3 takes two
        // increments; a counter already at or past session is left as it is.
        while (preferences.getSessionNumber() < session) {
            preferences.incrementSessionNumber();
        }
        return preferences;
    }

    private Activity openHome(Intent intent) throws Exception {
        // Each call builds a new Home and replaces list, so model and cell then act on the latest
        // Home.
        Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        list = home.findViewById(R.id.page_recyclerview);
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        return home;
    }

    /**
     * Returns the first model in adapter order that is an instance of type, or null when there is
     * none. The Later test relies on that null to see that the banner is gone.
     */
    private EpoxyModel<?> model(Class<?> type) {
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
            if (type.isInstance(model)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Scrolls the model's cell into view and lays it out.
     */
    private View cell(EpoxyModel<?> model) throws Exception {
        // Up to 20 rounds of scrolling and idling, until a holder exists for the model's position.
        // If one never appears, the last lookup returns null and reading itemView throws.
        int position = ((EpoxyControllerAdapter) list.getAdapter()).getModelPosition(model);
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollToPosition(position);
            AppRun.idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
