/*
 * Builds the Epoxy model for a cell that shows an Html item. The cell is set up from the app
 * structure, the preferences and an observer that receives the URLs it emits. The setters can be
 * chained in any order. Equality covers all four fields on top of Epoxy's own state, so Epoxy
 * binds the cell again when any of them changes.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.quaralia.core.model.page.content.Html;
import com.quaralia.core.model.structure.AppStructure;

import io.reactivex.Observer;

import java.util.Objects;

/**
 * Epoxy model for R.layout.cell_webview. Each setter calls onMutation() before writing, and
 * equals and hashCode cover every field.
 */
public class WebViewEpoxyModel extends WebViewModel {

    public WebViewEpoxyModel idCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public WebViewEpoxyModel setAppStructure(AppStructure appStructure) {
        onMutation();
        this.appStructure = appStructure;
        return this;
    }

    /**
     * Despite its name, this setter takes AppPreferences and stores it in the preferences field.
     */
    public WebViewEpoxyModel setConfigurationRepository(AppPreferences preferences) {
        onMutation();
        this.preferences = preferences;
        return this;
    }

    public WebViewEpoxyModel setUrlObserver(Observer<UrlHolder> actionSubject) {
        onMutation();
        this.actionSubject = actionSubject;
        return this;
    }

    /**
     * The Html holds the content to render, and it is the first field that equals compares.
     */
    public WebViewEpoxyModel setHtml(Html html) {
        onMutation();
        this.html = html;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WebViewEpoxyModel) || !super.equals(o)) return false;
        WebViewEpoxyModel that = (WebViewEpoxyModel) o;
        return Objects.equals(html, that.html) && Objects.equals(appStructure, that.appStructure)
                && Objects.equals(preferences, that.preferences) && Objects.equals(actionSubject, that.actionSubject);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, so equal models always hash alike.
        return 31 * super.hashCode() + Objects.hash(html, appStructure, preferences, actionSubject);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Returned as the default layout, since this class has no setter that changes the layout.
        return R.layout.cell_webview;
    }
}
