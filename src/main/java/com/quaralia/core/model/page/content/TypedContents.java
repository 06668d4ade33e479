/*
 * Describes one typed block of page content: a ContentType, a title, a link, a Style and a list of
 * PageContent items. ContentType constants map to JSON strings through Moshi @Json names.
 * ContentListParceler converts the item list for Parceler, and TypedContents$$Parcelable calls it
 * after writing the fixed fields.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.parceler.ParcelConverter;

@EqualsAndHashCode
@ToString
public class TypedContents {

    public enum ContentType {
        @Json(name = "articleslist")
        ARTICLES,
        @Json(name = "justin")
        WIRES,
        @Json(name = "sliders")
        CAROUSEL,
        @Json(name = "ads")
        ADS,
        @Json(name = "smartbanner")
        SMARTBANNER,
        @Json(name = "chipslist")
        CHIPS,
        @Json(name = "featuredcard")
        FEATUREDCARD,
        @Json(name = "videoslist")
        VIDEOS,
        @Json(name = "videoplaylist")
        PLAYLIST,
        @Json(name = "programslist")
        PROGRAMS,
        @Json(name = "article")
        ARTICLE,
        @Json(name = "article-header")
        ARTICLE_HEADER,
        @Json(name = "article-body")
        ARTICLE_BODY,
        @Json(name = "webview")
        WEBVIEW,
        @Json(name = "gridlist")
        GRID,

        @DefaultEnum
        OTHER
    }

    public final ContentType type;

    public final String title;

    public final TypedUrl link;

    public final Style style;

    public final List<PageContent> content;

    @Builder
    public TypedContents(ContentType type, String title, TypedUrl link, Style style,
        List<PageContent> content) {
        this.type = type;
        this.title = title;
        this.link = link;
        this.style = style;
        this.content = content;
    }

    public static class ContentListParceler implements ParcelConverter<List<PageContent>> {
        @Override
        public List<PageContent> fromParcel(Parcel parcel) {
            List<PageContent> list = new ArrayList<>();
            // readList fills the list from the parcel and loads element classes with PageContent's
            // class loader; a list written as null reads back as empty.
            parcel.readList(list, PageContent.class.getClassLoader());
            return list;
        }

        @Override
        public void toParcel(List<PageContent> list, Parcel parcel) {
            // Every element must be a type that Parcel.writeValue accepts, such as a Parcelable,
            // or writeList throws a RuntimeException.
            parcel.writeList(list);
        }
    }
}
