/*
 * Builds and injects the app's object graph with Dagger. A static builder takes the application,
 * the constructor wires a set of providers, and inject fills the application with a dispatching
 * Android injector, an application injector and the preferences. The dispatcher maps each
 * registered activity, fragment and service class to a provider of its subcomponent builder; the
 * builder's create checks the instance for null and returns a subcomponent whose inject sets that
 * object's fields. Apart from the application, only the preferences, context, cache directory and
 * files directory are memoized; every other getter calls its factory or constructor again on each
 * call. HomeActivity and SubActivity get their own dispatcher that adds PageFragment to the
 * thirteen top-level entries.
 */
package com.tellaria.android;

import android.content.Context;

import com.tellaria.android.application.BaseActivityMembersInjector;
import com.tellaria.android.application.BaseFragmentMembersInjector;
import com.tellaria.android.application.EpoxyActivityInjector;
import com.tellaria.android.application.HeaderActivityInjector;
import com.tellaria.android.application.about.AboutActivity;
import com.tellaria.android.application.about.AboutActivityInjector;
import com.tellaria.android.application.about.AboutControllerProvider;
import com.tellaria.android.application.about.AboutPresenter;
import com.tellaria.android.application.about.AboutPresenterFactory;
import com.tellaria.android.application.about.AboutPresenterProvider;
import com.tellaria.android.application.analytics.AnalyticsTracker;
import com.tellaria.android.application.contact.ContactActivity;
import com.tellaria.android.application.contact.ContactActivityInjector;
import com.tellaria.android.application.contact.ContactComponent;
import com.tellaria.android.application.contact.ContactComponentProvider;
import com.tellaria.android.application.contact.ContactControllerProvider;
import com.tellaria.android.application.contact.ContactDependencyFactory;
import com.tellaria.android.application.dialog.DarkModeDiscoverFragment;
import com.tellaria.android.application.dialog.DataSavingDiscoverFragment;
import com.tellaria.android.application.dialog.OfflineDiscoverFragment;
import com.tellaria.android.application.home.HomeActivity;
import com.tellaria.android.application.home.HomeActivityMembersInjector;
import com.tellaria.android.application.home.HomeActivityModule_ProvideActivityFactory;
import com.tellaria.android.application.home.HomeView;
import com.tellaria.android.application.home.HomeViewImpl;
import com.tellaria.android.application.notification.NotificationActivity;
import com.tellaria.android.application.notification.NotificationActivityMembersInjector;
import com.tellaria.android.application.notification.NotificationController;
import com.tellaria.android.application.notification.NotificationFactory;
import com.tellaria.android.application.notification.NotificationProvideFactory;
import com.tellaria.android.application.notification.NotificationView;
import com.tellaria.android.application.page.PageContract;
import com.tellaria.android.application.page.PageController;
import com.tellaria.android.application.page.PageFragment;
import com.tellaria.android.application.page.PageFragmentMembersInjector;
import com.tellaria.android.application.page.PagePresenter;
import com.tellaria.android.application.page.PagePresenterFactory;
import com.tellaria.android.application.page.PageUrlFactory;
import com.tellaria.android.application.rate.RateActivity;
import com.tellaria.android.application.rate.RateModule_BindRateViewFactory;
import com.tellaria.android.application.rate.RateModule_ProvideControllerFactory;
import com.tellaria.android.application.rate.RateView;
import com.tellaria.android.application.rate.RateViewImpl_Factory;
import com.tellaria.android.application.settings.SettingsActivity;
import com.tellaria.android.application.settings.SettingsActivity_MembersInjector;
import com.tellaria.android.application.settings.SettingsController;
import com.tellaria.android.application.settings.SettingsModule_BindSettingsViewFactory;
import com.tellaria.android.application.settings.SettingsView;
import com.tellaria.android.application.settings.SettingsViewImpl_Factory;
import com.tellaria.android.application.settings.language.LanguageSelectionFragment;
import com.tellaria.android.application.settings.language.LanguageSelectionFragment_MembersInjector;
import com.tellaria.android.application.settings.language.LanguagesController;
import com.tellaria.android.application.settings.language.LanguagesFactory;
import com.tellaria.android.application.splash.SplashDataSource;
import com.tellaria.android.application.splash.SplashDataSourceImpl;
import com.tellaria.android.application.splash.SplashModuleProvideFactory;
import com.tellaria.android.application.splash.SplashScreenActivity;
import com.tellaria.android.application.splash.SplashScreenActivityInjector;
import com.tellaria.android.application.sub.SubActivity;
import com.tellaria.android.application.sub.SubActivityComponent;
import com.tellaria.android.application.sub.SubActivityComponentImpl;
import com.tellaria.android.application.sub.SubActivityInjector;
import com.tellaria.android.application.sub.SubModuleProvideFactory;
import com.tellaria.android.network.LanguagesApiFactory;
import com.tellaria.android.network.PagesApiFactory;
import com.tellaria.android.network.ConverterFactoryFactory;
import com.tellaria.android.network.DataSavingInterceptor;
import com.tellaria.android.network.EndpointConfigFactory;
import com.tellaria.android.network.MoshiFactory;
import com.tellaria.android.network.OkHttpBuilderFactory;
import com.tellaria.android.network.StructureApiFactory;
import com.tellaria.android.network.RetrofitBuilderFactory;
import com.tellaria.android.network.RetrofitFactory;
import com.tellaria.android.preferences.AppPreferences;
import com.tellaria.android.widget.SideNavigationController;
import com.tellaria.android.widgets.WidgetService;
import com.tellaria.android.widgets.WidgetServiceMembersInjector;
import com.quaralia.core.model.AppLanguages;
import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.structure.AppStructure;
import com.quaralia.core.network.client.AppStructureSource;
import com.quaralia.core.network.client.LanguagesSource;
import com.quaralia.core.network.client.OfflinePageClient;
import com.quaralia.core.network.client.OnlinePageClient;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import g.c.a.c.c.Tracker;

import app.common.core.data.api.LanguagesApi;
import app.common.core.data.api.PagesApi;
import app.common.core.data.api.StructureApi;
import app.common.core.data.cache.OfflineStorage;
import app.common.core.data.cache.PageCache;
import app.common.core.util.UrlHelper;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Dagger component wiring the application graph and its activity, fragment and service subcomponents.
 */
public final class DaggerAppComponent implements ApplicationSubcomponent {

