/*
 * Shows a prompt that asks either for a rating, with like and dislike buttons, or for feedback,
 * with a yes button, depending on the preferences. Every button gets the same click listener and
 * is told apart by the Action tag placed on it. bind runs the rating step first and the feedback
 * step second, and the second step can override the first.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tellaria.android.R;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public abstract class SmartBanner extends EpoxyModelWithHolder<SmartBanner.Holder> {

    @EpoxyAttribute
    TypedContents content;

    @EpoxyAttribute
    AppStructure appStructure;

    @EpoxyAttribute
    AppPreferences preferences;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    final static class Holder extends BaseViewHolder {
        @BindView(R.id.like_button)
        ImageButton likeButton;

        @BindView(R.id.dislike_button)
        ImageButton dislikeButton;

        @BindView(R.id.yes_button)
        Button yesButton;

        @BindView(R.id.yes_no_buttons)
        View yesNoButtons;

        @BindView(R.id.like_dislike_buttons)
        View likeDislikeButtons;

        @BindView(R.id.smart_banner_title)
        TextView title;

        @Override
        protected void bindView(View view) {
            super.bindView(view);
            new SmartBanner$Holder_ViewBinding(this, view);
        }
    }

    /**
     * The constructor ignores its number, so an Action is identified only by the constant itself;
     * listeners compare the view tag with these constants.
     */
    public enum Action {
        SEND_FEEDBACK(0),
        LIKE(1),
        DISLIKE(2);

        Action(int value) {}
    }

    private void bindDislike(Holder holder) {
        // The tag lets the shared listener tell this button from the others through view.getTag().
        holder.dislikeButton.setTag(Action.DISLIKE);
        holder.dislikeButton.setOnClickListener(clickListener);
    }

    private void bindYes(Holder holder) {
        holder.yesButton.setText(appStructure.wordings.get(WordingKey.SMARTBANNER_FEEDBACK_BUTTON));
        holder.yesButton.setTag(Action.SEND_FEEDBACK);
        holder.yesButton.setOnClickListener(clickListener);
    }

    private void bindLike(Holder holder) {
        holder.likeButton.setTag(Action.LIKE);
        holder.likeButton.setOnClickListener(clickListener);
    }

    private void bindLikeDislike(Holder holder) {
        // Showing the rating hides the feedback group here, but bindYesNo runs afterwards. If
        // feedback is also due, it shows the yes/no group, hides this one again and replaces the
        // title, so with both flags true only the feedback prompt appears.
        if (preferences.shouldShowRating()) {
            holder.likeDislikeButtons.setVisibility(View.VISIBLE);
            holder.yesNoButtons.setVisibility(View.GONE);

            bindLike(holder);
            bindDislike(holder);

            setTitle(holder, appStructure.wordings.get(WordingKey.SMARTBANNER_RATE_ENJOYAPP));
        } else {
            // With neither flag true, both groups end up hidden and the title keeps its earlier
            // text.
            holder.likeDislikeButtons.setVisibility(View.GONE);
        }
    }

    private void bindYesNo(Holder holder) {
        if (preferences.shouldShowFeedback()) {
            holder.yesNoButtons.setVisibility(View.VISIBLE);
            holder.likeDislikeButtons.setVisibility(View.GONE);

            bindYes(holder);

            setTitle(holder, appStructure.wordings.get(WordingKey.SMARTBANNER_FEEDBACK_TITLE));
        } else {
            holder.yesNoButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        bindLikeDislike(holder);
        bindYesNo(holder);
    }

    private void setTitle(Holder holder, String title) {
        holder.title.setText(title);
    }
}
