package com.tellaria.android.application.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.quaralia.core.model.TypedUrl;
import com.tellaria.android.R;
import com.tellaria.android.StartApp;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.page.model.CardSimpleModel;
import com.tellaria.android.application.splash.SplashScreenActivity;
import com.tellaria.android.application.sub.SubActivity;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.content.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    private final ContentServer server = new ContentServer(new File("stubs/content"));
    private Intent homeIntent;

    @Before
    public void setUp() throws Exception {
        System.setProperty("content.api.url", server.start(0));
        StartApp.startProviders();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            idle();
        }
        homeIntent = shadowOf(splash).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomePagesBlocksBecomeCells() throws Exception {
        RecyclerView list = pageList(Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get(), 14, "CardSimpleModel:cell_card_simple");

        assertEquals(Arrays.asList(
            "CardSimpleModel:cell_card_big", "CardSimpleModel:cell_card_simple", "CardSimpleModel:cell_card_text",
            "CarouselCellModel", "ChipsHeaderModel", "CardSimpleModel:cell_card_big", "SeparatorModelBuilder",
            "GridModel2", "AdModelBuilder", "OutbrainModel2", "ArticleEpoxyModel", "WebViewEpoxyModel",
            "CardSimpleModel:cell_card_simple", "CardSimpleModel:cell_card_simple"), cells(list));
    }

    @Test
    public void aFailedPageShowsTheErrorCellAndRetryLoadsIt() throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        RecyclerView list = pageList(home, 1, "ErrorCellModel");
        assertEquals(Arrays.asList("ErrorCellModel"), cells(list));

        server.start(port);
        list.findViewById(R.id.error_retry).performClick();
        assertEquals(14, cells(pageList(home, 14, "CardSimpleModel:cell_card_simple")).size());
    }

    @Test
    public void scrollingToTheEndLoadsPage2() throws Exception {
        TypedUrl wires = TypedUrl.builder().url("/pages/wires").type(TypedUrl.UrlType.PAGE).pageType(TypedUrl.PageType.SUMMARY).build();
        FragmentActivity sub = Robolectric.buildActivity(SubActivity.class, SubActivity.createIntent(RuntimeEnvironment.getApplication(), wires)).setup().get();
        RecyclerView list = pageList(sub, 13, "LoadingModel2");
        assertEquals("LoadingModel2", cells(list).get(12));

        list.scrollBy(0, 100000);
        assertEquals(Collections.nCopies(14, "CardSimpleModel:cell_card_simple"), cells(pageList(sub, 14, "CardSimpleModel:cell_card_simple")));
    }

    /**
     * The activity's page list once it holds the given number of cells, the given one last (or after 5 s).
     */
    private static RecyclerView pageList(FragmentActivity activity, int cellCount, String lastCell) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.page_recyclerview);
        for (int i = 0; i < 50 && (list == null || cells(list).size() != cellCount || !cells(list).get(cellCount - 1).equals(lastCell)); i++) {
            idle();
            list = activity.findViewById(R.id.page_recyclerview);
        }
        return list;
    }

    private static List<String> cells(RecyclerView list) {
        List<String> cells = new ArrayList<>();
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
            cells.add(model.getClass().getSimpleName() + (model instanceof CardSimpleModel
                ? ":" + list.getResources().getResourceEntryName(model.getLayout()) : ""));
        }
        return cells;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
