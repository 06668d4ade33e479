/*
 * Binds the error screen for a page that failed or is unavailable offline, taking its texts from
 * the app structure's wordings. Retry runs the supplied retryAction, and discover opens the
 * offline help link from the static configuration.
 */
package com.tellaria.android.application.page.model;

import android.view.View;
import android.widget.TextView;

import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.page.PageController;
import com.tellaria.android.application.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;

public abstract class ErrorModel extends EpoxyModelWithHolder<ErrorModel.Holder> {


    Runnable retryAction;
    AppStructure structure;
    PageController.PageStatus state;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Both listeners are set before the state branch, so they apply in either state; the retry
        // label differs between states but the action stays the same.
        holder.retry.setOnClickListener((v) -> retryAction.run());
        holder.discover.setOnClickListener((l) -> Navigator.openUrl(holder.getContext(),
                structure.config.staticConfiguration.offlineHelpLink));

        // This branch sets only message and retry; title and discover keep whatever text the view
        // already has.
        if (state == PageController.PageStatus.UNAVAILABLE_OFFLINE) {
            holder.message.setText(structure.wordings.get(WordingKey.OFFLINE_CONTENT_UNAVAILABLE));
            holder.retry.setText(structure.wordings.get(WordingKey.SWITCH_ONLINE));

        } else {
            holder.title.setText(structure.wordings.get(WordingKey.OFFLINE_VIEWTITLE));
            holder.message.setText(structure.wordings.get(WordingKey.OFFLINE_VIEWDESCRIPTION));
            // toUpperCase() without an argument uses the default locale.
            holder.retry.setText(structure.wordings.get(WordingKey.BUTTONS_RETRY).toUpperCase());
            holder.discover.setText(structure.wordings.get(WordingKey.OFFLINE_DISCOVER_MODE_BUTTON));
        }
    }

    static final class Holder extends BaseViewHolder {
      TextView title;
      TextView message;
      TextView retry;
      TextView discover;

      @Override
      protected void bindView(View view) {
        super.bindView(view);
        new ErrorModel$Holder_ViewBinding(this, view);
      }
    }
}