    /**
     * Each of these thirteen fields holds a provider whose get returns a fresh builder for one
     * activity, fragment or service subcomponent. They are set in initializeProviders and read at
     * call time by getInjectorFactories here and in the Home and Sub subcomponents, so they must
     * be assigned before any injection happens.
     */
    private Provider<SplashScreenActivitySubcomponent.Builder> splashScreenInjectorFactory;
    private Provider<HomeActivitySubcomponent.HomeActivityBuilder> homeInjectorFactory;
    private Provider<SubActivitySubcomponent.Builder> subInjectorFactory;
    private Provider<AboutActivitySubcomponent.AboutActivityBuilder> aboutInjectorFactory;
    private Provider<RateActivitySubcomponent.Builder> rateInjectorFactory;
    private Provider<ContactActivitySubcomponent.ContactActivityBuilder> contactInjectorFactory;
    private Provider<SettingsActivitySubcomponent.Builder> settingsInjectorFactory;
    private Provider<LanguageSelectionSubcomponent.LanguageSelectionBuilder> languageInjectorFactory;
    private Provider<OfflineDiscoverFragmentSubcomponent.OfflineDiscoverFragmentSubcomponentBuilder> offlineDiscoverInjectorFactory;
    private Provider<DarkModeDiscoverFragmentSubcomponent.DarkModeDiscoverFragmentSubcomponentBuilder> darkModeDiscoverInjectorFactory;
    private Provider<DataSavingDiscoverFragmentSubcomponent.DataSavingDiscoverFragmentSubcomponentBuilder> dataSavingDiscoverInjectorFactory;
    private Provider<NotificationActivitySubcomponent.Builder> notificationInjectorFactory;
    private Provider<WidgetServiceSubcomponent.WidgetServiceSubcomponentBuilder> widgetInjectorFactory;
    /**
     * Wraps the single application passed to the constructor, so every get returns that same
     * instance. The four memoized providers below derive their values from it.
     */
    private Provider<TellaRiaApplication> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the preferences object is built on the first get and the same
     * instance is returned afterwards. Every injector in this component shares it.
     */
    private Provider<AppPreferences> preferencesProvider;
    /**
     * Memoized like the preferences. It is passed to each AnalyticsTracker, to the Retrofit setup
     * and to both UrlHelper variants.
     */
    private Provider<Context> contextProvider;
    /**
     * Memoized directory handed to AppStructureSource and to every LanguagesSource built here.
     */
    private Provider<File> cacheDirProvider;
    /**
     * Memoized directory handed to the page cache and to the offline storage.
     */
    private Provider<File> filesDirProvider;
    /**
     * Kept directly, besides applicationProvider, because getAppStructure and the splash injector
     * take the application object itself rather than a provider.
     */
    private final TellaRiaApplication application;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * application. The providers must be set up here, before inject runs, because every getter and
     * every dispatcher map reads them.
     */
    private DaggerAppComponent(TellaRiaApplication application) {
        this.application = application;
        initializeProviders(application);
    }

    /**
     * This component keeps no copy of the structure. Each call goes back to the factory with the
     * application, and many injectors below call it several times per injection.
     */
    private AppStructure getAppStructure() {
        return StructureProviderFactory.provideAppStructure(application);
    }

    /**
     * Each call wraps a fresh AppBindingModule, and with it a fresh AppStructureSource and
     * Retrofit stack. Its only caller is injectTellaRiaApplication.
     */
    private ApplicationInjector getApplicationInjector() {
        return InjectorProviderFactory.provideInjector(getAppBindingModule());
    }

    /**
     * Built around a new structure client on every call.
     */
    private AppBindingModule getAppBindingModule() {
        return new AppBindingModule(getStructureClient());
    }

    /**
     * Each call runs getRetrofit, so every PagesApi comes from its own call to
     * RetrofitFactory.provideRetrofit.
     */
    private PagesApi getContentApi() {
        return PagesApiFactory.providePagesApi(getRetrofit());
    }

    /**
     * Takes the language code, which is looked up again on each call rather than stored here. It
     * also takes the memoized files directory and a Moshi from MoshiFactory.
     */
    private PageCache getContentCache() {
        return PageCacheFactory.providePageCache(getLanguageCode(), filesDirProvider.get(), MoshiFactory.provideMoshi());
    }

    /**
     * A new interceptor for every Retrofit call, each reading the same shared preferences object.
     */
    private DataSavingInterceptor getRequestInterceptor() {
        return new DataSavingInterceptor(preferencesProvider.get());
    }

    /**
     * Combines the thirteen top-level factories with an empty string-keyed map. The application
     * and every activity except Home and Sub receive this dispatcher, so it has no entry for
     * PageFragment.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
    }

    /**
     * A new OfflineUrlResolver per call, each with its own CacheManager and UrlHelper.
     */
    private OfflineUrlResolver getOfflineUrlResolver() {
        // The cache manager pulls in a content client, so each resolver costs one getRetrofit
        // call. It also costs three getDataSavingUrlHelper calls: one direct, one in the cache
        // manager and one in that manager's content client.
        return OfflineUrlResolverFactory.provideOfflineUrlResolver(preferencesProvider.get(), getDataSavingUrlHelper(), getCacheManager());
    }

    /**
     * Unlike getOfflineUrlResolver, this needs only the plain UrlHelper and no cache or network
     * stack. Its only user is the widget service.
     */
    private UrlResolver getUrlResolver() {
        return UrlResolverFactory.provideUrlResolver(getUrlHelper());
    }

    /**
     * The UrlHelper variant that also reads the preferences. It is used wherever pages are fetched
     * or stored offline.
     */
    private UrlHelper getDataSavingUrlHelper() {
        return NetworkStoreFactory.provideNetworkStore(preferencesProvider.get(), contextProvider.get());
    }

    /**
     * The UrlHelper variant built from the context alone, without the preferences.
     */
    private UrlHelper getUrlHelper() {
        return NetworkClientFactory.provideNetworkClient(contextProvider.get());
    }

    /**
     * Makes its own getRetrofit call, like the other API getters.
     */
    private LanguagesApi getLanguagesApi() {
        return LanguagesApiFactory.provideLanguagesApi(getRetrofit());
    }

    /**
     * Keys are the classes handled by the top-level dispatcher, and values are the builder
     * providers from initializeProviders. Guava's builder rejects null values and duplicate keys,
     * so a field left unassigned or a class added twice fails as soon as the dispatcher is built.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
        // 13 matches the number of put calls below. It is only a sizing hint, so adding an entry
        // without updating it still works.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put(SplashScreenActivity.class, splashScreenInjectorFactory);
        builder.put(HomeActivity.class, homeInjectorFactory);
        builder.put(SubActivity.class, subInjectorFactory);
        builder.put(AboutActivity.class, aboutInjectorFactory);
        builder.put(RateActivity.class, rateInjectorFactory);
        builder.put(ContactActivity.class, contactInjectorFactory);
        builder.put(SettingsActivity.class, settingsInjectorFactory);
        builder.put(LanguageSelectionFragment.class, languageInjectorFactory);
        builder.put(OfflineDiscoverFragment.class, offlineDiscoverInjectorFactory);
        builder.put(DarkModeDiscoverFragment.class, darkModeDiscoverInjectorFactory);
        builder.put(DataSavingDiscoverFragment.class, dataSavingDiscoverInjectorFactory);
        builder.put(NotificationActivity.class, notificationInjectorFactory);
        builder.put(WidgetService.class, widgetInjectorFactory);
        return builder.build();
    }

    /**
     * Each converter factory gets a Moshi from its own MoshiFactory call.
     */
    private MoshiConverterFactory getConverterFactory() {
        return ConverterFactoryFactory.provideConverterFactory(MoshiFactory.provideMoshi());
    }

