/*
 * Epoxy list model for an article's header: title, date, a ribbon or label badge, an optional
 * featured block with a logo, contributors and a summary. bind runs one helper per view group.
 * Each optional helper sets visibility in both the present and the absent case, so a recycled
 * holder does not keep views shown for an earlier article. urlResolver maps the featured logo
 * address before loading, and settings decides whether the header indicator shows.
 */
package com.tellaria.android.application.page.model;

import android.content.res.ColorStateList;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.application.DateFormatter;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.base.BaseViewHolder;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.ArticleHeader;
import com.quaralia.core.model.page.content.Featured;
import com.squareup.picasso.Picasso;

import androidx.core.view.ViewCompat;

public abstract class ArticleHeaderModel extends EpoxyModelWithHolder<ArticleHeaderModel.Holder> {

    ArticleHeader header;
    OfflineUrlResolver urlResolver;
    AppPreferences settings;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        bindHeaderIndicator(holder);
        bindTitle(holder);
        bindRibbonLabel(holder);
        bindDate(holder);
        bindFeatured(holder);
        bindContributors(holder);
        bindSummary(holder);
    }

    private void bindTitle(Holder holder) {
        holder.title.setText(header.title);
    }

    private void bindDate(Holder holder) {
        // dateUts holds seconds, and multiplying by 1000L gives milliseconds in long arithmetic;
        // for example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
        long dateMillis = header.dateUts * 1000L;
        String formatDate;
        // DateUtils.isToday compares against the current day in the device's time zone, so today's
        // items show a time and older ones a date.
        if (DateUtils.isToday(dateMillis)) {
            formatDate = DateFormatter.formatShortTime(holder.getContext(), dateMillis);
        } else {
            formatDate = DateFormatter.formatMediumDate(holder.getContext(), dateMillis);
        }
        holder.date.setText(formatDate);
    }

    private void bindHeaderIndicator(Holder holder) {
        // The indicator is hidden only when data saving and offline mode are both on; either one
        // alone keeps it visible.
        if (settings.isDataSavingEnabled() && settings.isOfflineModeEnabled()) {
            holder.headerIndicator.setVisibility(View.GONE);
        } else {
            holder.headerIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void bindRibbonLabel(Holder holder) {
        // A ribbon wins over a label when both are set, and no branch leaves both views visible.
        if (header.ribbon != null) {
            holder.ribbon.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.GONE);

            holder.ribbon.setText(header.ribbon.text);
            // One empty state set matches every view state, so the ribbon is tinted with its
            // style's background colour in all states.
            int[][] states = new int[][] {
                new int[0]
            };
            int[] colors = new int[] {
                header.ribbon.style.bg
            };
            ViewCompat.setBackgroundTintList(holder.ribbon, new ColorStateList(states, colors));
        } else if (header.label != null) {
            holder.label.setVisibility(View.VISIBLE);
            holder.ribbon.setVisibility(View.GONE);

            holder.label.setText(header.label.text);
        } else {
            holder.label.setVisibility(View.GONE);
            holder.ribbon.setVisibility(View.GONE);
        }
    }

    private void bindFeatured(Holder holder) {
        Featured featured = header.featured;
        if (featured != null) {
            holder.featuredContainer.setVisibility(View.VISIBLE);
            // A missing text or link clears what a recycled holder kept.
            holder.featuredText.setText(featured.text);
            if (featured.logoUrl != null) {
                holder.featuredLogo.setVisibility(View.VISIBLE);
                // Clearing the listener first drops a click handler left by an earlier bind, so a
                // logo without a link does not open the previous article's link.
                holder.featuredLogo.setOnClickListener(null);
                // The logo address goes through urlResolver before Picasso loads it into the image
                // view.
                String url = urlResolver.resolve(featured.logoUrl);
                Picasso.get().load(url).into(holder.featuredLogo);

                if (featured.url != null) {
                    // The lambda captures this bind's featured object, so a click opens the link
                    // that was current when the row was bound.
                    holder.featuredLogo.setOnClickListener(v -> {
                        TypedUrl typedUrl = TypedUrl.builder()
                                .url(featured.url)
                                .type(TypedUrl.UrlType.WEB)
                                .build();
                        Navigator.openUrl(holder.getContext(), typedUrl);
                    });

                }
            } else {
                holder.featuredLogo.setVisibility(View.GONE);
            }

        } else {
            holder.featuredContainer.setVisibility(View.GONE);
        }
    }

    private void bindContributors(Holder holder) {
        String contributors = header.contributors;
        if (contributors != null) {
            holder.contributors.setVisibility(View.VISIBLE);
            holder.contributors.setText(contributors);
        } else {
            holder.contributors.setVisibility(View.GONE);
        }
    }

    private void bindSummary(Holder holder) {
        String summary = header.summary;
        if (summary != null) {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(summary);
        } else {
            holder.summary.setVisibility(View.GONE);
        }
    }

    static final class Holder extends BaseViewHolder {

        View headerIndicator;
        TextView title;
        TextView date;
        TextView label;
        TextView ribbon;
        LinearLayout featuredContainer;
        TextView featuredText;
        ImageView featuredLogo;
        TextView contributors;
        TextView summary;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            new ArticleHeaderModel$Holder_ViewBinding(this, itemView);
        }
    }
}
