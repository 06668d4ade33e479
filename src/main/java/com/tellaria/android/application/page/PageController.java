/*
 * Turns a page's list of typed content blocks, a load status, a display mode and the page URL into
 * the ordered Epoxy models of the page's RecyclerView. buildModels places fixed status cells
 * around the content. For each block, toEpoxyModels picks a converter by block type, and the
 * converter emits zero or more models through an RxJava Observable. That Observable is subscribed
 * without schedulers, so models are added in block order during the build. The models get shared
 * subjects, and clicks, ad, Outbrain, banner and offline-indicator events flow back out through
 * them to whoever subscribes to the accessors. A counter reset at each build hands out generated
 * ids, and each build refills the card links attached to article clicks.
 */
package com.tellaria.android.application.page;

import android.view.View;

import com.tellaria.android.OfflineUrlResolver;
import com.tellaria.android.R;
import com.tellaria.android.application.UrlHolder;
import com.tellaria.android.application.page.model.ArticleBodyModelBuilder;
import com.tellaria.android.application.page.model.ArticleEpoxyModel;
import com.tellaria.android.application.page.model.ArticleHeaderEpoxyModel;
import com.tellaria.android.application.page.model.AdModelBuilder;
import com.tellaria.android.application.page.model.CardSimpleModel;
import com.tellaria.android.application.page.model.CarouselCellModel;
import com.tellaria.android.application.page.model.ChipCellModel;
import com.tellaria.android.application.page.model.ChipsGroupModel;
import com.tellaria.android.application.page.model.ChipsHeaderModel;
import com.tellaria.android.application.page.model.ErrorCellModel;
import com.tellaria.android.application.page.model.GridEpoxyModel;
import com.tellaria.android.application.page.model.LoadingEpoxyModel;
import com.tellaria.android.application.page.model.OfflineIndicatorModel;
import com.tellaria.android.application.page.model.OutbrainEpoxyModel;
import com.tellaria.android.application.page.model.SeparatorModelBuilder;
import com.tellaria.android.application.page.model.SmartBanner;
import com.tellaria.android.application.page.model.SmartBannerModelBuilder;
import com.tellaria.android.application.page.model.ViewMoreEpoxyModel;
import com.tellaria.android.application.page.model.WebViewEpoxyModel;
import com.tellaria.android.preferences.AppPreferences;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.Typed4EpoxyController;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.page.content.Article;
import com.quaralia.core.model.page.content.ArticleBody;
import com.quaralia.core.model.page.content.ArticleHeader;
import com.quaralia.core.model.page.content.Card;
import com.quaralia.core.model.page.content.Chip;
import com.quaralia.core.model.page.content.DfpMpu;
import com.quaralia.core.model.page.content.Html;
import com.quaralia.core.model.page.content.Outbrain;
import com.quaralia.core.model.page.content.PageContent;
import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.model.structure.menu.MenuEntry;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * The four type parameters are the four arguments of buildModels, in the same order as they are
 * passed to setData.
 */
public class PageController extends Typed4EpoxyController<List<TypedContents>, PageController.PageStatus, PageController.PageDisplayMode, TypedUrl> {
	/**
	 * Auto model: PageController_EpoxyHelper replaces it with a fresh instance with id -1 before
	 * every build, so code here must neither assign it nor change its id.
	 */
	LoadingEpoxyModel cacheLoading;

	/**
	 * Auto model like cacheLoading, recreated with id -2 before every build.
	 */
	OfflineIndicatorModel offlineIndicator;

	private final AppStructure structure;
	private final OfflineUrlResolver imageUrlBuilder;
	private final AppPreferences configurationRepository;
	private final OnlinePageClient networkClient;
	private final OfflinePageClient offlineClient;