    /**
     * Read from the preferences on every call and never cached. Objects built after the
     * preferences change therefore receive the value read at the time they are built.
     */
    private String getLanguageCode() {
        return LanguageStringFactory.provideLanguageId(preferencesProvider.get());
    }

    /**
     * Takes four inputs: a PagesApi (one getRetrofit call), the language code, a page cache and a
     * data-saving UrlHelper. getLanguageCode runs twice here, once directly and once inside
     * getContentCache, so both reads happen within the same call.
     */
    private OnlinePageClient getContentClient() {
        return new OnlinePageClient(getContentApi(), getLanguageCode(), getContentCache(), getDataSavingUrlHelper());
    }

    /**
     * Builds a content client of its own, so one OfflineStorage accounts for one getRetrofit call.
     * It reads the language code three times: directly, in the content client and in that client's
     * cache.
     */
    private OfflineStorage getCacheManager() {
        return PageStoreFactory.providePageStore(getLanguageCode(), filesDirProvider.get(), getAppStructure(), getContentClient(), MoshiFactory.provideMoshi(), getDataSavingUrlHelper());
    }

    /**
     * Assembles an OkHttp builder, a Retrofit builder with the Moshi converter, the endpoint
     * configuration, a fresh DataSavingInterceptor and the shared context. Nothing here keeps the
     * result, so every API getter triggers this whole assembly again.
     */
    private Retrofit getRetrofit() {
        return RetrofitFactory.provideRetrofit(OkHttpBuilderFactory.provideOkHttpBuilder(), getRetrofitBuilder(), EndpointConfigFactory.provideEndpointConfig(), getRequestInterceptor(), contextProvider.get());
    }

    /**
     * Runs the converter chain Moshi, then MoshiConverterFactory, then Retrofit.Builder, creating
     * one of each per call.
     */
    private Retrofit.Builder getRetrofitBuilder() {
        return RetrofitBuilderFactory.provideRetrofitBuilder(getConverterFactory());
    }

    /**
     * Its only caller is getStructureClient.
     */
    private StructureApi getStructureApi() {
        return StructureApiFactory.provideStructureApi(getRetrofit());
    }

    /**
     * Combines the structure API with the language code, the memoized cache directory and a Moshi.
     * The result is used by the application binding module and by the splash data source.
     */
    private AppStructureSource getStructureClient() {
        return new AppStructureSource(getStructureApi(), getLanguageCode(), cacheDirProvider.get(), MoshiFactory.provideMoshi());
    }

    /**
     * Entry point: call seedInstance with the application, then build, to obtain the component.
     */
    public static ApplicationSubcomponent.ApplicationSubcomponentBuilder builder() {
        return new Builder();
    }

