/*
 * Builds the Epoxy model for a "view more" cell from a card, the TypedContents it belongs to and
 * an observer for the URLs it emits. Each setter returns the model so calls can be chained. equals
 * and hashCode let Epoxy tell whether the cell must be bound again. The layout comes from
 * getDefaultLayout unless setLayout picks another one.
 */
package com.tellaria.android.application.page.model;

import android.view.ViewParent;

import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.TypedContents;

import io.reactivex.Observer;

import java.util.Objects;

/**
 * Epoxy model for R.layout.cell_view_more; setLayout picks another layout (cell_view_more_featured).
 * Each setter calls onMutation() before writing, and equals and hashCode cover every field.
 */
public class ViewMoreEpoxyModel extends ViewMoreModel {

    /**
     * Passes the id to Epoxy's id(long) and returns this model typed as ViewMoreEpoxyModel, so
     * chaining goes on.
     */
    public ViewMoreEpoxyModel idLong(long id) {
        super.id(id);
        return this;
    }

    public ViewMoreEpoxyModel idCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public ViewMoreEpoxyModel setLayout(int layout) {
        super.layout(layout);
        return this;
    }

    public ViewMoreEpoxyModel setCard(Card card) {
        onMutation();
        this.card = card;
        return this;
    }

    /**
     * The TypedContents is stored in the field named content, not in a field named parent.
     */
    public ViewMoreEpoxyModel setParent(TypedContents content) {
        onMutation();
        this.content = content;
        return this;
    }

    public ViewMoreEpoxyModel setUrlObserver(Observer<UrlHolder> actionSubject) {
        onMutation();
        this.actionSubject = actionSubject;
        return this;
    }

    /**
     * super.equals compares Epoxy's own state (id, layout), so two models that differ only in
     * layout are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ViewMoreEpoxyModel) || !super.equals(o)) return false;
        ViewMoreEpoxyModel that = (ViewMoreEpoxyModel) o;
        return Objects.equals(card, that.card) && Objects.equals(content, that.content)
                && Objects.equals(actionSubject, that.actionSubject);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so models that are equal also have equal hashes.
        return 31 * super.hashCode() + Objects.hash(card, content, actionSubject);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Used only when setLayout was not called.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.cell_view_more;
    }
}
