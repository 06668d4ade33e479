/*
 * Configures an article header cell through chained setters that write fields inherited from
 * ArticleHeaderModel. Equality checks the base class and then header, settings and urlResolver, so
 * a change made through any setter makes Epoxy's diff see a different model.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.R;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.page.content.ArticleHeader;

import java.util.Objects;

/**
 * Epoxy model for R.layout.cell_article_header. Each setter calls onMutation() before writing,
 * and equals and hashCode cover every field.
 */
public class ArticleHeaderEpoxyModel extends ArticleHeaderModel {

    /**
     * Narrows the return type of the base id call so it chains with the setters.
     */
    public ArticleHeaderEpoxyModel idCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public ArticleHeaderEpoxyModel setArticleHeader(ArticleHeader header) {
        onMutation();
        this.header = header;
        return this;
    }

    public ArticleHeaderEpoxyModel setConfigurationRepository(AppPreferences settings) {
        onMutation();
        this.settings = settings;
        return this;
    }

    public ArticleHeaderEpoxyModel setImageUrlBuilder(OfflineUrlResolver urlResolver) {
        onMutation();
        this.urlResolver = urlResolver;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ArticleHeaderEpoxyModel) || !super.equals(o)) return false;
        ArticleHeaderEpoxyModel that = (ArticleHeaderEpoxyModel) o;
        // Objects.equals treats two nulls as equal, so models whose fields are unset still match.
        return Objects.equals(header, that.header) && Objects.equals(settings, that.settings)
                && Objects.equals(urlResolver, that.urlResolver);
    }

    @Override
    public int hashCode() {
        // With header, settings and urlResolver all null, Objects.hash adds 31^3 = 29791 to 31
        // times the base hash.
        return 31 * super.hashCode() + Objects.hash(header, settings, urlResolver);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent view is not used, and the holder is created empty.
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_article_header;
    }
}
