/*
 * Configures an article cell through chained setters that write fields inherited from
 * ArticleModel. Epoxy compares built models with equals and hashCode, which check the base class
 * first and then article, appStructure, settings and navigationSubject.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.page.content.Article;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

import java.util.Objects;

/**
 * Epoxy model for R.layout.cell_article. Each setter calls onMutation() before writing, and
 * equals and hashCode cover every field so a changed article is bound again.
 */
public class ArticleEpoxyModel extends ArticleModel {

    /**
     * Forwards to the base id call and returns this, so setting the id fits into the setter chain.
     */
    public ArticleEpoxyModel idCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public ArticleEpoxyModel setAppStructure(AppStructure appStructure) {
        onMutation();
        this.appStructure = appStructure;
        return this;
    }

    public ArticleEpoxyModel setConfigurationRepository(AppPreferences settings) {
        onMutation();
        this.settings = settings;
        return this;
    }

    public ArticleEpoxyModel setArticle(Article article) {
        onMutation();
        this.article = article;
        return this;
    }

    /**
     * The observer is compared with equals, so handing over a new instance makes the model unequal
     * to the previous one.
     */
    public ArticleEpoxyModel setUrlObserver(Observer<UrlHolder> navigationSubject) {
        onMutation();
        this.navigationSubject = navigationSubject;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // super.equals must also hold, so base-class state counts toward equality as well.
        if (!(o instanceof ArticleEpoxyModel) || !super.equals(o)) return false;
        ArticleEpoxyModel that = (ArticleEpoxyModel) o;
        return Objects.equals(article, that.article) && Objects.equals(appStructure, that.appStructure)
                && Objects.equals(settings, that.settings) && Objects.equals(navigationSubject, that.navigationSubject);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 inside Objects.hash, so with all four fields null the added term
        // is 31^4 = 923521.
        return 31 * super.hashCode() + Objects.hash(article, appStructure, settings, navigationSubject);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_article;
    }
}
