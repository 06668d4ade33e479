/*
 * Checks that cell models bound to a reused EpoxyViewHolder show or hide their views according to
 * the data of the model bound last. bound() builds a view from the model's layout and binds it.
 * rebind() unbinds the holder and binds the next model to the same views, as a list does while
 * scrolling. parse() fills the models from JSON with the app's Moshi instance, after turning
 * single quotes into double quotes. Every model shares one AppPreferences.
 */
package com.tellaria.android.application.page.model;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.page.content.ArticleHeader;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents;
import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.network.MoshiFactory;
import com.tellaria.android.preferences.AppPreferences;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cells bound to a holder that a list reuses, as it does while scrolling.
 */
@RunWith(RobolectricTestRunner.class)
public class CellModelsTest {

    /**
     * Parent handed to buildView and to the holder; the built views are never added to it.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final AppPreferences settings = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void anArticleShowsTheSummaryContributorsAndFeaturedThatTheArticleBeforeLacked() throws Exception {
        // The first header lacks a summary, contributors and a featured part; after the holder is
        // rebound to a header that has them, all three views must be visible.
        EpoxyViewHolder header = bound(header("{'type':'article-header','title':'Before'}"));
        rebind(header, header("{'type':'article-header','title':'After','summary':'In short','contributors':'Staff',"
            + "'featured':{'text':'With our partner'}}"));
        ArticleHeaderModel.Holder headerViews = (ArticleHeaderModel.Holder) header.getHolder();
        assertEquals(View.VISIBLE, headerViews.summary.getVisibility());
        assertEquals(View.VISIBLE, headerViews.contributors.getVisibility());
        assertEquals(View.VISIBLE, headerViews.featuredContainer.getVisibility());

        EpoxyViewHolder body = bound(body("{'type':'article-body','text':'<p>Before</p>'}"));
        // The same check for the body: contributors missing at first must show after the rebind.
        rebind(body, body("{'type':'article-body','text':'<p>After</p>','contributors':'Staff'}"));
        assertEquals(View.VISIBLE, ((ArticleBodyModel.Holder) body.getHolder()).contributors.getVisibility());
    }

    @Test
    public void aFeaturedBigCardBoundAgainOpensItsPageOnceAndOfflineACardWithoutLinkBinds() throws Exception {
        PublishSubject<UrlHolder> navigation = PublishSubject.create();
        TestObserver<UrlHolder> opened = navigation.test();
        // A featured block whose single big card links to an article page, shown with the
        // data-saving big layout and with offline mode set on the model.
        CardSimpleModel card = card("{'type':'featuredcard','title':'Featured','content':[{'type':'card','id':'c6',"
            + "'title':'In focus','template':'big','link':{'url':'/pages/article/a2','type':'page'}}]}", R.layout.cell_card_big_data_saving)
            .setUrlObserver(navigation).setOfflineMode(true);
        // After the same card is bound twice on one holder, one click must emit exactly one link.
        EpoxyViewHolder holder = rebind(bound(card), card);
        holder.itemView.performClick();
        opened.assertValueCount(1);

        // Offline mode is also set in the shared preferences, and a card without a link must still
        // bind with its unavailable image gone.
        settings.setOfflineMode(true);
        EpoxyViewHolder unlinked = bound(card("{'type':'articleslist','content':[{'type':'card','id':'c1','title':'No link',"
            + "'template':'simple'}]}", R.layout.cell_card_simple_data_saving));
        assertEquals(View.GONE, ((CardModel.Holder) unlinked.getHolder()).isUnavailableImage.getVisibility());
    }

    private ArticleHeaderEpoxyModel header(String json) throws IOException {
        ArticleHeaderEpoxyModel model = new ArticleHeaderEpoxyModel();
        model.header = parse(ArticleHeader.class, json);
        model.settings = settings;
        return model;
    }

    private ArticleBodyModelBuilder body(String json) throws IOException {
        ArticleBodyModelBuilder model = new ArticleBodyModelBuilder();
        model.body = parse(ArticleBody.class, json);
        model.settings = settings;
        return model;
    }

    /** The model of the block's first card, with the given layout. */
    private CardSimpleModel card(String block, int layout) throws IOException {
        TypedContents contents = parse(TypedContents.class, block);
        // The block becomes the card's parent and its first content item becomes the card; the
        // cast fails if that item is not a Card.
        return new CardSimpleModel().setParent(contents).setCard((Card) contents.content.get(0))
            .setConfigurationRepository(settings).setLayout(layout);
    }

    /** A list's holder made for the model's layout and bound to it. */
    private EpoxyViewHolder bound(EpoxyModel<?> model) {
        // The view comes from the model's own layout; null and the empty list mean no previously
        // bound model and no payloads.
        EpoxyViewHolder holder = new EpoxyViewHolder(parent, model.buildView(parent), false);
        holder.bind(model, null, Collections.emptyList(), 0);
        return holder;
    }

    /** The holder let go by its model and bound to the next one. */
    private static EpoxyViewHolder rebind(EpoxyViewHolder holder, EpoxyModel<?> model) {
        holder.unbind();
        holder.bind(model, null, Collections.emptyList(), 0);
        return holder;
    }

    private static <T> T parse(Class<T> type, String json) throws IOException {
        // Every single quote becomes a double quote, so values in these strings must not contain
        // an apostrophe.
        return MoshiFactory.provideMoshi().adapter(type).fromJson(json.replace('\'', '"'));
    }
}