	/**
	 * Source of generated ids for models without a content id. It is reset to 0 just before the
	 * content pass of each build, so the same content gets the same ids on every rebuild.
	 */
	private final AtomicInteger extraCount = new AtomicInteger();
	/**
	 * PublishSubjects deliver only events emitted after a subscriber attaches. urlSubject is
	 * handed to card, article, chip, grid, carousel, view-more and web view models as their click
	 * observer, and it is read through clickedUrls.
	 */
	private final Subject<UrlHolder> urlSubject = PublishSubject.create();
	private final Subject<PageEvent> eventSubject = PublishSubject.create();
	private final Subject<AdEvent> adSubject = PublishSubject.create();
	private final Subject<OutbrainEvent> outbrainSubject = PublishSubject.create();
	private final Subject<SmartBanner.Action> smartBannerButtonSubject = PublishSubject.create();
	private final Subject<View> offlineModIndicatorSubject = PublishSubject.create();

	public PageStatus status;
	/**
	 * Links of the cards built by toArticleCard in the current build, in build order. buildModels
	 * clears it at the start, and clickedUrls attaches it to article clicks that carry no list of
	 * their own.
	 */
	private ArrayList<TypedUrl> pageableTypesUrl = new ArrayList<>();
	/**
	 * Links gathered from featured cards and their sub-items by toFeatureCard, cleared at each
	 * build like pageableTypesUrl.
	 */
	private ArrayList<TypedUrl> pageableFeaturedUrl = new ArrayList<>();

	public PageController(AppStructure structure,
						  OfflineUrlResolver imageUrlBuilder,
						  AppPreferences configurationRepository,
						  OnlinePageClient networkClient,
						  OfflinePageClient offlineClient) {
		this.structure = structure;
		this.imageUrlBuilder = imageUrlBuilder;
		this.configurationRepository = configurationRepository;
		this.networkClient = networkClient;
		this.offlineClient = offlineClient;
		// With duplicate filtering on, Epoxy removes any model whose id repeats an earlier id in
		// the same build.
		setFilterDuplicates(true);
	}

	/**
	 * Click listener of the offline indicator. It only forwards the clicked view to subscribers of
	 * getOfflineModeIndicatorSubject.
	 */
	private void disableOfflineModeClickListener(View offlineModeIndicatorView) {
		offlineModIndicatorSubject.onNext(offlineModeIndicatorView);
	}

	/**
	 * Builds the id by appending the counter to a fixed digit prefix and parsing the result, which
	 * drops the leading zeros. Counter 0 gives 123000, 7 gives 123007 and 12 gives 1230012. Each
	 * call advances the counter, so the order of calls within a build decides every generated id.
	 */
	private Long getNextExtraId() {
		return Long.valueOf("00012300" + extraCount.getAndIncrement());
	}

