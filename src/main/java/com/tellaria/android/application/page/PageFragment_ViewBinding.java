/*
 * Binds PageFragment's view fields to the views with matching ids inside the given root view,
 * once, in the constructor. Fields with a concrete type are looked up with a cast to that class,
 * and the rest are kept as plain View. Each lookup is required, so construction throws if the
 * layout lacks any of these ids or holds a view of another class. No field is left null.
 */
package com.tellaria.android.application.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellaria.android.R;

public class PageFragment_ViewBinding implements Unbinder {
  public PageFragment_ViewBinding(PageFragment target, View source) {
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.page_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.page_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // header, headerDataSaving and the other untyped fields only need to exist; a view of any
    // class is accepted.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.headerDataSaving = Utils.findRequiredView(source, R.id.header_data_saving, "field 'headerDataSaving'");
    target.showMediaButton = Utils.findRequiredView(source, R.id.header_data_saving_show_media, "field 'showMediaButton'");
    target.headerMedia = Utils.findRequiredView(source, R.id.header_media, "field 'headerMedia'");
    target.headerMediaImage = Utils.findRequiredViewAsType(source, R.id.header_media_image, "field 'headerMediaImage'", ImageView.class);
    target.headerMediaActionPlay = Utils.findRequiredView(source, R.id.header_media_action_play, "field 'headerMediaActionPlay'");
    target.headerLoading = Utils.findRequiredViewAsType(source, R.id.header_media_loading, "field 'headerLoading'", ProgressBar.class);
    target.headerControls = Utils.findRequiredView(source, R.id.header_controls, "field 'headerControls'");
    target.liveIndicator = Utils.findRequiredViewAsType(source, R.id.header_controls_live, "field 'liveIndicator'", TextView.class);
    target.headerPlayers = Utils.findRequiredView(source, R.id.header_players, "field 'headerPlayers'");
    target.headerVideo = Utils.findRequiredViewAsType(source, R.id.header_video, "field 'headerVideo'", VideoView.class);
    target.headerYoutubePlayer = Utils.findRequiredView(source, R.id.header_youtube_player, "field 'headerYoutubePlayer'");
  }

  /**
   * Does nothing, so the fragment's view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