    /**
     * Fills the builder-provider fields and the application-based providers. The parameter is the
     * same object as the application field.
     */
    private void initializeProviders(TellaRiaApplication application) {
        // Each get returns a new builder. Because these builders are inner classes, their
        // subcomponents can reach this component's getters and memoized providers while injecting.
        splashScreenInjectorFactory = new Provider<SplashScreenActivitySubcomponent.Builder>() {
            @Override
            public SplashScreenActivitySubcomponent.Builder get() {
                return new SplashScreenActivitySubcomponentBuilder();
            }
        };
        homeInjectorFactory = new Provider<HomeActivitySubcomponent.HomeActivityBuilder>() {
            @Override
            public HomeActivitySubcomponent.HomeActivityBuilder get() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        subInjectorFactory = new Provider<SubActivitySubcomponent.Builder>() {
            @Override
            public SubActivitySubcomponent.Builder get() {
                return new SubActivitySubcomponentBuilder();
            }
        };
        aboutInjectorFactory = new Provider<AboutActivitySubcomponent.AboutActivityBuilder>() {
            @Override
            public AboutActivitySubcomponent.AboutActivityBuilder get() {
                return new AboutActivitySubcomponentBuilder();
            }
        };
        rateInjectorFactory = new Provider<RateActivitySubcomponent.Builder>() {
            @Override
            public RateActivitySubcomponent.Builder get() {
                return new RateActivitySubcomponentBuilder();
            }
        };
        contactInjectorFactory = new Provider<ContactActivitySubcomponent.ContactActivityBuilder>() {
            @Override
            public ContactActivitySubcomponent.ContactActivityBuilder get() {
                return new ContactActivitySubcomponentBuilder();
            }
        };
        settingsInjectorFactory = new Provider<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder();
            }
        };
        languageInjectorFactory = new Provider<LanguageSelectionSubcomponent.LanguageSelectionBuilder>() {
            @Override
            public LanguageSelectionSubcomponent.LanguageSelectionBuilder get() {
                return new LanguageSelectionSubcomponentBuilder();
            }
        };
        offlineDiscoverInjectorFactory = new Provider<OfflineDiscoverFragmentSubcomponent.OfflineDiscoverFragmentSubcomponentBuilder>() {
            @Override
            public OfflineDiscoverFragmentSubcomponent.OfflineDiscoverFragmentSubcomponentBuilder get() {
                return new OfflineDiscoverFragmentSubcomponentBuilder();
            }
        };
        darkModeDiscoverInjectorFactory = new Provider<DarkModeDiscoverFragmentSubcomponent.DarkModeDiscoverFragmentSubcomponentBuilder>() {
            @Override
            public DarkModeDiscoverFragmentSubcomponent.DarkModeDiscoverFragmentSubcomponentBuilder get() {
                return new DarkModeDiscoverFragmentSubcomponentBuilder();
            }
        };
        dataSavingDiscoverInjectorFactory = new Provider<DataSavingDiscoverFragmentSubcomponent.DataSavingDiscoverFragmentSubcomponentBuilder>() {
            @Override
            public DataSavingDiscoverFragmentSubcomponent.DataSavingDiscoverFragmentSubcomponentBuilder get() {
                return new DataSavingDiscoverFragmentSubcomponentBuilder();
            }
        };
        notificationInjectorFactory = new Provider<NotificationActivitySubcomponent.Builder>() {
            @Override
            public NotificationActivitySubcomponent.Builder get() {
                return new NotificationActivitySubcomponentBuilder();
            }
        };
        widgetInjectorFactory = new Provider<WidgetServiceSubcomponent.WidgetServiceSubcomponentBuilder>() {
            @Override
            public WidgetServiceSubcomponent.WidgetServiceSubcomponentBuilder get() {
                return new WidgetServiceSubcomponentBuilder();
            }
        };
        // Must come before the four providers below, because each factory's create receives this
        // field's current value. Moving this line later would hand them null.
        applicationProvider = InstanceFactory.create(application);
        // DoubleCheck memoizes the wrapped factory, so the preferences, context and both
        // directories are each computed once per component instance.
        preferencesProvider = DoubleCheck.provider(PreferencesProviderFactory.create(applicationProvider));
        contextProvider = DoubleCheck.provider(ContextProviderFactory.create(applicationProvider));
        cacheDirProvider = DoubleCheck.provider(CacheDirProviderFactory.create(applicationProvider));
        filesDirProvider = DoubleCheck.provider(FilesDirProviderFactory.create(applicationProvider));
    }

    /**
     * Sets three members: the dispatching injector for the registered Android classes, an
     * ApplicationInjector built from the binding module, and the shared preferences. Each call
     * builds a new dispatcher and a new application injector.
     */
    private TellaRiaApplication injectTellaRiaApplication(TellaRiaApplication application) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application, getDispatchingAndroidInjector());
        TellaRiaApplication_MembersInjector.injectInjector(application, getApplicationInjector());
        // This is the same preferences instance that every activity and fragment below receives.
        TellaRiaApplication_MembersInjector.injectAppPreferences(application, preferencesProvider.get());
        return application;
    }

    /**
     * The only public injection entry on the component. Call it once the component has been built.
     */
    @Override
    public void inject(TellaRiaApplication application) {
        injectTellaRiaApplication(application);
    }

    /**
     * Sets two fields on the widget service; the constructor argument is not stored.
     */
    private final class WidgetServiceSubcomponentImpl implements WidgetServiceSubcomponent {
        private WidgetService injectWidgetService(WidgetService service) {
            // Each service injection builds a full content client, with its own getRetrofit call.
            WidgetServiceMembersInjector.injectNetworkClient(service, DaggerAppComponent.this.getContentClient());
            WidgetServiceMembersInjector.injectUrlResolver(service, DaggerAppComponent.this.getUrlResolver());
            return service;
        }

        /**
         * The builder only checks the service for null and then drops it, because inject receives
         * the service again.
         */
        private WidgetServiceSubcomponentImpl(WidgetService service) {}

        @Override
        public void inject(WidgetService service) {
            injectWidgetService(service);
        }
    }

    /**
     * A null service fails with NullPointerException before any subcomponent is created. Every
     * builder below follows the same pattern.
     */
    private final class WidgetServiceSubcomponentBuilder implements WidgetServiceSubcomponent.WidgetServiceSubcomponentBuilder {
        @Override
        public WidgetServiceSubcomponent create(WidgetService service) {
            Preconditions.checkNotNull(service);
            return new WidgetServiceSubcomponentImpl(service);
        }
    }

    /**
     * Notification screen: sets the base-activity fields, a new NotificationController and a
     * tracker for the list, then the structure and the preferences.
     */
    private final class NotificationActivitySubcomponentImpl implements NotificationActivitySubcomponent {
        /**
         * Builds a new tracker per call from the memoized context and preferences. The same method
         * appears in each activity subcomponent.
         */
        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private NotificationActivitySubcomponentImpl(NotificationActivity activity) {}

        /**
         * Wraps a fresh NotificationFactory instance through the provide method.
         */
        private NotificationView getNotificationPresenter() {
            return NotificationProvideFactory.provideInstance(NotificationFactory.newInstance());
        }

        /**
         * The preferences reach the activity twice, once through the base injector and once
         * through the notification injector. Both calls receive the same memoized object.
         */
        private NotificationActivity injectNotificationActivity(NotificationActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getNotificationPresenter());
            // Uses the app-level dispatcher, whose map has no PageFragment entry.
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            EpoxyActivityInjector.injectController(activity, new NotificationController());
            EpoxyActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            NotificationActivityMembersInjector.injectAppStructure(activity, DaggerAppComponent.this.getAppStructure());
            NotificationActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(NotificationActivity activity) {
            injectNotificationActivity(activity);
        }
    }

    private final class NotificationActivitySubcomponentBuilder implements NotificationActivitySubcomponent.Builder {
        @Override
        public NotificationActivitySubcomponent create(NotificationActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NotificationActivitySubcomponentImpl(activity);
        }
    }

    /**
     * inject leaves the fragment untouched. Registering the class still lets the dispatcher accept
     * the fragment instead of rejecting it for having no injector. The dark-mode and offline
     * subcomponents below follow the same pattern.
     */
    private final class DataSavingDiscoverFragmentSubcomponentImpl implements DataSavingDiscoverFragmentSubcomponent {
        private DataSavingDiscoverFragmentSubcomponentImpl(DataSavingDiscoverFragment dialog) {}

        @Override
        public void inject(DataSavingDiscoverFragment dialog) {}
    }

    private final class DataSavingDiscoverFragmentSubcomponentBuilder implements DataSavingDiscoverFragmentSubcomponent.DataSavingDiscoverFragmentSubcomponentBuilder {
        @Override
        public DataSavingDiscoverFragmentSubcomponent create(DataSavingDiscoverFragment dialog) {
            Preconditions.checkNotNull(dialog);
            return new DataSavingDiscoverFragmentSubcomponentImpl(dialog);
        }
    }

    /**
     * Same empty pattern as the data-saving fragment: create checks for null and inject sets
     * nothing.
     */
    private final class DarkModeDiscoverFragmentSubcomponentImpl implements DarkModeDiscoverFragmentSubcomponent {
        private DarkModeDiscoverFragmentSubcomponentImpl(DarkModeDiscoverFragment fragment) {}

        @Override
        public void inject(DarkModeDiscoverFragment fragment) {}
    }

    private final class DarkModeDiscoverFragmentSubcomponentBuilder implements DarkModeDiscoverFragmentSubcomponent.DarkModeDiscoverFragmentSubcomponentBuilder {
        @Override
        public DarkModeDiscoverFragmentSubcomponent create(DarkModeDiscoverFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DarkModeDiscoverFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same empty pattern: only the null check in the builder has any effect.
     */
    private final class OfflineDiscoverFragmentSubcomponentImpl implements OfflineDiscoverFragmentSubcomponent {
        private OfflineDiscoverFragmentSubcomponentImpl(OfflineDiscoverFragment fragment) {}

        @Override
        public void inject(OfflineDiscoverFragment fragment) {}
    }

    private final class OfflineDiscoverFragmentSubcomponentBuilder implements OfflineDiscoverFragmentSubcomponent.OfflineDiscoverFragmentSubcomponentBuilder {
        @Override
        public OfflineDiscoverFragmentSubcomponent create(OfflineDiscoverFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OfflineDiscoverFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Language list screen: builds a LanguagesSource over its own Retrofit stack and turns it into
     * AppLanguages. It then hands those, the current language code and the preferences to the
     * controller.
     */
    private final class LanguageSelectionSubcomponentImpl implements LanguageSelectionSubcomponent {
        private LanguagesSource getLanguagesClient() {
            return new LanguagesSource(DaggerAppComponent.this.getLanguagesApi(), DaggerAppComponent.this.cacheDirProvider.get(), MoshiFactory.provideMoshi());
        }

        /**
         * The language code string passed here is the value read from the preferences at injection
         * time.
         */
        private LanguagesController getLanguagesController() {
            return new LanguagesController(DaggerAppComponent.this.getLanguageCode(), getAppLanguages(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private LanguageSelectionSubcomponentImpl(LanguageSelectionFragment fragment) {}

        /**
         * Each call builds a new LanguagesSource before passing it to LanguagesFactory.
         */
        private AppLanguages getAppLanguages() {
            return LanguagesFactory.provideLanguages(getLanguagesClient());
        }

        /**
         * The controller is the only member set on this fragment.
         */
        private LanguageSelectionFragment injectLanguageSelectionFragment(LanguageSelectionFragment fragment) {
            LanguageSelectionFragment_MembersInjector.injectController(fragment, getLanguagesController());
            return fragment;
        }

        @Override
        public void inject(LanguageSelectionFragment fragment) {
            injectLanguageSelectionFragment(fragment);
        }
    }

    private final class LanguageSelectionSubcomponentBuilder implements LanguageSelectionSubcomponent.LanguageSelectionBuilder {
        @Override
        public LanguageSelectionSubcomponent create(LanguageSelectionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LanguageSelectionSubcomponentImpl(fragment);
        }
    }

    /**
     * Settings screen: besides the base and list fields, it sets the structure, the preferences,
     * an OfflinePageClient and an OfflineSwitchController that holds a second OfflinePageClient.
     */
    private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
        /**
         * Gets its own OfflinePageClient from getDataClient rather than sharing the one passed to
         * injectClient.
         */
        private OfflineSwitchController getOfflineSwitchController() {
            return new OfflineSwitchController(DaggerAppComponent.this.preferencesProvider.get(), getDataClient(), DaggerAppComponent.this.getAppStructure());
        }

        /**
         * Instantiates SettingsViewImpl directly and binds it to the SettingsView type.
         */
        private SettingsView getSettingsPresenter() {
            return SettingsModule_BindSettingsViewFactory.bindSettingsView(SettingsViewImpl_Factory.newInstance());
        }

        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private SettingsActivitySubcomponentImpl(SettingsActivity activity) {}

        /**
         * Composes an offline storage and a content client, each with its own network stack. One
         * call therefore reaches getRetrofit twice and getAppStructure twice.
         */
        private OfflinePageClient getDataClient() {
            return new OfflinePageClient(DaggerAppComponent.this.getCacheManager(), DaggerAppComponent.this.getContentClient(), DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.getDataSavingUrlHelper());
        }

        /**
         * Traced count of getAppStructure calls: one for the structure field, two inside the
         * client passed to injectClient, and three inside the switch controller (one direct, two
         * in its data client). That makes six separate calls in one injection.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getSettingsPresenter());
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            EpoxyActivityInjector.injectController(activity, new SettingsController());
            EpoxyActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            SettingsActivity_MembersInjector.injectStructure(activity, DaggerAppComponent.this.getAppStructure());
            SettingsActivity_MembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            // A different DataClient instance from the one held by the OfflineSwitchController injected
            // next.
            SettingsActivity_MembersInjector.injectClient(activity, getDataClient());
            SettingsActivity_MembersInjector.injectFlow(activity, getOfflineSwitchController());
            return activity;
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }
    }

    /**
     * A null activity fails here, before the subcomponent exists.
     */
    private final class SettingsActivitySubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
        @Override
        public SettingsActivitySubcomponent create(SettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SettingsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Contact screen: the presenter comes from a fresh dependency factory and the list controller
     * from ContactControllerProvider. The structure and preferences are then set in a single
     * ContactActivityInjector call.
     */
    private final class ContactActivitySubcomponentImpl implements ContactActivitySubcomponent {
        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private ContactActivitySubcomponentImpl(ContactActivity activity) {}

        /**
         * Each call creates a new dependency object and passes it through the provider.
         */
        private ContactComponent getContactPresenter() {
            return ContactComponentProvider.provide(ContactDependencyFactory.create());
        }

        private ContactActivity injectContactActivity(ContactActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getContactPresenter());
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            EpoxyActivityInjector.injectController(activity, ContactControllerProvider.provide());
            EpoxyActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            // Passes both values in one call, unlike the other screens, which set them separately.
            ContactActivityInjector.inject(activity, DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.preferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(ContactActivity activity) {
            injectContactActivity(activity);
        }
    }

    private final class ContactActivitySubcomponentBuilder implements ContactActivitySubcomponent.ContactActivityBuilder {
        @Override
        public ContactActivitySubcomponent create(ContactActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ContactActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Rate screen: sets only the base and list fields, with no structure or other screen-specific
     * members.
     */
    private final class RateActivitySubcomponentImpl implements RateActivitySubcomponent {
        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private RateActivitySubcomponentImpl(RateActivity activity) {}

        /**
         * Instantiates RateViewImpl and binds it to RateView.
         */
        private RateView getRatePresenter() {
            return RateModule_BindRateViewFactory.bindRateView(RateViewImpl_Factory.newInstance());
        }

        private RateActivity injectRateActivity(RateActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getRatePresenter());
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            EpoxyActivityInjector.injectController(activity, RateModule_ProvideControllerFactory.provideController());
            EpoxyActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            return activity;
        }

        @Override
        public void inject(RateActivity activity) {
            injectRateActivity(activity);
        }
    }

    private final class RateActivitySubcomponentBuilder implements RateActivitySubcomponent.Builder {
        @Override
        public RateActivitySubcomponent create(RateActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RateActivitySubcomponentImpl(activity);
        }
    }

    /**
     * About screen: sets the base fields, the list controller and tracker, then the structure and
     * preferences in one call.
     */
    private final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private AboutActivitySubcomponentImpl(AboutActivity activity) {}

        /**
         * Each call wraps a new presenter implementation through the provider.
         */
        private AboutPresenter getAboutPresenter() {
            return AboutPresenterProvider.providePresenter(AboutPresenterFactory.providePresenterImpl());
        }

        private AboutActivity injectAboutActivity(AboutActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getAboutPresenter());
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            EpoxyActivityInjector.injectController(activity, AboutControllerProvider.provideController());
            EpoxyActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            AboutActivityInjector.injectActivity(activity, DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.preferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(AboutActivity activity) {
            injectAboutActivity(activity);
        }
    }

    private final class AboutActivitySubcomponentBuilder implements AboutActivitySubcomponent.AboutActivityBuilder {
        @Override
        public AboutActivitySubcomponent create(AboutActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AboutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Host for PageFragment: keeps its own PageFragment builder provider and builds a
     * fourteen-entry dispatcher, so fragments attached to this activity can be injected through
     * it.
     */
    private final class SubActivitySubcomponentImpl implements SubActivitySubcomponent {
        /**
         * Set in initialize, which the constructor calls. getInjectorFactories reads it, and a
         * null value would make the map builder throw.
         */
        private Provider<com.tellaria.android.application.sub.PageFragmentSubcomponent.PageFragmentSubcomponentBuilder> pageFragmentSubcomponentBuilderProvider;

        /**
         * Repeats the thirteen app-level entries and adds PageFragment, so the size hint is 14.
         * The app-level map cannot be reused here because it has no fragment entry.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, DaggerAppComponent.this.splashScreenInjectorFactory);
            builder.put(HomeActivity.class, DaggerAppComponent.this.homeInjectorFactory);
            builder.put(SubActivity.class, DaggerAppComponent.this.subInjectorFactory);
            builder.put(AboutActivity.class, DaggerAppComponent.this.aboutInjectorFactory);
            builder.put(RateActivity.class, DaggerAppComponent.this.rateInjectorFactory);
            builder.put(ContactActivity.class, DaggerAppComponent.this.contactInjectorFactory);
            builder.put(SettingsActivity.class, DaggerAppComponent.this.settingsInjectorFactory);
            builder.put(LanguageSelectionFragment.class, DaggerAppComponent.this.languageInjectorFactory);
            builder.put(OfflineDiscoverFragment.class, DaggerAppComponent.this.offlineDiscoverInjectorFactory);
            builder.put(DarkModeDiscoverFragment.class, DaggerAppComponent.this.darkModeDiscoverInjectorFactory);
            builder.put(DataSavingDiscoverFragment.class, DaggerAppComponent.this.dataSavingDiscoverInjectorFactory);
            builder.put(NotificationActivity.class, DaggerAppComponent.this.notificationInjectorFactory);
            builder.put(WidgetService.class, DaggerAppComponent.this.widgetInjectorFactory);
            // The Home host maps the same class to a different subcomponent type, so each host
            // injects PageFragment with its own builder.
            builder.put(PageFragment.class, pageFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        /**
         * Creates a new SubActivityComponentImpl per call and passes it through the provide
         * method.
         */
        private SubActivityComponent getSubPresenter() {
            return SubModuleProvideFactory.provideComponent(new SubActivityComponentImpl());
        }

        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        /**
         * The activity is only handed to initialize, which does not use it either.
         */
        private SubActivitySubcomponentImpl(SubActivity activity) {
            initialize(activity);
        }

        private void initialize(SubActivity activity) {
            pageFragmentSubcomponentBuilderProvider = new Provider<com.tellaria.android.application.sub.PageFragmentSubcomponent.PageFragmentSubcomponentBuilder>() {
                @Override
                public com.tellaria.android.application.sub.PageFragmentSubcomponent.PageFragmentSubcomponentBuilder get() {
                    return new PageFragmentSubcomponentBuilder();
                }
            };
        }

        private SubActivity injectSubActivity(SubActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getSubPresenter());
            // This call is unqualified, so it resolves to this subcomponent's method, whose map
            // has PageFragment, not to the component-level one.
            BaseActivityMembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            HeaderActivityInjector.injectStructure(activity, DaggerAppComponent.this.getAppStructure());
            HeaderActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            // Unlike the other screens, this one also receives a Moshi directly.
            SubActivityInjector.injectMoshi(activity, MoshiFactory.provideMoshi());
            return activity;
        }

        /**
         * Shadows the outer component's method of the same name. Calls inside this class therefore
         * get the fourteen-entry map.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
        }

        @Override
        public void inject(SubActivity activity) {
            injectSubActivity(activity);
        }

        /**
         * Per-fragment graph: the presenter wraps a TypedUrl read from the fragment, a content
         * client, a PageController and an OfflinePageClient. The fragment then also receives its
         * own resolver, client and tracker.
         */
        private final class PageFragmentSubcomponentImpl implements com.tellaria.android.application.sub.PageFragmentSubcomponent {
            /**
             * The only fragment that any subcomponent here stores. getTypedUrl reads this stored
             * fragment, not the one passed to inject.
             */
            private final PageFragment pageFragment;

            /**
             * Takes five inputs, three of which bring their own network stacks. Per call that is
             * four getRetrofit calls: one in the resolver, one in the content client and two in
             * the data client.
             */
            private PageController getPageController() {
                // Builds its own OfflineUrlResolver, separate from the one injected into the fragment.
                return new PageController(DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.getOfflineUrlResolver(), DaggerAppComponent.this.preferencesProvider.get(), DaggerAppComponent.this.getContentClient(), getDataClient());
            }

            /**
             * Passes the PagePresenter through PagePresenterFactory to get the PageContract type
             * that the base fragment injector takes.
             */
            private PageContract getPageContract() {
                return PagePresenterFactory.providePresenter(getPagePresenter());
            }

            /**
             * Traced getRetrofit count: one for the content client, four for the controller and
             * two for the data client, so seven calls per presenter.
             */
            private PagePresenter getPagePresenter() {
                return new PagePresenter(getTypedUrl(), DaggerAppComponent.this.getContentClient(), getPageController(), getDataClient(), DaggerAppComponent.this.preferencesProvider.get());
            }

            /**
             * Derived from the fragment kept by the constructor.
             */
            private TypedUrl getTypedUrl() {
                return PageUrlFactory.providePageUrl(pageFragment);
            }

            private PageFragmentSubcomponentImpl(PageFragment pageFragment) {
                this.pageFragment = pageFragment;
            }

            /**
             * Same composition as the settings screen's getDataClient. Every call builds a new
             * client, so none is shared with the controller or presenter.
             */
            private OfflinePageClient getDataClient() {
                return new OfflinePageClient(DaggerAppComponent.this.getCacheManager(), DaggerAppComponent.this.getContentClient(), DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.getDataSavingUrlHelper());
            }

            /**
             * Traced total: the presenter accounts for seven getRetrofit calls, the injected
             * resolver one and the network client two, so ten per PageFragment injection. For
             * example, the controller's data client and the fragment's network client end up as
             * separate OfflinePageClients.
             */
            private PageFragment injectPageFragment(PageFragment fragment) {
                BaseFragmentMembersInjector.injectPresenter(fragment, getPageContract());
                PageFragmentMembersInjector.injectAppStructure(fragment, DaggerAppComponent.this.getAppStructure());
                PageFragmentMembersInjector.injectPreferenceStore(fragment, DaggerAppComponent.this.preferencesProvider.get());
                // Yet another OfflineUrlResolver, so the fragment and its controller do not share a cache
                // object.
                PageFragmentMembersInjector.injectUrlResolver(fragment, DaggerAppComponent.this.getOfflineUrlResolver());
                PageFragmentMembersInjector.injectNetworkClient(fragment, getDataClient());
                // The AnalyticsTracker comes from the enclosing activity subcomponent, but it is
                // still a new instance per call.
                PageFragmentMembersInjector.injectAnalyticsTracker(fragment, SubActivitySubcomponentImpl.this.getAnalyticsTracker());
                return fragment;
            }

            @Override
            public void inject(PageFragment fragment) {
                injectPageFragment(fragment);
            }
        }

        /**
         * create keeps the fragment, unlike the activity builders, whose subcomponents drop their
         * argument.
         */
        private final class PageFragmentSubcomponentBuilder implements com.tellaria.android.application.sub.PageFragmentSubcomponent.PageFragmentSubcomponentBuilder {
            @Override
            public com.tellaria.android.application.sub.PageFragmentSubcomponent create(PageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PageFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * The subcomponent's constructor sets up the PageFragment provider, so the provider exists
     * before inject is called.
     */
    private final class SubActivitySubcomponentBuilder implements SubActivitySubcomponent.Builder {
        @Override
        public SubActivitySubcomponent create(SubActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SubActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Home screen: like the Sub host, it owns a PageFragment provider and a fourteen-entry
     * dispatcher. It also sets an offline switch controller, a side navigation controller, the
     * structure and the preferences.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
        /**
         * Its type comes from the home package and is distinct from the Sub host's. It is set in
         * initialize, before any dispatcher is built.
         */
        private Provider<com.tellaria.android.application.home.PageFragmentSubcomponent.Builder> pageFragmentSubcomponentBuilderProvider;

        /**
         * The same thirteen entries plus PageFragment, mapped to this host's builder.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, DaggerAppComponent.this.splashScreenInjectorFactory);
            builder.put(HomeActivity.class, DaggerAppComponent.this.homeInjectorFactory);
            builder.put(SubActivity.class, DaggerAppComponent.this.subInjectorFactory);
            builder.put(AboutActivity.class, DaggerAppComponent.this.aboutInjectorFactory);
            builder.put(RateActivity.class, DaggerAppComponent.this.rateInjectorFactory);
            builder.put(ContactActivity.class, DaggerAppComponent.this.contactInjectorFactory);
            builder.put(SettingsActivity.class, DaggerAppComponent.this.settingsInjectorFactory);
            builder.put(LanguageSelectionFragment.class, DaggerAppComponent.this.languageInjectorFactory);
            builder.put(OfflineDiscoverFragment.class, DaggerAppComponent.this.offlineDiscoverInjectorFactory);
            builder.put(DarkModeDiscoverFragment.class, DaggerAppComponent.this.darkModeDiscoverInjectorFactory);
            builder.put(DataSavingDiscoverFragment.class, DaggerAppComponent.this.dataSavingDiscoverInjectorFactory);
            builder.put(NotificationActivity.class, DaggerAppComponent.this.notificationInjectorFactory);
            builder.put(WidgetService.class, DaggerAppComponent.this.widgetInjectorFactory);
            builder.put(PageFragment.class, pageFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        /**
         * Called by the switch controller and, through qualified calls, by the nested fragment
         * subcomponent. Each call returns a new OfflinePageClient, so the activity and its
         * fragments hold separate ones.
         */
        private OfflinePageClient getDataClient() {
            return new OfflinePageClient(DaggerAppComponent.this.getCacheManager(), DaggerAppComponent.this.getContentClient(), DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.getDataSavingUrlHelper());
        }

        /**
         * Holds a data client that costs two getRetrofit calls and two getAppStructure calls, plus
         * one more structure call of its own.
         */
        private OfflineSwitchController getOfflineSwitchController() {
            return new OfflineSwitchController(DaggerAppComponent.this.preferencesProvider.get(), getDataClient(), DaggerAppComponent.this.getAppStructure());
        }

        /**
         * Built from the structure and the shared preferences only, with no network stack.
         */
        private SideNavigationController getSideNavigationController() {
            return new SideNavigationController(DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        /**
         * The constructor only sets up the fragment provider; the activity itself is not kept.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activity) {
            initialize(activity);
        }

        /**
         * Creates a new HomeViewImpl per call and binds it to HomeView.
         */
        private HomeView getHomePresenter() {
            return HomeActivityModule_ProvideActivityFactory.provideActivity(new HomeViewImpl());
        }

        /**
         * getAppStructure is requested for the header and again for the home field, with further
         * calls inside the switch and navigation controllers. These are separate calls, not one
         * value held here.
         */
        private HomeActivity injectHomeActivity(HomeActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getHomePresenter());
            // Resolves to this subcomponent's dispatcher, which knows PageFragment.
            BaseActivityMembersInjector.injectAndroidInjector(activity, getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            HeaderActivityInjector.injectStructure(activity, DaggerAppComponent.this.getAppStructure());
            HeaderActivityInjector.injectPresenter(activity, getAnalyticsTracker());
            HomeActivityMembersInjector.injectOfflineSwitchController(activity, getOfflineSwitchController());
            HomeActivityMembersInjector.injectSideNavigationController(activity, getSideNavigationController());
            HomeActivityMembersInjector.injectAppStructure(activity, DaggerAppComponent.this.getAppStructure());
            HomeActivityMembersInjector.injectAppSettings(activity, DaggerAppComponent.this.preferencesProvider.get());
            return activity;
        }

        /**
         * Shadows the outer component's method, adding the PageFragment entry.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
        }

        /**
         * The activity argument is not used; the method only sets the provider.
         */
        private void initialize(HomeActivity activity) {
            pageFragmentSubcomponentBuilderProvider = new Provider<com.tellaria.android.application.home.PageFragmentSubcomponent.Builder>() {
                @Override
                public com.tellaria.android.application.home.PageFragmentSubcomponent.Builder get() {
                    return new PageFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Same graph as the Sub host's fragment subcomponent, except that the data client and
         * tracker come from the enclosing Home subcomponent's methods. They are still new
         * instances per call.
         */
        private final class PageFragmentSubcomponentImpl implements com.tellaria.android.application.home.PageFragmentSubcomponent {
            private final PageFragment pageFragment;

            private PageContract getPageContract() {
                return PagePresenterFactory.providePresenter(getPagePresenter());
            }

            /**
             * The data client passed here and the one inside the PageController come from separate
             * getDataClient calls.
             */
            private PagePresenter getPagePresenter() {
                return new PagePresenter(getTypedUrl(), DaggerAppComponent.this.getContentClient(), getPageController(), HomeActivitySubcomponentImpl.this.getDataClient(), DaggerAppComponent.this.preferencesProvider.get());
            }

            private TypedUrl getTypedUrl() {
                return PageUrlFactory.providePageUrl(pageFragment);
            }

            private PageFragmentSubcomponentImpl(PageFragment pageFragment) {
                this.pageFragment = pageFragment;
            }

            /**
             * Builds the same four-call network chain as the Sub host's controller: resolver,
             * content client and a two-call data client.
             */
            private PageController getPageController() {
                return new PageController(DaggerAppComponent.this.getAppStructure(), DaggerAppComponent.this.getOfflineUrlResolver(), DaggerAppComponent.this.preferencesProvider.get(), DaggerAppComponent.this.getContentClient(), HomeActivitySubcomponentImpl.this.getDataClient());
            }

            /**
             * Traced in the same way as the Sub host's fragment: ten getRetrofit calls per
             * injection.
             */
            private PageFragment injectPageFragment(PageFragment fragment) {
                BaseFragmentMembersInjector.injectPresenter(fragment, getPageContract());
                PageFragmentMembersInjector.injectAppStructure(fragment, DaggerAppComponent.this.getAppStructure());
                PageFragmentMembersInjector.injectPreferenceStore(fragment, DaggerAppComponent.this.preferencesProvider.get());
                PageFragmentMembersInjector.injectUrlResolver(fragment, DaggerAppComponent.this.getOfflineUrlResolver());
                PageFragmentMembersInjector.injectNetworkClient(fragment, HomeActivitySubcomponentImpl.this.getDataClient());
                // The tracker is built by the Home subcomponent's method, a new one for each
                // fragment.
                PageFragmentMembersInjector.injectAnalyticsTracker(fragment, HomeActivitySubcomponentImpl.this.getAnalyticsTracker());
                return fragment;
            }

            @Override
            public void inject(PageFragment fragment) {
                injectPageFragment(fragment);
            }
        }

        /**
         * Keeps the fragment in the new subcomponent for getTypedUrl.
         */
        private final class PageFragmentSubcomponentBuilder implements com.tellaria.android.application.home.PageFragmentSubcomponent.Builder {
            @Override
            public com.tellaria.android.application.home.PageFragmentSubcomponent create(PageFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PageFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Rejects a null activity, then builds a subcomponent whose constructor sets up the
     * PageFragment provider.
     */
    private final class HomeActivitySubcomponentBuilder implements HomeActivitySubcomponent.HomeActivityBuilder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Splash screen: the data source combines a LanguagesSource and an AppStructureSource, each on
     * its own Retrofit stack. The activity also gets the application, the preferences twice, a
     * Tracker and an AnalyticsTracker.
     */
    private final class SplashScreenActivitySubcomponentImpl implements SplashScreenActivitySubcomponent {
        /**
         * Wraps the concrete data source through the provide method as the SplashDataSource type.
         */
        private SplashDataSource getSplashPresenter() {
            return SplashModuleProvideFactory.provideSplashDataSource(getSplashPresenterImpl());
        }

        /**
         * Two getRetrofit calls per data source: one for the languages API and one for the
         * structure API.
         */
        private SplashDataSourceImpl getSplashPresenterImpl() {
            return new SplashDataSourceImpl(getLanguagesClient(), DaggerAppComponent.this.getStructureClient());
        }

        private AnalyticsTracker getAnalyticsTracker() {
            return new AnalyticsTracker(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
        }

        private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {}

        /**
         * Same construction as in the language selection subcomponent, but the two are separate
         * methods producing separate instances.
         */
        private LanguagesSource getLanguagesClient() {
            return new LanguagesSource(DaggerAppComponent.this.getLanguagesApi(), DaggerAppComponent.this.cacheDirProvider.get(), MoshiFactory.provideMoshi());
        }

        private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
            BaseActivityMembersInjector.injectPresenter(activity, getSplashPresenter());
            BaseActivityMembersInjector.injectAndroidInjector(activity, DaggerAppComponent.this.getDispatchingAndroidInjector());
            BaseActivityMembersInjector.injectPreferences(activity, DaggerAppComponent.this.preferencesProvider.get());
            // Passes the stored application field rather than the provider; both refer to the same
            // object.
            SplashScreenActivityInjector.injectApplication(activity, DaggerAppComponent.this.application);
            SplashScreenActivityInjector.injectSessionHelper(activity, DaggerAppComponent.this.preferencesProvider.get());
            // A new Tracker instance is created per injection, with no arguments.
            SplashScreenActivityInjector.injectTracker(activity, new Tracker());
            SplashScreenActivityInjector.injectAnalyticsTracker(activity, getAnalyticsTracker());
            return activity;
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }
    }

    /**
     * A null activity fails here, before the subcomponent exists.
     */
    private final class SplashScreenActivitySubcomponentBuilder implements SplashScreenActivitySubcomponent.Builder {
        @Override
        public SplashScreenActivitySubcomponent create(SplashScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashScreenActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Two-step builder: seedInstance stores the application, and build checks it and constructs
     * the component. Calling build again creates a separate component with its own memoized
     * providers.
     */
    private static final class Builder extends ApplicationSubcomponent.ApplicationSubcomponentBuilder {
        private TellaRiaApplication application;

        /**
         * Rejects null immediately with NullPointerException. A later call replaces the stored
         * application.
         */
        @Override
        public void seedInstance(TellaRiaApplication application) {
            Preconditions.checkNotNull(application);
            this.application = application;
        }

        @Override
        public ApplicationSubcomponent build() {
            // Throws IllegalStateException naming TellaRiaApplication if seedInstance was never
            // called.
            Preconditions.checkBuilderRequirement(application, TellaRiaApplication.class);
            return new DaggerAppComponent(application);
        }
    }
}
