/*
 * Shows one content page: a list built by the presenter's Epoxy controller, with a header that can
 * hold an image, a live stream or a video player. onCreate subscribes page tracking and
 * interstitial ads into createDisposables. onCreateView binds the views and the adapter, and
 * onResume subscribes to headers, clicks, page events, offline mode and Outbrain events; these go
 * into disposables, which onDestroyView clears. userVisibleSubject emits true when the page
 * becomes visible, and that signal gates tracking, the hand-off of the header to the host and
 * interstitials. Entering or leaving fullscreen changes orientation, window flags, header
 * constraints, the list and the action bar together, while inline ad views sit in a map keyed by
 * model id so that a rebound cell reuses its view.
 */
package com.tellaria.android.application.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.tellaria.android.R;
import com.tellaria.android.OfflineListener;
import com.tellaria.android.OfflineSwitchController;
import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.application.BaseActivity;
import com.tellaria.android.application.BaseFragment;
import com.tellaria.android.application.HeaderView;
import com.tellaria.android.application.Navigator;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.dialog.OfflineLinkDialogBuilder;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.page.model.AdModel;
import com.tellaria.android.application.page.model.OutbrainModel;
import com.tellaria.android.application.page.model.SmartBanner;
import com.tellaria.android.application.sub.SubActivity;
import com.tellaria.android.application.video.VideoTracker;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.HeaderCallback;
import com.tellaria.android.widget.PlayerCustomController;
import com.tellaria.android.widget.VideoPlayerBase;
import com.tellaria.android.widget.VodPlayerController;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.Ads;
import com.quaralia.core.model.page.Tracking;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.wording.WordingKey;
import com.quaralia.core.network.client.OfflinePageClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Viewability.OBTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import timber.log.Timber;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class PageFragment extends BaseFragment<PageContract> implements PageRefresher, VideoPlayerBase.PlayerListener, OfflineListener, HeaderCallback, VodPlayerController.VodListener {

  /**
   * Told when fullscreen starts or ends so the host can lock or unlock its pager; it may be null,
   * and both uses check for that.
   */
  public SubActivity.PagerLockListener fullscreenListener;
  /**
   * onCreate passes these three to the OfflineSwitchController, and later methods use appStructure
   * and preferenceStore without null checks, so they must be set before onCreate runs.
   */
  AppStructure appStructure;
  AppPreferences preferenceStore;
  OfflineUrlResolver urlResolver;
  OfflinePageClient networkClient;
  // Header Views
  View header;
  View headerControls;
  View headerDataSaving;
  ProgressBar headerLoading;
  View headerMedia;
  View headerMediaActionPlay;
  ImageView headerMediaImage;
  View headerPlayers;
  VideoView headerVideo;
  View headerYoutubePlayer;
  AnalyticsTracker analyticsTracker;
  private EpoxyControllerAdapter epoxyAdapter;
  /**
   * Holds the current header player, or null when the header has no player; renderHeader unloads
   * and replaces it on each render.
   */
  private VideoPlayerBase playerController;
  private OfflineSwitchController offlineSwitchController;
  TextView liveIndicator;
  RecyclerView recyclerView;
  SwipeRefreshLayout swipeRefreshLayout;
  View showMediaButton;
  /**
   * Always paired with playerController: it is built with each new player and released whenever
   * that player is dropped or the view is destroyed.
   */
  private VideoTracker videoTracker;
  /**
   * Only ever receives true. As a PublishSubject it keeps no value, so a subscriber added after an
   * emission waits for the next one; onResume emits again for that reason.
   */
  public PublishSubject<Boolean> userVisibleSubject = PublishSubject.create();
  private Boolean autoStartVideo;
  /**
   * autoStartVideo is read again from the arguments in onCreateView. autoStartPending starts
   * false; renderHeader reads it when choosing the player type and resets it after one autostarted
   * load.
   */
  private Boolean autoStartPending = autoStartVideo = false;
  /**
   * View-scoped subscriptions from onCreateView, onResume and onModeChanged; onDestroyView clears
   * them while the fragment itself lives on.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Subscriptions made in onCreate: createTransformer ends them at onDestroy, and onDestroyView
   * leaves them, so a view made again still tracks and shows interstitials.
   */
  private CompositeDisposable createDisposables = new CompositeDisposable();
  /**
   * Ad views keyed by AdModel id. An entry is created the first time its cell reports visibility
   * at position 0, reused on later binds, and removed by a DESTROY event or by destroyAds.
   */
  private HashMap<Long, PublisherAdView> publisherAdViews = new HashMap<>();
  /**
   * Only the keys matter. An id is added as soon as its recommendations are requested and stays
   * for the fragment's life, so the same widget id is never fetched twice.
   */
  private HashMap<Long, Boolean> outbrainWidgets = new HashMap<>();

  /**
   * Set in onAttach only when the host is a BaseActivity. The fullscreen, dialog and Outbrain code
   * use it without a null check.
   */
  private BaseActivity baseActivity;
  /**
   * Kept in a field so that onDestroyView can unregister it from the adapter, which outlives the
   * view.
   */
  private RecyclerView.AdapterDataObserver adapterObserver;

  /**
   * The offline switch reports a return online, so the host is asked to reload the page.
   */
  @Override
  public void onOnline() {
    refreshPage();
  }

  /**
   * getBoolean yields false when the key is absent. The Boolean is unboxed on assignment.
   */
  Boolean getAutoStartVideo() {
    return getArguments().getBoolean("auto_start_video");
  }

  /**
   * Unwraps the Parceler-wrapped link that newInstance stored. It fails if the fragment was
   * created without newInstance's arguments.
   */
  TypedUrl getPageLink() {
    return Parcels.unwrap(getArguments().getParcelable("page_link"));
  }

  /**
   * Keeps a typed reference to the host; hosts that are not a BaseActivity leave baseActivity
   * null.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity) activity;
    }
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * The offline switch controller is created and bound to the activity before the subscriptions.
   * The subscriptions use createDisposables, so they outlive any single view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    offlineSwitchController = new OfflineSwitchController(preferenceStore, networkClient, appStructure);
    offlineSwitchController.setListener(this);
    offlineSwitchController.attachActivity(getLifecycleActivity());

    // combineLatest fires again for each new tracking value and for each visibility signal. A page
    // that becomes visible again is therefore tracked again with its latest tracking data.
    createDisposables.add(Observable
        .combineLatest(presenter.trackingEvents(), userVisibleSubject, Pair::create)
        .compose(createTransformer()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::trackPageView, this::logError));

    // zip pairs the nth ads emission with the nth visibility signal, so each ads value waits for
    // one visible signal and uses it up. Two ads emissions after one signal show only the first
    // until another signal arrives.
    createDisposables.add(Observable
        .zip(presenter.ads(), userVisibleSubject, Pair::create)
        .compose(createTransformer()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showInterstitialAd, this::logError)
    );
  }

  /**
   * The binding call must come first, because every view field it fills is null until then.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_page, container, false);
    new PageFragment_ViewBinding(this, view);
    liveIndicator.setText(appStructure.wordings.get(WordingKey.LIVE_ONAIR));
    showMediaButton.setOnClickListener(this::onShowMediaButtonClick);

    autoStartVideo = getAutoStartVideo();
    TypedUrl url = getPageLink();
    Timber.d("debugLive - onCreate " + url.toString());
    // Pull-to-refresh is enabled only for SUMMARY pages, and a pull only forwards the request to
    // the controller.
    boolean isSummary = TypedUrl.PageType.SUMMARY.equals(url.pageType);
    swipeRefreshLayout.setEnabled(isSummary);
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.getController().requestSwipeRefresh());

    final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);

    epoxyAdapter = presenter.getController().getAdapter();
    // Views tagged with a String, the date-header rows, get empty offsets and so no divider; all
    // other rows get the default divider. A tag of any other type would fail the cast.
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL) {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        String dateHeader = (String) view.getTag();
        if (dateHeader != null) {
          outRect.setEmpty();
        } else {
          super.getItemOffsets(outRect, view, parent, state);
        }
      }
    });
    recyclerView.addOnScrollListener(new InfiniteScrollListener());
    // Sticky date headers are computed from the adapter through DateHeaderCallbacks. The observer
    // below refreshes their cache.
    final StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(new DateHeaderCallbacks(epoxyAdapter));
    recyclerView.addItemDecoration(headerDecoration);
    // onChanged drops the cached sticky headers so they are rebuilt. An insert at position 0
    // scrolls to the top so that content added at the head is shown rather than left above the
    // viewport.
    adapterObserver = new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        headerDecoration.invalidateHeaders();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
          layoutManager.scrollToPosition(0);
        }
      }
    };
    epoxyAdapter.registerAdapterDataObserver(adapterObserver);

    // Gives the Epoxy models in this list their visibility callbacks. It is attached before the
    // adapter is set.
    new EpoxyVisibilityTracker().attach(recyclerView);
    recyclerView.setAdapter(epoxyAdapter);

    // Ad events arrive for each view created and are cleared with disposables in onDestroyView.
    disposables.add(presenter.getController().getAdSubject()
        .compose(createTransformer())
        .subscribe(this::onAdEvent, this::logError));

    return view;
  }

  /**
   * Ad views are destroyed while their containers still exist; the observer is unregistered and
   * the adapter detached because the controller's adapter outlives this view. The player is not
   * unloaded here because onPause, which always runs first, already did that.
   */
  @Override
  public void onDestroyView() {
    Timber.d("debugLive - onDestroyView");

    destroyAds();
    presenter.getController().getAdapter().unregisterAdapterDataObserver(adapterObserver);
    // The adapter outlives the view, so it lets the list go with it.
    recyclerView.setAdapter(null);
    disposables.clear();
    presenter.dispose();
    if (null != videoTracker) {
      videoTracker.release();
      videoTracker = null;
    }
    super.onDestroyView();
  }

  /**
   * Pauses every stored ad view and unloads the player. The controller object is kept, so
   * setUserVisibleHint or onHeaderChanged can still reach it.
   */
  @Override
  public void onPause() {
    super.onPause();
    Timber.d("debugLive onPause");
    pauseAds();
    releasePlayerController();
  }

  /**
   * These subscriptions go into disposables on every resume.
   */
  @Override
  public void onResume() {
    super.onResume();

    Timber.d("debugLive - onResume");
    disposables.add(presenter.getController().clickedUrls()
        .compose(createTransformer())
        .subscribe(this::onUrlClicked, this::logError)
    );

    // Any new header, light-mode value or tracking value calls renderHeader again, and that call
    // rebuilds the player. The list is untyped, hence the casts by position.
    disposables.add(Observable
        .combineLatest(presenter.headers(), presenter.observeLightMode(), presenter.trackingEvents(), Arrays::asList)
        .compose(createTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> renderHeader((PageHeader) list.get(0), (Boolean) list.get(1), (Tracking) list.get(2)), this::logError));

    // Passes header and tracking to the host each time the page becomes visible, and on every
    // header or tracking change after the page has been visible once.
    disposables.add(Observable
        .combineLatest(presenter.headers(), presenter.trackingEvents(), userVisibleSubject, Arrays::asList)
        .compose(createTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> onPlayerHeaderUpdate((PageHeader) list.get(0), (Tracking) list.get(1), (Boolean) list.get(2)), this::logError));

    disposables.add(presenter.getController().getSmartBannerButtonSubject()
        .compose(createTransformer())
        .subscribe(this::onSmartBannerButton, this::logError));

    disposables.add(presenter.getController().getOfflineModeIndicatorSubject()
        .compose(createTransformer())
        .subscribe(this::onOfflineModeIndicatorClick, this::logError)
    );

    disposables.add(presenter.getController().events()
        .compose(createTransformer())
        .subscribe(this::onPageEvent, this::logError));

    disposables.add(preferenceStore.getOfflineModeSubject()
        .compose(createTransformer())
        .subscribe(this::retryIfOffline, this::logError));

    disposables.add(presenter.getController().getOutbrainSubject()
        .compose(createTransformer())
        .subscribe(this::onOutbrainEvent, this::logError));

    // A page that is already visible when it resumes gets a fresh signal. This re-drives the
    // combined and zipped streams, and tracking runs again as a result.
    if (getUserVisibleHint()) {
      userVisibleSubject.onNext(true);
    }
  }

  /**
   * Reloading is left to the host. HomeActivity reselects its bottom navigation item, with any
   * failure logged; SubActivity shows its single page; any other host only gets
   * preferenceStore.initialized set. Nothing happens when there is no host.
   */
  public void refreshPage() {
    if (getLifecycleActivity() != null) {
      if (getLifecycleActivity() instanceof HomeActivity) {
        try {
          ((HomeActivity) getLifecycleActivity()).selectBottomNavigationItem();
        } catch (Exception e) {
          Timber.e(e);
        }
      } else if (getLifecycleActivity() instanceof SubActivity) {
        ((SubActivity) getLifecycleActivity()).showSinglePage();
      } else {
        preferenceStore.initialized = true;
      }
    }
  }

  /**
   * A pager can call this before onCreate has subscribed, in which case the emitted true is lost;
   * onResume covers that case. A hidden page only unloads the player and keeps it.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      releasePlayerController();
    } else {
      userVisibleSubject.onNext(true);
    }
  }

  /**
   * Unloads only while isActionBarHidden() holds.
   */
  @Override
  public void stopPlayer() {
    if (playerController != null && isActionBarHidden()) {
      playerController.unload();
    }
  }

  /**
   * While a HeaderView host is still loading, an emission only clears its loading flag and skips
   * tracking, even when the page is visible. For example, with loading true and the pair (t,
   * true), setLoading(false) runs; the next emission tracks t. A null visibility counts as false.
   */
  private void trackPageView(Pair<Tracking, Boolean> pair) {
    final Tracking tracking = pair.first;
    final Boolean visible = pair.second != null ? pair.second : false;

    Boolean isLoading = false;
    if (getLifecycleActivity() instanceof HeaderView) {
      isLoading = ((HeaderView) getLifecycleActivity()).isLoading();
    }
    if (getLifecycleActivity() instanceof HeaderView
        && isLoading) {
      ((HeaderView) getLifecycleActivity()).setLoading(false);
    } else if (visible) {
      analyticsTracker.setCurrentScreen(getLifecycleActivity(), tracking.gafirebase);
      analyticsTracker.track(tracking);
    }
  }

  /**
   * The clicked view is ignored; it reports a failed switch to the offline controller.
   */
  private void onOfflineModeIndicatorClick(View view) {
    resetLiveState();
  }

  /**
   * LIKE and DISLIKE open a dialog built by RateAppDialogFactory; SEND_FEEDBACK acts at once with
   * no dialog; null and any other action do nothing.
   */
  private void onSmartBannerButton(SmartBanner.Action action) {
    if (action == null) {
      return;
    }

    RateAppDialogFactory factory = new RateAppDialogFactory(getLifecycleActivity(), appStructure);
    AlertDialog dialog = null;
    switch (action) {
      case LIKE:
        dialog = factory.createRateDialog(this::onLikeRateClick, this::onRateLaterClick, this::onRateNeverClick);
        break;
      case DISLIKE:
        dialog = factory.createFeedbackDialog(this::onDislikeClick, this::onRatedConfirmClick);
        break;
      case SEND_FEEDBACK:
        onSendFeedback();
        break;
      default:
        break;
    }

    if (dialog != null) {
      dialog.show();
    }
  }

  /**
   * Positive answer in the rate dialog: opens the store page, then records RATED so the prompt is
   * not offered again.
   */
  private void onLikeRateClick(DialogInterface dialog, int which) {
    openPlayStore();
    preferenceStore.setRatingState(AppPreferences.RatingState.RATED);
  }

  /**
   * Records RATED and then opens an email to support, built by shareApp.
   */
  private void onDislikeClick(DialogInterface dialog, int which) {
    preferenceStore.setRatingState(AppPreferences.RatingState.RATED);
    shareApp();
  }

  /**
   * RATE_LATER and RATE_NEVER are stored for the rating flow to read; no other action follows.
   */
  private void onRateLaterClick(DialogInterface dialog, int which) {
    preferenceStore.setRatingState(AppPreferences.RatingState.RATE_LATER);
  }

  private void onRateNeverClick(DialogInterface dialog, int which) {
    preferenceStore.setRatingState(AppPreferences.RatingState.RATE_NEVER);
  }

  /**
   * Besides recording RATED, it pushes true on the rating subject that is shared through
   * preferenceStore.
   */
  private void onRatedConfirmClick(DialogInterface dialog, int which) {
    preferenceStore.setRatingState(AppPreferences.RatingState.RATED);
    preferenceStore.getRatingSubject().onNext(true);
  }

  /**
   * Marks feedback as sent and signals the rating subject before it leaves for the feedback link.
   */
  private void onSendFeedback() {
    preferenceStore.setFeedbackSent(true);
    preferenceStore.getRatingSubject().onNext(true);
    openFeedbackLink();
  }

  /**
   * Nothing opens when the configuration has no feedback link.
   */
  private void openFeedbackLink() {
    TypedUrl url = appStructure.config.staticConfiguration.feedbackLink;
    if (url != null) {
      openUrl(url);
    }
  }

  /**
   * Builds the store details page for this app's own package name and opens it with ACTION_VIEW.
   */
  private void openPlayStore() {
    startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
  }

  /**
   * Addressed to the configured support email. The subject is the version info, and the body is
   * the support wording followed by device info.
   */
  private void shareApp() {
    String email = appStructure.config.staticConfiguration.appSupport;
    String subject = preferenceStore.getAppVersionInfo(getContext());
    String body = appStructure.wordings.get(WordingKey.ABOUTAPP_APPSUPPORT_CONTENT) + preferenceStore.getDeviceInfo(getContext());
    Navigator.sendEmail(getContext(), email, subject, body);
  }

  private void openUrl(TypedUrl url) {
    Navigator.openUrl(getLifecycleActivity(), url);
  }

  /**
   * Same as the two-argument form with autostart off.
   */
  public static PageFragment newInstance(TypedUrl url) {
    return newInstance(url, false);
  }

  /**
   * The argument keys must match the ones read by getPageLink and getAutoStartVideo.
   */
  public static PageFragment newInstance(TypedUrl url, Boolean autostartVideo) {
    PageFragment fragment = new PageFragment();
    Bundle args = new Bundle();
    args.putParcelable("page_link", Parcels.wrap(url));
    args.putBoolean("auto_start_video", autostartVideo);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Acts only for a HeaderView host and only when visible is exactly TRUE.
   */
  private void onPlayerHeaderUpdate(PageHeader header, Tracking tracking, Boolean visible) {
    if (getLifecycleActivity() instanceof HeaderView && visible != null
        && visible.equals(Boolean.TRUE)) {
      Pair<PageHeader, Tracking> pair = new Pair<>(header, tracking);
      ((HeaderView) getLifecycleActivity()).setHeaderAndTracking(pair);
    }
  }

  /**
   * The header is handed to a HeaderView host, which also receives this fragment through
   * setBanner; any other host only gets the title. The steps that follow pick the media view and
   * player.
   */
  private void renderHeader(PageHeader header, Boolean liveUpdate, Tracking tracking) {
    if (getLifecycleActivity() instanceof HeaderView) {
      ((HeaderView) getLifecycleActivity()).setHeader(header);
      ((HeaderView) getLifecycleActivity()).setBanner(this);
    } else if (getLifecycleActivity() != null) {
      getLifecycleActivity().setTitle(header.title);
    }


    boolean showHeader;
    final boolean hasLiveStream = header.tv != null;
    final boolean hasYoutubeStream = header.player != null;
    final boolean hasImage = header.image != null;

    // A header is shown when it has any of a live stream (tv), a player, or an image.
    showHeader = hasLiveStream || hasYoutubeStream || hasImage;

    // Each render unloads and drops the old player and releases its tracker; a branch below
    // builds the new one.
    if (playerController != null) {
      playerController.unload();
      playerController = null;
      if (null != videoTracker) {
        videoTracker.release();
        videoTracker = null;
      }
    }

    // With autoStartPending false, a player whose video is typed YOUTUBE goes to
    // VodPlayerController, and any other player, including one with null data, counts as
    // playerVideo. A header with both a player and tv therefore uses the player branch, not the
    // live one.
    boolean playerYoutube = !autoStartPending && header.player != null && header.player.data != null && header.player.data.video != null
        && header.player.data.video.type == TypedUrl.UrlType.YOUTUBE;
    boolean playerVideo = header.player != null && !playerYoutube;

    if (showHeader) {
      // liveUpdate is the light-mode value. Until the show-media button turns it on, a page
      // without a live stream shows the data-saving panel instead of media; in offline mode
      // neither is made visible.
      if (!liveUpdate && !hasLiveStream) {
        headerMedia.setVisibility(View.GONE);
        if (!preferenceStore.isOfflineModeEnabled()) {
          headerDataSaving.setVisibility(View.VISIBLE);
        }
      } else {
        headerDataSaving.setVisibility(View.GONE);
        headerMedia.setVisibility(View.VISIBLE);

        if (hasImage) {
          // The image URL goes through urlResolver before Picasso loads it.
          final String imageUrl = urlResolver.resolve(header.image.data.image.url);
          final RequestCreator imageRequest = Picasso
              .get()
              .load(imageUrl);

          // Placeholder background and drawable are applied only on API 21 and later.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerMediaImage.setBackgroundResource(R.color.colorPlaceholderImg);
            imageRequest.placeholder(R.drawable.ic_img_placeholder);
          }

          imageRequest.into(headerMediaImage);
        } else {
          headerMediaImage.setImageResource(R.drawable.planet_bg);
        }

        // The branch order sets priority: YouTube player, then any other player in VOD mode, then
        // the live stream.
        if (playerYoutube) {
          headerMediaActionPlay.setVisibility(View.VISIBLE);
          playerController = new VodPlayerController(this, header, tracking, headerPlayers, headerMediaActionPlay, headerYoutubePlayer, this, this);
        } else if (playerVideo) {
          headerMediaActionPlay.setVisibility(View.VISIBLE);
          playerController = new PlayerCustomController(headerPlayers, headerControls, headerMediaActionPlay, headerLoading, headerVideo, VideoPlayerBase.PlaybackMode.VOD, this);
        } else if (hasLiveStream) {
          // Live playback gets no play button, because the action view argument is null, and the
          // media panel is hidden. onHeaderChanged is what loads it.
          headerMedia.setVisibility(View.GONE);
          playerController = new PlayerCustomController(headerPlayers, headerControls, null, headerLoading, headerVideo, VideoPlayerBase.PlaybackMode.LIVE, this);
        } else {
          headerMediaActionPlay.setVisibility(View.GONE);
          playerController = null;
        }

        // The source is the presenter's resolved URI stream, observed on the main thread and ended
        // by createTransformer.
        if (playerController != null) {
          videoTracker = new VideoTracker(playerController, tracking);
          playerController.setSource(presenter.resolveLiveUri(header).compose(createTransformer()).observeOn(AndroidSchedulers.mainThread()));

          // autoStartVideo stays as read in onCreateView, so this runs on every render that builds
          // a player.
          if (autoStartVideo) {
            enterFullscreen();
            playerController.load();
          }
          // Consumes the pending flag so that only one render autoloads this way.
          if (playerVideo && autoStartPending) {
            autoStartPending = false;
            playerController.load();
          }
        }
      }
    } else {
      headerMedia.setVisibility(View.GONE);
    }
  }

  /**
   * Reports a failed or cancelled switch to the offline controller.
   */
  private void resetLiveState() {
    offlineSwitchController.onSwitchResult(false);
  }

  /**
   * Unlike renderHeader, this keeps playerController, so the same player can be loaded again
   * later.
   */
  private void releasePlayerController() {
    if (playerController != null) {
      playerController.unload();
    }
  }

  /**
   * Retries only when offline mode turns off while the page is UNAVAILABLE_OFFLINE. For example,
   * enabled=false with that status calls requestRetry; enabled=true does nothing.
   */
  private void retryIfOffline(boolean enabled) {
    if (!enabled && presenter.getController().status == PageController.PageStatus.UNAVAILABLE_OFFLINE) {
      presenter.getController().requestRetry();
    }
  }

  /**
   * Other event types are ignored.
   */
  private void onPageEvent(PageController.PageEvent pageEvent) {
    if (pageEvent == PageController.PageEvent.SWITCH_ONLINE) {
      resetLiveState();
    } else if (pageEvent == PageController.PageEvent.SWIPE_REFRESH) {
      refreshPage();
    }
  }

  /**
   * An article that comes with its sibling list opens with its index in that list; an article
   * without a list does nothing. A web link in offline mode asks first through a dialog. OTHER
   * links act only when they equal the consent scheme built from two string resources, and any
   * other type opens directly.
   */
  private void onUrlClicked(UrlHolder urlHolder) {
    TypedUrl url = urlHolder.getUrl();
    if (url.type == TypedUrl.UrlType.PAGE && url.pageType == TypedUrl.PageType.ARTICLE) {
      if (urlHolder.getUrls() != null) {
        // indexOf depends on TypedUrl equality and gives -1 when the clicked url is not in the
        // list.
        Integer urlIndex = urlHolder.getUrls().indexOf(url);
        Navigator.openUrlWithList(getLifecycleActivity(), url, urlHolder.getUrls(), urlIndex);
      }
    } else if (url.type == TypedUrl.UrlType.WEB && preferenceStore.isOfflineModeEnabled()) {
      OfflineLinkDialogBuilder dialogBuilder = new OfflineLinkDialogBuilder(getContext(), appStructure);
      dialogBuilder.setButtons((dialog, which) -> onWebUrlDialogClick(dialog, which, url));
      dialogBuilder.show();
    } else if(url.type == TypedUrl.UrlType.OTHER) {
      final String SCHEME_DIDOMI = getString(R.string.scheme) + getString(R.string.scheme_didomi);
      if (url.url.equals(SCHEME_DIDOMI)) {
        try {
          if (null != baseActivity) {
            Didomi.getInstance().showPreferences(baseActivity);
          } else {
            Timber.e("baseActivity is null Didomi#showPreferences");
          }
        } catch (DidomiNotReadyException e) {
          Timber.e(e);
        }
      }
    } else {
      Navigator.openUrl(getLifecycleActivity(), url);
    }
  }

  /**
   * Positive opens the link; negative only dismisses; any other button is ignored.
   */
  private void onWebUrlDialogClick(DialogInterface dialog, int which, TypedUrl url) {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        Navigator.openUrl(getLifecycleActivity(), url);
        break;
      case DialogInterface.BUTTON_NEGATIVE:
        dialog.dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * Acts only for a live update with tv. Offline mode or a disabled stream shows the blocking
   * dialog (true or false respectively) and stops. A message popup is shown without stopping, then
   * playback goes fullscreen and loads.
   */
  @Override
  public void onHeaderChanged(Boolean liveUpdate, PageHeader header) {
    Timber.d("debugLive - onStartLive " + header.toString());
    if (liveUpdate && header.tv != null) {
      if (preferenceStore.isOfflineModeEnabled()) {
        new OfflineGeoBlockingDialog(baseActivity, appStructure, true).createDialog().show();
        return;
      }
      if (!header.tv.enabled) {
        new OfflineGeoBlockingDialog(baseActivity, appStructure, false).createDialog().show();
        return;
      }
      if (header.tv.messagePopup != null) {
        new MessagePopupDialog(baseActivity, header.tv.messagePopup).createDialog().show();
      }
      enterFullscreen();
      playerController.load();
    }
  }

  @Override
  public void onSwitchCancelled() {
    // NOP
  }

  @Override
  public void onSwitchStarted() {
    // NOP
  }

  @Override
  public void onOffline() {
    // NOP
  }

  /**
   * Keeps the screen on and snaps the header so it never rests half-collapsed during playback.
   * Each call adds one more live-screen tracking subscription, which lasts until onDestroyView
   * clears disposables.
   */
  @Override
  public void onModeChanged(VideoPlayerBase.PlaybackMode playbackMode) {
    baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) header.getLayoutParams();
    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    header.setLayoutParams(params);

    disposables.add(Observable
        .combineLatest(preferenceStore.getLanguageSingle().toObservable(), presenter.trackingEvents(), Pair::create)
        .subscribe((pair) -> analyticsTracker.trackLiveScreen(pair.first, playbackMode, pair.second, appStructure), this::logError));
  }

  /**
   * Clears keep-screen-on and restores collapsing scroll flags. The flag change is posted so that
   * it runs after the current layout pass.
   */
  @Override
  public void onReset() {
    baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    header.post(() -> {
          AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) header.getLayoutParams();
          params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
          header.setLayoutParams(params);
        }
    );

    if (isActionBarHidden()) {
      exitFullscreen();
    }
  }

  /**
   * Turns light mode on in the presenter, and renderHeader receives observeLightMode's value as
   * liveUpdate. The boolean result is discarded, since it is used as a View.OnClickListener.
   */
  private boolean onShowMediaButtonClick(View view) {
    presenter.setLightMode(true);
    return true;
  }

  /**
   * Sizes the video to the largest 16:9 box that fits the screen, long side first. On 1080x2340:
   * candidate height A = 16*1080/9 = 1920, candidate width B = 2340*9/16 = 1316. Since 1316 is not
   * below 1080, the result is 1920x1080. On 1200x1920: B = 1080 < 1200, so the result is
   * 1920x1080.
   */
  private void setFullscreenLayoutSize() {
    Display defaultDisplay = baseActivity.getWindowManager().getDefaultDisplay();
    Point size = new Point();
    defaultDisplay.getSize(size);
    int width = (size.x);
    int height = (size.y);
    Timber.d(" Fullscreen size " + width + " x " + height);

    // Keep width as the shorter side
    int tmp;
    if (width > height) {
      tmp = height;
      height = width;
      width = tmp;
    }

    Timber.d(" Fullscreen size " + width + " x " + height);

    int widthCandidateA = width;
    int heightCandidateA = (int) (16 * widthCandidateA / 9d);

    int heightCandidateB = height;
    int widthCandidateB = (int) (heightCandidateB / (16 / 9d));

    Timber.d(" Fullscreen size new " + widthCandidateB + " x " + heightCandidateA);
    ViewGroup.LayoutParams lp = headerVideo.getLayoutParams();
    if (widthCandidateB < widthCandidateA) {
      lp.width = height;
      lp.height = widthCandidateB;
      Timber.d(" Fullscreen size new > " + height + " x " + widthCandidateB);
    } else {
      lp.width = heightCandidateA;
      lp.height = width;
      Timber.d(" Fullscreen size new > " + heightCandidateA + " x " + width);
    }
  }

  /**
   * The bars change is posted; orientation, the fullscreen flag, constraints and the video size
   * apply at once. The media panel is pinned to the parent bottom, the list is hidden, the host
   * pager is locked, and back presses go to this fragment until exitFullscreen.
   */
  private void enterFullscreen() {
    enterFullscreenBars();

    baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    WindowManager.LayoutParams attrs = baseActivity.getWindow().getAttributes();
    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    baseActivity.getWindow().setAttributes(attrs);

    // exitFullscreen sets this field back to UNSET.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) headerMedia.getLayoutParams();
    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

    recyclerView.setVisibility(View.GONE);

    setFullscreenLayoutSize();

    if (null != fullscreenListener) {
      fullscreenListener.onPagerLocked();
    }

    baseActivity.setBackPressHandler(this);
  }

  /**
   * Reverses enterFullscreen: portrait, no fullscreen flag, an unpinned media bottom, a video that
   * matches its parent, the list shown again, the pager unlocked and the back-press handler
   * cleared.
   */
  private void exitFullscreen() {
    baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    WindowManager.LayoutParams attrs = baseActivity.getWindow().getAttributes();
    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    baseActivity.getWindow().setAttributes(attrs);

    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) headerMedia.getLayoutParams();
    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;

    ViewGroup.LayoutParams lp = headerVideo.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

    recyclerView.setVisibility(View.VISIBLE);
    exitFullscreenBars();

    if (null != fullscreenListener) {
      fullscreenListener.onPagerUnlocked();
    }

    baseActivity.clearBackPressHandler();
  }

  /**
   * Handler() binds to the calling thread's looper, the main one in these callers. The action bar,
   * the bottom navigation and the no-limits layout flag change only when an action bar exists.
   */
  private void enterFullscreenBars() {
    Handler mainHandler = new Handler();
    mainHandler.post(() -> {
      ActionBar actionBar = baseActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.hide();
        showHomeActionBar();
        baseActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      }
    });
  }

  /**
   * Mirror of enterFullscreenBars; it runs only when an action bar exists.
   */
  private void exitFullscreenBars() {
    Handler mainHandler = new Handler();
    mainHandler.post(() -> {
      ActionBar actionBar = baseActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.show();
        hideHomeActionBar();
        baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      }
    });
  }

  /**
   * Hides the HomeActivity bottom navigation. On any other host the cast throws and the error is
   * only logged.
   */
  private void showHomeActionBar() {
    try {
      if (getLifecycleActivity() != null) {
        ((HomeActivity) getLifecycleActivity()).hideBottomNavigation();
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  /**
   * Shows the HomeActivity bottom navigation again, with the same logging on other hosts.
   */
  private void hideHomeActionBar() {
    try {
      if (getLifecycleActivity() != null) {
        ((HomeActivity) getLifecycleActivity()).showBottomNavigation();
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  /**
   * VISIBILITY_CHANGED creates or reuses a view only when the event's position is 0. PAUSE and
   * RESUME touch an existing view only. DESTROY also removes the entry, so a later visibility
   * event builds a fresh view.
   */
  private void onAdEvent(AdEvent event) {
    Timber.d("Ads " + event.getType().name() + " " + event.getModel().getMpu().adUnit + " " + event.getModel().id() + " " + event.getPosition());

    PublisherAdView adView = publisherAdViews.get(event.getModel().id());
    switch (event.getType()) {
      case VISIBILITY_CHANGED:
        if (event.getPosition() != 0) return;
        createOrReuseAdView(event);
        break;
      case PAUSE:
        if (adView != null) {
          Timber.d("Ads publisher pause " + event.getModel().id() + " " + adView.getAdUnitId());
          adView.pause();
        }
        break;
      case RESUME:
        if (adView != null) {
          Timber.d("Ads publisher resume " + event.getModel().id() + " " + adView.getAdUnitId());
          adView.resume();
        }
        break;
      case DESTROY:
        if (adView != null) {
          Timber.d("Ads publisher destroy " + event.getModel().id() + " " + adView.getAdUnitId());
          adView.destroy();
          publisherAdViews.remove(event.getModel().id());
        }
        break;
      default:
        break;
    }
  }

  /**
   * The action bar's visibility stands in for the fullscreen state.
   */
  @Override
  public void toggleFullscreen(View view) {
    if (isActionBarHidden()) {
      exitFullscreen();
    } else {
      enterFullscreen();
    }
  }

  /**
   * With no action bar this returns true. In that case toggleFullscreen always exits fullscreen, onReset
   * always exits, and stopPlayer always unloads.
   */
  private boolean isActionBarHidden() {
    ActionBar actionBar = baseActivity.getSupportActionBar();
    return (actionBar != null) ? !actionBar.isShowing() : true;
  }

  /**
   * Every stored view is destroyed and the map emptied, so a new view starts with no ads.
   */
  private void destroyAds() {
    for (Map.Entry<Long, PublisherAdView> entry : publisherAdViews.entrySet()) {
      Timber.d("Ads publisher destroy " + entry.getKey() + " " + entry.getValue().getAdUnitId());
      if (entry.getValue() != null) {
        entry.getValue().destroy();
      }
    }
    publisherAdViews.clear();
  }

  /**
   * Views stay in the map so that RESUME events or reuse can resume them.
   */
  private void pauseAds() {
    for (Map.Entry<Long, PublisherAdView> entry : publisherAdViews.entrySet()) {
      Timber.d("Ads publisher pause " + entry.getKey() + " " + entry.getValue().getAdUnitId());
      if (entry.getValue() != null) {
        entry.getValue().pause();
      }
    }
  }

  /**
   * A new view replaces the container's children, is stored under the model id, and only then
   * requests its ad. A reused view is resumed and moved into the current holder's container.
   */
  private void createOrReuseAdView(AdEvent event) {
    AdModel model = event.getModel();
    AdModel.Holder holder = event.getHolder();
    if (!publisherAdViews.containsKey(model.id())) {
      Timber.d("Ads publisher creating.. " + model.id() + " " + model.getMpu().adUnit);
      PublisherAdView adView = createAdView(model, holder);
      holder.getContainer().removeAllViews();
      holder.getContainer().addView(adView);
      publisherAdViews.put(model.id(), adView);
      Timber.d("Ads publisher created " + event.getModel().id() + " " + adView.getAdUnitId());
      adView.loadAd(model.buildAdRequest());
    } else {
      PublisherAdView publisherAdView = publisherAdViews.get(model.id());
      publisherAdView.resume();
      holder.getContainer().removeAllViews();
      holder.getContainer().addView(publisherAdView);
      Timber.d("Ads publisher reuse " + event.getModel().id() + " " + publisherAdView.getAdUnitId());
    }
  }

  /**
   * Loads on visibility at position 0 and on BIND; the lifecycle events only log.
   */
  private void onOutbrainEvent(OutbrainEvent event) {
    Timber.d("Outbrain " + event.getType().name() + " " + event.getPosition());
    switch (event.getType()) {
      case VISIBILITY_CHANGED:
        if (event.getPosition() != 0) return;
        loadOutbrainWidget(event);
        break;
      case BIND:
        Timber.d("OutbrainSmartfeed bind");
        loadOutbrainWidget(event);
        break;
      case PAUSE:
        Timber.d("OutbrainSmartfeed pause");
        break;
      case RESUME:
        Timber.d("OutbrainSmartfeed resume");
        break;
      case DESTROY:
        Timber.d("OutbrainSmartfeed destroy");
        break;
      default:
        break;
    }
  }

  /**
   * Returns unmarked when the SDK is not registered, so a later event retries. Otherwise it shows
   * a loader and the header, then fetches. Because the id is marked before the result arrives, a
   * failed fetch is not retried for that widget and leaves the loader in place.
   */
  private void loadOutbrainWidget(OutbrainEvent event) {
    OutbrainModel model = event.getModel();
    OutbrainModel.Holder holder = event.getHolder();
    Outbrain outbrain = model.getOutbrain();

    if (!com.outbrain.OBSDK.Outbrain.isRegistered()) return;

    if (!outbrainWidgets.containsKey(model.id())) {
      Timber.d("Outbrain add and start it !");
      final LinearLayout container = holder.getLinear();
      container.removeAllViews();
      container.addView(createLoadingView());
      OBRequest request = new OBRequest(outbrain.url, outbrain.widgetId);
      View headerView = getLayoutInflater().inflate(R.layout.outbrain_header, holder.getHeaderContainer(), false);
      OBTextView headerTextView = headerView.findViewById(R.id.outbrain_recommended);
      headerTextView.setText(appStructure.wordings.get(WordingKey.ADS_RECOMMENDED));
      holder.getHeaderContainer().addView(headerView);
      com.outbrain.OBSDK.Outbrain.registerOBTextView(headerTextView, request);
      com.outbrain.OBSDK.Outbrain.fetchRecommendations(request, new RecommendationsListener() {
        @Override
        public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse recommendationsResponse) {
          Timber.d("Outbrain - success");
          container.removeAllViews();
          // Each item is built in its own try, so one bad recommendation is logged and the rest
          // still show.
          for (int i = 0; i < recommendationsResponse.getAll().size(); i++) {
            try {
              final View view = createOutbrainItemView(recommendationsResponse.get(i), appStructure.wordings.get(WordingKey.ADS_RECOMMENDED));
              container.addView(view);
            } catch (Exception e) {
              Timber.e(e);
            }
          }
        }

        @Override
        public void onOutbrainRecommendationsFailure(Exception exception) {
          Timber.e("Outbrain - failure", exception);
        }
      });
      outbrainWidgets.put(model.id(), true);
    } else {
      Timber.d("Outbrain widget reuse");
    }
  }


  /**
   * Inflates the cell loader and tints all four progress bars loaderGray.
   */
  private View createLoadingView() {
    final View loadingView = LinearLayout.inflate(baseActivity, R.layout.cell_loading, null);
    final int color = ContextCompat.getColor(baseActivity, R.color.loaderGray);
    ((ProgressBar) loadingView.findViewById(R.id.progress_bar_1))
        .getIndeterminateDrawable()
        .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    ((ProgressBar) loadingView.findViewById(R.id.progress_bar_2))
        .getIndeterminateDrawable().
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    ((ProgressBar) loadingView.findViewById(R.id.progress_bar_3))
        .getIndeterminateDrawable()
        .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    ((ProgressBar) loadingView.findViewById(R.id.progress_bar_4))
        .getIndeterminateDrawable()
        .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    return loadingView;
  }

  /**
   * Thumbnail, brand icon, disclosure icon and source all depend on the recommendation: the
   * _quaralia image shows only for non-paid items, the disclosure icon only for paid items that
   * ask for it, and paid sources get the recommended wording as a prefix. Both clicks open as WEB
   * links, and any failure is rethrown wrapped.
   */
  private View createOutbrainItemView(OBRecommendation recommendation, String adsRecommended) throws Exception {
    try {
      final View view = LinearLayout.inflate(baseActivity, R.layout.outbrain_list_item, null);
      final ViewGroup outbrainListItemContainer = view.findViewById(R.id.outbrain_list_item_container);
      final ImageView outbrainListItemImage = view.findViewById(R.id.outbrain_list_item_image);
      final ImageView outbrainListItemImageDisclosure = view.findViewById(R.id.outbrain_list_item_image_disclosure);
      final ImageView outbrainListItemImageQuaralia = view.findViewById(R.id.outbrain_list_item_image_quaralia);
      final TextView outbrainListItemTitle = view.findViewById(R.id.outbrain_list_item_title);
      final TextView outbrainListItemSource = view.findViewById(R.id.outbrain_list_item_source);

      if (recommendation.getThumbnail() != null) {
        outbrainListItemImage.setVisibility(View.VISIBLE);
        final String imageUrl = recommendation.getThumbnail().getUrl();
        final RequestCreator imageRequest = Picasso
            .get()
            .load(imageUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          outbrainListItemImage.setBackgroundResource(R.color.colorPlaceholderImg);
          imageRequest.placeholder(R.drawable.ic_img_placeholder);
        }

        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(outbrainListItemImage);
      } else {
        outbrainListItemImage.setVisibility(View.GONE);
      }

      if (recommendation.isPaid()) {
        outbrainListItemImageQuaralia.setVisibility(View.GONE);
      } else {
        outbrainListItemImageQuaralia.setVisibility(View.VISIBLE);
      }

      if (recommendation.isPaid() && recommendation.shouldDisplayDisclosureIcon()) {
        outbrainListItemImageDisclosure.setVisibility(View.VISIBLE);
        final String disclosureUrl = recommendation.getDisclosure().getIconUrl();
        final RequestCreator imageRequest = Picasso
            .get()
            .load(disclosureUrl);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(outbrainListItemImageDisclosure);
        outbrainListItemImageDisclosure.setOnClickListener(btnView -> {
          final String disclosureClickUrl = recommendation.getDisclosure().getUrl();
          final TypedUrl url = TypedUrl
              .builder()
              .url(disclosureClickUrl)
              .type(TypedUrl.UrlType.WEB)
              .build();
          Navigator.openUrl(baseActivity, url);
        });
      } else {
        outbrainListItemImageDisclosure.setVisibility(View.GONE);
      }

      outbrainListItemTitle.setText(recommendation.getContent());
      String source = recommendation.getSourceName();
      if (recommendation.isPaid() && adsRecommended != null) {
        source = adsRecommended + " - " + recommendation.getSourceName();
      }
      outbrainListItemSource.setText(source);

      outbrainListItemContainer.setOnClickListener(clickedView -> {
        final String url = com.outbrain.OBSDK.Outbrain.getUrl(recommendation);
        final TypedUrl clickedUrl = TypedUrl
            .builder()
            .url(url)
            .type(TypedUrl.UrlType.WEB)
            .build();
        Navigator.openUrl(baseActivity, clickedUrl);
      });
      return view;
    } catch (Exception ex) {
      throw new Exception("Error on getItemOutbrainView function", ex);
    }
  }

  /**
   * ads.second comes from userVisibleSubject, so in practice it is the visibility signal. The unit
   * id is the base DFP unit plus the interstitial's unit, and the ad shows as soon as it loads.
   */
  private void showInterstitialAd(Pair<Ads, Boolean> ads) {
    final Ads adsObj = ads.first;
    final Boolean shouldDisplayInterstitials = ads.second;

    if (adsObj.interstitial != null && shouldDisplayInterstitials) {
      Timber.d("should show interstitial");
      final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(baseActivity);
      final String adUnitId = appStructure.config.adsConfiguration.dfp.baseAdUnit + adsObj.interstitial.adUnit;
      interstitialAd.setAdUnitId(adUnitId);
      interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
          Timber.d("interstitial - onAdClosed");
        }

        @Override
        public void onAdLoaded() {
          Timber.d("interstitial - onAdLoaded");
          interstitialAd.show();
        }

        @Override
        public void onAdFailedToLoad(int i) {
          Timber.e(new Throwable("onAdFailedToLoad, code: " + i + ", adUnit: " + adUnitId));
        }
      });

      final PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
      // fromIterable with no scheduler runs synchronously, so all custom targeting is added before
      // build and loadAd.
      Observable
          .fromIterable(adsObj.interstitial.customParams.entrySet())
          .subscribe(entry -> adRequest.addCustomTargeting(entry.getKey(), entry.getValue()));
      interstitialAd.loadAd(adRequest.build());
    } else {
      Timber.d("do not show interstitial");
    }
  }

  /**
   * A medium rectangle (300x250 dp) converted to pixels for the holder's context, with the base
   * unit plus the model's MPU unit.
   */
  private PublisherAdView createAdView(AdModel adModel, AdModel.Holder holder) {
    PublisherAdView adView = new PublisherAdView(holder.getContext());
    AdSize size = AdSize.MEDIUM_RECTANGLE;
    adView.setLayoutParams(new RelativeLayout.LayoutParams(size.getWidthInPixels(holder.getContext()), size.getHeightInPixels(holder.getContext())));
    adView.setAdUnitId(appStructure.config.adsConfiguration.dfp.baseAdUnit + adModel.getMpu().adUnit);
    adView.setAdSizes(size);
    return adView;
  }

  /**
   * On downward scrolls, asks the presenter for the next page once the last item is on screen. For
   * example, 30 items, first visible 24 and 6 children give 30 >= 30, so loadNext runs. It runs
   * again on each scroll event while the end stays visible.
   */
  private class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (dy > 0) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int childCount = recyclerView.getLayoutManager().getChildCount();
        final int itemCount = recyclerView.getLayoutManager().getItemCount();

        if (layoutManager instanceof LinearLayoutManager) {
          if ((childCount + ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()) >= itemCount) {
            presenter.loadNext();
          }
        } else {
          // Only a LinearLayoutManager is supported; onCreateView installs one.
          throw new IllegalArgumentException("Layout manager is not a LinearLayoutManager but has type " + layoutManager.getClass().getCanonicalName());
        }
      }
    }
  }
}