	/**
	 * True only when the page URL equals the link URL of an entry in structure.menus and offline
	 * mode is enabled in preferences; the first matching entry decides. A null URL never matches,
	 * and neither does an entry without a link or link URL.
	 */
	private boolean shouldDisplayOfflineModeIndicator(TypedUrl url)
	{
		if(url != null && url.url != null) {
			for (MenuEntry val : structure.menus) {

				if(val.link != null) {
					if (val.link.url != null) {
						if (url.url.equals(val.link.url)) {
							return configurationRepository.isOfflineModeEnabled();
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Called by the smart banner buttons. The Action to forward is read from the clicked view's
	 * tag, and a view with no tag emits nothing.
	 */
	private void smartBannerButtonClicked(View v) {
		Object tag = v.getTag();
		if (tag != null) {
			smartBannerButtonSubject.onNext((SmartBanner.Action) tag);
		}
	}

	/**
	 * Each ad draws a fresh generated id, so its id depends on how many generated ids were drawn
	 * before it in the build.
	 */
	private EpoxyModel toAdModel(DfpMpu content) {
		final Long id = getNextExtraId();
		AdModelBuilder adBuilder = new AdModelBuilder();
		adBuilder.setMpu(content);
		adBuilder.setAdsObserver(adSubject);
		adBuilder.setId(id);

		return adBuilder;
	}

	/**
	 * For content that is neither DfpMpu nor Outbrain, this logs an error and returns null;
	 * toAdModelList depends on that null.
	 */
	private EpoxyModel toAdModelDispatch(TypedContents parent, PageContent content) {

		if (content instanceof DfpMpu) {
			return toAdModel((DfpMpu) content);
		} else if (content instanceof Outbrain) {
			return toOutbrainModel(parent, (Outbrain) content);
		} else {
			Timber.e("toAdModelDispatch: unhandled type");
		}
		return null;
	}

	/**
	 * A block whose first entry is null yields no models at all. An empty block yields none
	 * through the normal path.
	 * An entry that is neither an ad nor Outbrain yields no model.
	 */
	private Observable<EpoxyModel> toAdModelList(TypedContents item) {
		if (!item.content.isEmpty() && item.content.get(0) == null) {
			return Observable.empty();
		} else {
			// Maybe.fromCallable completes empty when the callable returns null, so flatMapMaybe
			// drops unhandled entries. A plain map would end the whole stream with an error on the
			// first null.
			return
				Observable.fromIterable(item.content)
					.flatMapMaybe(content -> Maybe.fromCallable(() -> {

						return toAdModelDispatch(item, content);
					}));
		}
	}

	/**
	 * Keeps only the ArticleBody entries of the block, in order, with one model each. Other
	 * content in the same block is skipped.
	 */
	private Observable<EpoxyModel> toArticleBodyList(TypedContents item) {
		return
			Observable.fromIterable(item.content)
				.filter(content -> content instanceof ArticleBody)

				.cast(ArticleBody.class)
				.map(this::toArticleBodyModel);
	}

	/**
	 * The id comes from the body's own id text, so it does not depend on the counter or on the
	 * body's position in the page.
	 */
	private EpoxyModel toArticleBodyModel(ArticleBody item) {

		ArticleBodyModelBuilder articleBodyModelBuilder = new ArticleBodyModelBuilder();
		articleBodyModelBuilder.setIdFromText(item.id);
		articleBodyModelBuilder.setStructure(structure);
		articleBodyModelBuilder.setArticleBody(item);
		articleBodyModelBuilder.setConfigurationRepository(configurationRepository);
		articleBodyModelBuilder.setUrlObserver(urlSubject);

		return articleBodyModelBuilder;
	}

	/**
	 * Besides building the model, this records the card's link in pageableTypesUrl. The order in
	 * which cards are built here becomes the order that clickedUrls later attaches to article
	 * clicks.
	 */
	private EpoxyModel toArticleCard(Card content, TypedContents parent, PageDisplayMode pageDisplayMode) {
		pageableTypesUrl.add(content.link);
		CardSimpleModel cardSimpleModel = new CardSimpleModel();

		cardSimpleModel.setImageUrlBuilder(imageUrlBuilder);
		cardSimpleModel.setUrlObserver(urlSubject);

		cardSimpleModel.setParent(parent);
		cardSimpleModel.setCard(content);

		cardSimpleModel.setConfigurationRepository(configurationRepository);
		cardSimpleModel.setOfflineClient(offlineClient);

		// The id joins the block title and the card id: block "News" with card 42 gives "News-42".
		// The same card in two blocks with different titles therefore gets two distinct ids.
		cardSimpleModel.setIdFromText(parent.title + "-" + content.id);

		// NORMAL picks the full layouts and any other mode picks the data-saving variants. TEXT
		// cards are the exception and use the same text layout in both modes.
		if (pageDisplayMode == PageDisplayMode.NORMAL) {
			if (content.template == Card.CardTemplate.BIG) {
				cardSimpleModel.setLayout(R.layout.cell_card_big);
			} else if (content.template == Card.CardTemplate.TEXT) {
				cardSimpleModel.setLayout(R.layout.cell_card_text);
			} else
				cardSimpleModel.setLayout(R.layout.cell_card_simple);
		}
		else {
			if (content.template == Card.CardTemplate.BIG) {
				cardSimpleModel.setLayout(R.layout.cell_card_big_data_saving);
			} else if (content.template == Card.CardTemplate.TEXT) {
				cardSimpleModel.setLayout(R.layout.cell_card_text);
			} else {
				cardSimpleModel.setLayout(R.layout.cell_card_simple_data_saving);
			}
		}

		return cardSimpleModel;
	}

	/**
	 * Used for ARTICLES, WIRES, VIDEOS and PLAYLIST blocks; entries that are not Cards are
	 * skipped.
	 */
	private Observable<EpoxyModel> toArticleCards(TypedContents item, PageDisplayMode pageDisplayMode) {
		return
			Observable.fromIterable(item.content)
				.filter(content -> content instanceof Card)

				.cast(Card.class)
				.map(content -> toArticleCard(content, item, pageDisplayMode));
	}

	/**
	 * Same filter-and-map shape as toArticleBodyList, for ArticleHeader entries, with the id taken
	 * from the header's own id.
	 */
	private Observable<EpoxyModel> toArticleHeaderList(TypedContents item) {
		return
			Observable.fromIterable(item.content)
				.filter(content -> content instanceof ArticleHeader)

				.cast(ArticleHeader.class)
				.map(this::toArticleHeaderModel);
	}

	private EpoxyModel toArticleHeaderModel(ArticleHeader item) {

		ArticleHeaderEpoxyModel articleHeaderEpoxyModel = new ArticleHeaderEpoxyModel();
		articleHeaderEpoxyModel.idCharSequence(item.id);
		articleHeaderEpoxyModel.setArticleHeader(item);
		articleHeaderEpoxyModel.setConfigurationRepository(configurationRepository);
		articleHeaderEpoxyModel.setImageUrlBuilder(imageUrlBuilder);

		return articleHeaderEpoxyModel;
	}

	/**
	 * Same filter-and-map shape as toArticleBodyList, for Article entries, with the id taken from
	 * the article's own id.
	 */
	private Observable<EpoxyModel> toArticleList(TypedContents item) {
		return
			Observable.fromIterable(item.content)
				.filter(content -> content instanceof Article)

				.cast(Article.class)
				.map(this::toArticleModel);
	}

	private EpoxyModel toArticleModel(Article item) {

		ArticleEpoxyModel articleEpoxyModel = new ArticleEpoxyModel();
		articleEpoxyModel.idCharSequence(item.id);
		articleEpoxyModel.setAppStructure(structure);
		articleEpoxyModel.setConfigurationRepository(configurationRepository);
		articleEpoxyModel.setArticle(item);
		articleEpoxyModel.setUrlObserver(urlSubject);

		return articleEpoxyModel;
	}

	/**
	 * A whole CAROUSEL block becomes one model, and the block's contents and the network client
	 * are handed to it. The offline-mode flag is read once here, so a change in it shows only at
	 * the next build.
	 */
	private Observable<EpoxyModel> toCarousel(TypedContents item, PageDisplayMode pageDisplayMode, OnlinePageClient networkClient) {

		CarouselCellModel carouselCellModel = new CarouselCellModel();
		carouselCellModel.setImageUrlBuilder(imageUrlBuilder);
		carouselCellModel.setModelId(getNextExtraId());
		carouselCellModel.setUrlObserver(urlSubject);
		carouselCellModel.setConfigurationRepository(configurationRepository);
		carouselCellModel.setOfflineClient(offlineClient);
		int layoutRes = pageDisplayMode == PageDisplayMode.NORMAL ? R.layout.cell_card_carousel : R.layout.cell_card_carousel_data_saving;
		carouselCellModel.setCellLayout(layoutRes);
		carouselCellModel.setContents(item);
		carouselCellModel.setContentClient(networkClient);

		carouselCellModel.setOfflineMode(configurationRepository.isOfflineModeEnabled());

		return Observable.just(carouselCellModel);
	}

	/**
	 * Builds one model per Chip, collects them with toList, and drops the result when the block
	 * held no chips. Otherwise the list becomes one ChipsGroupModel wrapped in one
	 * ChipsHeaderModel, so a CHIPS block yields at most one model. Each chip still draws a
	 * generated id from the counter.
	 */
	private Observable<EpoxyModel> toChipList(TypedContents item) {

		return
			Observable.fromIterable(item.content)
				.filter(content -> content instanceof Chip)

				.cast(Chip.class)

				.map(chip -> {

					ChipCellModel model = new ChipCellModel();
					model.setModelId(getNextExtraId());
					model.setChip(chip);
					model.setUrlObserver(urlSubject);

					return model;
				})
				.toList()

				.filter(list -> !list.isEmpty())
				.map(ChipsGroupModel::new)
				.map(model -> new ChipsHeaderModel(item, urlSubject, model))

				.cast(EpoxyModel.class)
				.toObservable();
	}

	/**
	 * Chooses the converter by block type; a null block, or a type with no case here, yields an
	 * empty stream. In the list-based converters, models and their ids are created only when
	 * buildModels subscribes through concatMap.
	 */
	private Observable<EpoxyModel> toEpoxyModels(int position, TypedContents item, PageDisplayMode pageDisplayMode,
							   OnlinePageClient networkClient) {

		Observable<EpoxyModel> models = Observable.empty();

		if (item != null) {
			switch (item.type) {

			case ARTICLE:
				models = toArticleList(item);
				break;

			case ARTICLE_HEADER:
				models = toArticleHeaderList(item);
				break;

			case ARTICLE_BODY:
				models = toArticleBodyList(item);
				break;

			case CAROUSEL:
				models = toCarousel(item, pageDisplayMode, networkClient);
				break;

				case GRID:
					models = toGrid(item, pageDisplayMode, networkClient);
					break;
				case ARTICLES:
				case WIRES:
				case VIDEOS:
					models = toArticleCards(item, pageDisplayMode);
					break;

			case CHIPS:
				models = toChipList(item);
				break;

				case FEATUREDCARD:
					models = toFeatureCards(item, pageDisplayMode);
					break;

				case WEBVIEW:
					models = toWebView(item);
					break;

			case PLAYLIST:
				models = toArticleCards(item, pageDisplayMode);
				break;

			case ADS:
				models = toAdModelList(item);
				break;

			case SMARTBANNER:
				models = toSmartBanner(item);
				break;
			}
		}

		return models;
	}

	/**
	 * First records the card's link if present, and the link of each sub-item (null links
	 * included), in pageableFeaturedUrl. It then picks the model by the card's template.
	 */
	private EpoxyModel toFeatureCard(Card c, TypedContents parent, PageDisplayMode pageDisplayMode) {
		if (c.link != null) {
			pageableFeaturedUrl.add(c.link);
		}
		if (c.items != null && !c.items.isEmpty()) {
			for (Card card :
					c.items) {
				pageableFeaturedUrl.add(card.link);
			}
		}

		switch(c.template) {
			// A VIEWMORE card gives a view-more cell whose layout does not depend on display mode.
			case VIEWMORE:
				ViewMoreEpoxyModel viewMoreEpoxyModel = new ViewMoreEpoxyModel();
				viewMoreEpoxyModel.setCard(c);
				viewMoreEpoxyModel.setParent(parent);
				viewMoreEpoxyModel.setLayout(R.layout.cell_view_more_featured);
				viewMoreEpoxyModel.setUrlObserver(urlSubject);
				viewMoreEpoxyModel.idLong(getNextExtraId());

				return viewMoreEpoxyModel;


			// A BIG featured card always uses cell_card_big, whatever the display mode, unlike BIG
			// cards in toArticleCard.
			case BIG:
				CardSimpleModel cardSimpleModel = new CardSimpleModel();

				cardSimpleModel.setImageUrlBuilder(imageUrlBuilder);
				cardSimpleModel.setUrlObserver(urlSubject);

				cardSimpleModel.setParent(parent);
				cardSimpleModel.setCard(c);
				cardSimpleModel.setLayout(R.layout.cell_card_big);

				cardSimpleModel.setConfigurationRepository(configurationRepository);
				cardSimpleModel.setContentClient(networkClient);
				cardSimpleModel.setOfflineClient(offlineClient);

				cardSimpleModel.setOfflineMode(configurationRepository.isOfflineModeEnabled());

				cardSimpleModel.setModelId(getNextExtraId());

				return cardSimpleModel;
			// Every other template becomes a carousel over the card's sub-items, or over the card
			// alone when it has no sub-item list. An empty sub-item list stays empty.
			default:
				List<Card> items = c.items;
				if (items == null) {
					// Without sub-items, the card itself is the only item
					items = new ArrayList<>();
					items.add(c);
				}

				CarouselCellModel carouselCellModel = new CarouselCellModel();
				carouselCellModel.setImageUrlBuilder(imageUrlBuilder);
				carouselCellModel.setModelId(getNextExtraId());
				carouselCellModel.setLayout(R.layout.cell_featured_double);
				carouselCellModel.setUrlObserver(urlSubject);
				carouselCellModel.setConfigurationRepository(configurationRepository);
				carouselCellModel.setOfflineClient(offlineClient);
				int layoutRes = pageDisplayMode == PageDisplayMode.NORMAL ? R.layout.cell_card_carousel : R.layout.cell_card_carousel_data_saving;
				carouselCellModel.setCellLayout(layoutRes);
				carouselCellModel.setItems(items);
				carouselCellModel.setContents(parent);
				carouselCellModel.setContentClient(networkClient);

				carouselCellModel.setOfflineMode(configurationRepository.isOfflineModeEnabled());

				return carouselCellModel;
		}
	}

	/**
	 * The separator's id is drawn here, when the stream is assembled, while card ids are drawn
	 * later on subscription, so the separator takes the smaller counter value. With the counter at
	 * 3 and two VIEWMORE cards, the separator gets 123003 and the cards get 123004 and 123005. One
	 * separator follows the cards even when the block holds no Card.
	 */
	private Observable<EpoxyModel> toFeatureCards(TypedContents item, PageDisplayMode pageDisplayMode) {
		Observable<EpoxyModel> feature = Observable.fromIterable(item.content)
				.filter(content -> content instanceof Card)
				.cast(Card.class)
				.map(c -> toFeatureCard(c, item, pageDisplayMode));

		SeparatorModelBuilder separatorModelBuilder = new SeparatorModelBuilder();
		separatorModelBuilder.setId(getNextExtraId());
		separatorModelBuilder.setParent(item);
		return feature.concatWith(Observable.just(separatorModelBuilder));
	}

	/**
	 * One GridEpoxyModel per GRID block, always with the cell_grid_row layout whatever the display
	 * mode.
	 */
	private Observable<EpoxyModel> toGrid(TypedContents item, PageDisplayMode pageDisplayMode,
							OnlinePageClient networkClient) {

		final GridEpoxyModel gridEpoxyModel = new GridEpoxyModel();
		gridEpoxyModel.setImageUrlBuilder(imageUrlBuilder);
		gridEpoxyModel.id(getNextExtraId());
		gridEpoxyModel.setUrlObserver(urlSubject);
		gridEpoxyModel.setConfigurationRepository(configurationRepository);
		gridEpoxyModel.setOfflineClient(offlineClient);
		final int gridLayout = R.layout.cell_grid_row;
		gridEpoxyModel.setCellLayout(gridLayout);
		gridEpoxyModel.setContents(item);
		gridEpoxyModel.setContentClient(networkClient);
		gridEpoxyModel.setOfflineMode(configurationRepository.isOfflineModeEnabled());

		return Observable.just(gridEpoxyModel);
	}

	/**
	 * Shares the counter with ads, so ads and Outbrain units in one block get consecutive ids in
	 * content order.
	 */
	private EpoxyModel toOutbrainModel(TypedContents parent, Outbrain content) {
		final Long id = getNextExtraId();

		final OutbrainEpoxyModel outbrainEpoxyModel = new OutbrainEpoxyModel();
		outbrainEpoxyModel.setParent(parent);
		outbrainEpoxyModel.setOutbrain(content);
		outbrainEpoxyModel.setOutbrainObserver(outbrainSubject);
		outbrainEpoxyModel.id(id);

		return outbrainEpoxyModel;
	}

	/**
	 * Adds the banner only while preferences ask for a feedback or rating prompt. The check runs
	 * at build time, so a change in that preference shows at the next build.
	 */
	private Observable<EpoxyModel> toSmartBanner(TypedContents item) {
		if (configurationRepository.shouldPromptFeedbackOrRating()) {
			SmartBannerModelBuilder smartBannerModelBuilder = new SmartBannerModelBuilder();
			smartBannerModelBuilder.setId(getNextExtraId());
			smartBannerModelBuilder.setStructure(structure);
			smartBannerModelBuilder.setConfigurationRepository(configurationRepository);
			smartBannerModelBuilder.setContents(item);
			smartBannerModelBuilder.setButtonClickListener(this::smartBannerButtonClicked);

			return Observable.just(smartBannerModelBuilder);
		} else {
			return Observable.empty();
		}
	}

	/**
	 * Ids are "webview_" plus the shared counter, for example webview_4, and they advance the
	 * counter just as getNextExtraId does.
	 */
	private Observable<EpoxyModel> toWebView(TypedContents item) {
		return
				Observable.fromIterable(item.content)
						.filter(content -> content instanceof Html)

						.cast(Html.class)
						.map(html -> {
							final WebViewEpoxyModel webViewEpoxyModel = new WebViewEpoxyModel();
							webViewEpoxyModel.idCharSequence("webview_" + extraCount.getAndIncrement());

							webViewEpoxyModel.setAppStructure(structure);
							webViewEpoxyModel.setConfigurationRepository(configurationRepository);
							webViewEpoxyModel.setUrlObserver(urlSubject);

							webViewEpoxyModel.setHtml(html);

							return webViewEpoxyModel;
						});

	}

	/**
	 * An ARTICLE click that arrives without a list of URLs gets pageableTypesUrl set on the same
	 * holder, so the receiver can page through the cards of the current build. Other page types,
	 * and holders that already have a list, pass through unchanged.
	 */
	public Observable<UrlHolder> clickedUrls() {
		return urlSubject.map(url -> {
			if (url.getUrl().pageType == TypedUrl.PageType.ARTICLE && url.getUrls() == null) {
				url.setUrls(pageableTypesUrl);
			}
			return url;
		});
	}

	Observable<PageEvent> events() {
		return eventSubject;
	}

	/**
	 * These accessors return the PublishSubjects as Observables, so a subscriber misses any event
	 * emitted before it subscribed.
	 */
	Observable<AdEvent> getAdSubject() {
		return adSubject;
	}

	Observable<View> getOfflineModeIndicatorSubject()
	{
		return offlineModIndicatorSubject;
	}

	Observable<OutbrainEvent> getOutbrainSubject() {
		return outbrainSubject;
	}

	Observable<SmartBanner.Action> getSmartBannerButtonSubject() {
		return smartBannerButtonSubject;
	}

	/**
	 * Sends the same REQUEST_RETRY event that the retry buttons of the cache-only and error cells
	 * send.
	 */
	public void requestRetry() {
		eventSubject.onNext(PageEvent.REQUEST_RETRY);
	}

	public void requestSwipeRefresh() {
		eventSubject.onNext(PageEvent.SWIPE_REFRESH);
	}

	@Override
	protected void buildModels(List<TypedContents> items, PageStatus pageStatus, PageDisplayMode pageDisplayMode,
							   TypedUrl url) {
		// The card builders below append to these lists, so clearing them first keeps links from
		// earlier data out of this build.
		pageableTypesUrl.clear();
		pageableFeaturedUrl.clear();
		status = pageStatus;
		// offlineIndicator is a new auto model in each build, so its dependencies must be set
		// again here before addIf.
		offlineIndicator.setConfigurationRepository(configurationRepository);
		offlineIndicator.setAppStructure(structure);
		offlineIndicator.setClickListener(this::disableOfflineModeClickListener);
		offlineIndicator.addIf(shouldDisplayOfflineModeIndicator(url), this);

		// Cache-only notice at the top of the page, shown when the page comes only from cache,
		// except on the offline help page.
		final ErrorCellModel errorCellModel = new ErrorCellModel();
		errorCellModel.setModelId(items.size());
		errorCellModel.setStructure(structure);
		errorCellModel.setStatus(pageStatus);
		errorCellModel.setRetryListener(() -> eventSubject.onNext(PageEvent.REQUEST_RETRY));
		// url must not be null here, unlike in shouldDisplayOfflineModeIndicator, which accepts
		// null.
		final boolean show = pageStatus == PageStatus.CACHE_ONLY && !offlineClient.offlineHelpPath.equals(url.url);
		errorCellModel.addIf(show, this);

		// Leading spinner shown only during NETWORK_LOADING, above whatever content is already
		// present.
		cacheLoading.addIf(pageStatus == PageStatus.NETWORK_LOADING, this);

		// Reset immediately before the content so content ids start at 123000 in every build. No
		// id drawn earlier in this method comes from the counter.
		extraCount.set(0);

		// concatMap keeps blocks in list order and each block's models in their own order. With no
		// schedulers involved, every model is added before subscribe returns, and Epoxy accepts
		// models only while buildModels runs.
		Observable.range(0, items.size())
				.concatMap(i -> toEpoxyModels(i, items.get(i), pageDisplayMode, networkClient))
				.subscribe(model -> model.addTo(this));

		// Trailing status cells: a spinner for LOADING, a retry cell for ERROR and a switch-online
		// cell for UNAVAILABLE_OFFLINE. Together with the cache-only cell, each needs a different
		// status, so at most one of these four cells is added per build even though all of them
		// take items.size() as id.
		final LoadingEpoxyModel loadingEpoxyModel = new LoadingEpoxyModel();
		loadingEpoxyModel.id(items.size());
		loadingEpoxyModel.addIf(pageStatus == PageStatus.LOADING, this);

		final ErrorCellModel loadErrorCellModel = new ErrorCellModel();
		loadErrorCellModel.setModelId(items.size());
		loadErrorCellModel.setStatus(pageStatus);
		loadErrorCellModel.setStructure(structure);
		loadErrorCellModel.setRetryListener(() -> eventSubject.onNext(PageEvent.REQUEST_RETRY));
		loadErrorCellModel.addIf(pageStatus == PageStatus.ERROR, this);

		final ErrorCellModel offlineErrorCellModel = new ErrorCellModel();
		offlineErrorCellModel.setModelId(items.size());
		offlineErrorCellModel.setStatus(pageStatus);
		offlineErrorCellModel.setStructure(structure);
		// Unlike the other error cells, this one's button sends SWITCH_ONLINE instead of
		// REQUEST_RETRY.
		offlineErrorCellModel.setRetryListener(() -> eventSubject.onNext(PageEvent.SWITCH_ONLINE));
		offlineErrorCellModel.addIf(pageStatus == PageStatus.UNAVAILABLE_OFFLINE, this);
	}

	/**
	 * REQUEST_RETRY comes from requestRetry and the retry cells, SWITCH_ONLINE from the
	 * unavailable-offline cell, and SWIPE_REFRESH from requestSwipeRefresh.
	 */
	public enum PageEvent {
		REQUEST_RETRY,
		SWITCH_ONLINE,
		SWIPE_REFRESH
	}

	/**
	 * NORMAL selects the full layouts; LIGHT selects the data-saving layouts where a variant
	 * exists.
	 */
	public enum PageDisplayMode {
		NORMAL,
		LIGHT
	}

	/**
	 * Each status adds at most one extra cell. LOADING adds a trailing spinner, ERROR a retry
	 * cell, UNAVAILABLE_OFFLINE a switch-online cell, NETWORK_LOADING a leading spinner and
	 * CACHE_ONLY a leading notice; COMPLETE adds none.
	 */
	public enum PageStatus {
		LOADING,
		ERROR,
		UNAVAILABLE_OFFLINE,
		NETWORK_LOADING,
		CACHE_ONLY,
		COMPLETE
	}
}
