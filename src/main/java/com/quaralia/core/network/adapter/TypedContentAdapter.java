/*
 * Reads and writes the polymorphic PageContent type by dispatching on a "type" field. On reading,
 * the whole JSON value is buffered into a map and its "type" string selects a concrete model
 * class. Moshi's adapter for that class then decodes the same map. Writing picks the concrete
 * adapter from the value's runtime class. Unrecognised or malformed input reads as null instead of
 * raising an error.
 */
package com.quaralia.core.network.adapter;

import com.quaralia.core.model.page.content.Article;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.page.content.ArticleHeader;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.Chip;
import com.quaralia.core.model.page.content.DfpMpu;
import com.quaralia.core.model.page.content.Html;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.SmartBanner;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public final class TypedContentAdapter extends JsonAdapter<PageContent> {
    /**
     * The exact-type check matters: when fromJson asks the same Moshi for the Card or Article
     * adapter, this factory declines those types, so the lookup reaches their own adapters instead
     * of coming back here.
     */
    public static final  JsonAdapter.Factory FACTORY = (type, annotations, moshi) -> {
        if (type != PageContent.class) {
            return null;
        }
        return new TypedContentAdapter(moshi);
    };

    private final Moshi parser;

    private TypedContentAdapter(Moshi parser) {
        this.parser = parser;
    }

    @Override public PageContent fromJson(JsonReader jsonReader) throws IOException {
        // Reading the entire value first moves the reader past it even when null is returned, and
        // gives a map that a second adapter can decode with fromJsonValue.
        Object json = jsonReader.readJsonValue();

        // Arrays, strings, numbers and JSON null are not content objects and read as null.
        if (!(json instanceof Map)) {
            return null;
        }
        Map<String, Object> jsonValue = (Map<String, Object>) json;
        // Without a discriminator no concrete class can be chosen, so the item reads as null.
        if (!jsonValue.containsKey("type")) {
            return null;
        }

        // The type value is cast to String, so it must be a JSON string; the "type" entry stays in
        // the map handed to the concrete adapter.
        switch ((String)jsonValue.get("type")) {
            // Both "videoarticle" and "card" decode to Card. A new content type needs a case here
            // and a matching branch in toJson.
            case "videoarticle":
                JsonAdapter<Card> cardAdapter = parser.adapter(Card.class);
                return cardAdapter.fromJsonValue(jsonValue);
            case "card":
                JsonAdapter<Card> cardDtoAdapter = parser.adapter(Card.class);
                return cardDtoAdapter.fromJsonValue(jsonValue);
            case "dfp-mpu":
                JsonAdapter<DfpMpu> dfpMpuAdapter = parser.adapter(DfpMpu.class);
                return dfpMpuAdapter.fromJsonValue(jsonValue);
            case "outbrain-widget":
                JsonAdapter<Outbrain> outbrainAdapter = parser.adapter(Outbrain.class);
                return outbrainAdapter.fromJsonValue(jsonValue);
            case "article":
                JsonAdapter<Article> articleDtoAdapter = parser.adapter(Article.class);
                return articleDtoAdapter.fromJsonValue(jsonValue);
            case "article-header":
                JsonAdapter<ArticleHeader> articleHeaderDtoAdapter = parser.adapter(ArticleHeader.class);
                return articleHeaderDtoAdapter.fromJsonValue(jsonValue);
            case "article-body":
                JsonAdapter<ArticleBody> articleBodyDtoAdapter = parser.adapter(ArticleBody.class);
                return articleBodyDtoAdapter.fromJsonValue(jsonValue);
            case "chips":
                JsonAdapter<Chip> chipDtoAdapter = parser.adapter(Chip.class);
                return chipDtoAdapter.fromJsonValue(jsonValue);
            case "webview":
                JsonAdapter<Html> htmlDtoAdapter = parser.adapter(Html.class);
                return htmlDtoAdapter.fromJsonValue(jsonValue);
            case "smartbanner":
                JsonAdapter<SmartBanner> smartBannerDtoAdapter = parser.adapter(SmartBanner.class);
                return smartBannerDtoAdapter.fromJsonValue(jsonValue);
            // Any other type string reads as null instead of raising an error, so the enclosing
            // document still parses.
            default:
                return null;
        }
    }

    /**
     * Branches are tested in order by runtime class; a value matching none of them, including
     * null, writes nothing to the writer.
     */
    @Override public void toJson(JsonWriter jsonWriter, PageContent value) throws IOException {
        if (value instanceof Card) {
            JsonAdapter<Card> cardAdapter = parser.adapter(Card.class);
            cardAdapter.toJson(jsonWriter, (Card) value);
        } else if (value instanceof DfpMpu) {
            JsonAdapter<DfpMpu> dfpMpuAdapter = parser.adapter(DfpMpu.class);
            dfpMpuAdapter.toJson(jsonWriter, (DfpMpu) value);
        } else if (value instanceof Outbrain) {
            JsonAdapter<Outbrain> outbrainAdapter = parser.adapter(Outbrain.class);
            outbrainAdapter.toJson(jsonWriter, (Outbrain) value);
        } else if (value instanceof Article) {
            JsonAdapter<Article> articleDtoAdapter = parser.adapter(Article.class);
            articleDtoAdapter.toJson(jsonWriter, (Article) value);
        } else if (value instanceof ArticleHeader) {
            JsonAdapter<ArticleHeader> articleHeaderDtoAdapter = parser.adapter(ArticleHeader.class);
            articleHeaderDtoAdapter.toJson(jsonWriter, (ArticleHeader) value);
        } else if (value instanceof ArticleBody) {
            JsonAdapter<ArticleBody> articleBodyDtoAdapter = parser.adapter(ArticleBody.class);
            articleBodyDtoAdapter.toJson(jsonWriter, (ArticleBody) value);
        } else if (value instanceof Chip) {
            JsonAdapter<Chip> chipDtoAdapter = parser.adapter(Chip.class);
            chipDtoAdapter.toJson(jsonWriter, (Chip) value);
        } else if (value instanceof Html) {
            JsonAdapter<Html> htmlDtoAdapter = parser.adapter(Html.class);
            htmlDtoAdapter.toJson(jsonWriter, (Html) value);
        } else if (value instanceof SmartBanner) {
            JsonAdapter<SmartBanner> smartBannerDtoAdapter = parser.adapter(SmartBanner.class);
            smartBannerDtoAdapter.toJson(jsonWriter, (SmartBanner) value);
        }
    }
}
