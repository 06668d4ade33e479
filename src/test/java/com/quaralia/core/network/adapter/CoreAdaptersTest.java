/*
 * Parses JSON literals with a Moshi that has only CoreAdapters registered. The assertions check
 * how each model field comes out. They cover structure wordings and menus, page sections whose
 * item class depends on the "type" value, an Outbrain item written and read back, and language
 * flags sent as integers. Unknown enum or type values are checked too, since the adapters map them
 * to a fallback value or to null.
 */
package com.quaralia.core.network.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaralia.core.model.PageHeaderTheme;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Page;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.DfpMpu;
import com.quaralia.core.model.page.content.Html;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;
import com.quaralia.core.model.AppLanguages;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class CoreAdaptersTest {

    private final Moshi moshi = moshi();

    /**
     * Each test instance builds its own Moshi, so only the adapters CoreAdapters adds take part in
     * parsing.
     */
    private static Moshi moshi() {
        Moshi.Builder builder = new Moshi.Builder();
        CoreAdapters.addTo(builder);
        return builder.build();
    }

    /**
     * Replaces every single quote with a double quote, so no JSON value in these tests may contain
     * an apostrophe.
     */
    private static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    @Test
    public void structureParsesWordingsAndMenus() throws Exception {
        AppStructure structure = moshi.adapter(AppStructure.class).fromJson(json(
            "{'config':{'staticConfiguration':{'appsupport':'s@x.test'},"
                + "'offlineConfiguration':{'pages':[{'id':'home','link':{'url':'/pages/home','type':'page'}}]}},"
                + "'menus':[{'id':'home','type':'tab','title':'Home','link':{'url':'/pages/home','type':'page','pageType':'summary'}}],"
                + "'wordings':[{'key':'buttons_retry','value':'Retry'},{'key':'no_such_key','value':'x'}]}"));

        // The JSON key appsupport fills the field appSupport.
        assertEquals("s@x.test", structure.config.staticConfiguration.appSupport);
        assertEquals("/pages/home", structure.config.offlineConfiguration.pages.get(0).link.url);
        assertEquals(TypedUrl.PageType.SUMMARY, structure.menus.get(0).link.pageType);
        // The wordings array becomes a map keyed by WordingKey: 'buttons_retry' maps to
        // BUTTONS_RETRY.
        assertEquals("Retry", structure.wordings.get(WordingKey.BUTTONS_RETRY));
        // A key with no matching constant, here 'no_such_key', is stored under UNKNOWN, so its
        // value "x" is kept.
        assertEquals("x", structure.wordings.get(WordingKey.UNKNOWN));
    }

    @Test
    public void pageContentTakesItsClassFromItsType() throws Exception {
        Page page = moshi.adapter(Page.class).fromJson(json(
            "{'id':'home','type':'page','pageHeader':{'type':'logo'},'pageContent':["
                + "{'type':'articleslist','style':{'theme':'dark','bg':'#1A2B3C'},'content':["
                + "{'type':'card','id':'c1','title':'Story','template':'big'},"
                + "{'type':'videoarticle','id':'c2','template':'carousel'},"
                + "{'type':'whatever'}]},"
                + "{'type':'ads','content':[{'type':'dfp-mpu','adUnit':'/1/home','customParams':[{'key':'pos','value':'top'}]}]},"
                + "{'type':'article','content':[{'type':'article-body','text':'<p>x</p>'},{'type':'webview','text':'<b>hi</b>'}]},"
                + "{'type':'brand-new','content':[]}]}"));

        TypedContents list = page.pageContent.get(0);
        assertEquals(TypedContents.ContentType.ARTICLES, list.type);
        assertEquals(PageHeaderTheme.DARK, list.style.theme);
        // The hex colour '#1A2B3C' is read with full opacity: the result is the ARGB int
        // 0xFF1A2B3C.
        assertEquals(0xFF1A2B3C, list.style.bg);
        assertEquals(Card.CardTemplate.BIG, ((Card) list.content.get(0)).template);
        // The 'videoarticle' item is read as a Card, and its 'carousel' template comes out as
        // SIMPLE.
        assertEquals(Card.CardTemplate.SIMPLE, ((Card) list.content.get(1)).template);
        // The unknown item type 'whatever' leaves null in its slot, so the items after it keep
        // their positions.
        assertNull(list.content.get(2));

        DfpMpu ad = (DfpMpu) page.pageContent.get(1).content.get(0);
        assertEquals("/1/home", ad.adUnit);
        // customParams arrives as a list of key/value objects and is read into a map: pos maps to
        // top.
        assertEquals("top", ad.customParams.get("pos"));

        assertTrue(page.pageContent.get(2).content.get(0) instanceof ArticleBody);
        assertEquals("<b>hi</b>", ((Html) page.pageContent.get(2).content.get(1)).text);
        // The unknown section type 'brand-new' is read as OTHER and does not fail the parse.
        assertEquals(TypedContents.ContentType.OTHER, page.pageContent.get(3).type);
    }

    @Test
    public void anOutbrainItemIsWrittenAndReadBack() throws Exception {
        Page page = moshi.adapter(Page.class).fromJson(json(
            "{'id':'home','type':'page','pageContent':[{'type':'ads','content':["
                + "{'type':'outbrain-widget','id':'ob1','url':'https://x.test/a','widgetId':'APP_1','template':'outbrain'}]}]}"));

        // Writes the page back to JSON and parses it again; widgetId only survives if the adapter
        // writes the type value, so the item is read back as an Outbrain again.
        Page cached = moshi.adapter(Page.class).fromJson(moshi.adapter(Page.class).toJson(page));
        assertEquals("APP_1", ((Outbrain) cached.pageContent.get(0).content.get(0)).widgetId);
    }

    @Test
    public void languageRtlTravelsAsAnInteger() throws Exception {
        AppLanguages languages = moshi.adapter(AppLanguages.class).fromJson(json(
            "{'languages':[{'id':'en','rtl':0},{'id':'ar','rtl':1}]}"));

        // rtl 0 is read as false and 1 as true.
        assertEquals(false, languages.languages.get(0).rtl);
        assertEquals(true, languages.languages.get(1).rtl);
    }
}
