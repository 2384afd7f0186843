/*
 * Wires one application-wide object graph in a single constructor. It stores the application and
 * nine of its modules, creates 144 numbered injector-factory provider objects that each receive
 * this, and rejects a null application. It then builds factories for preferences, the database and
 * its DAOs, two HTTP client stacks, sessions, sync, notifications, accounts, forms, files,
 * billing, remote config, content and trial tracking. Each factory is built from factories created
 * before it, so statement order follows dependency order. Four bindings that sit in dependency
 * cycles start as empty ln.b_2 objects and receive their factory later through ln.b_2.a. The
 * nested factory wraps an AboutActivity in its own subcomponent object.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;

import com.caltedor.android.CalteDor;
import com.caltedor.android.dal.db.AppDatabase;
import com.caltedor.android.model.UrlSettings;
import com.caltedor.android.view.about.AboutActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

/**
 * Implements the raw AndroidInjector interface and holds every binding of the graph as a field.
 * Most fields are public and non-final because the constructor fills them one at a time in
 * dependency order. Code that reads a field before the constructor has reached its assignment sees
 * null. The final fields are inputs that the constructor stores unchanged.
 */
public final class ActivityInjectorComponent implements AndroidInjector {
    /**
     * These ten typed fields, for billing, account store, schedule, form and file navigation,
     * widget, reminder, validation, form repository and notification builder, are never assigned
     * by the statements in the constructor body.
     */
    public uo.a_2<billing.BillingState> billingStateProvider;
    public uo.a_2<account.AccountStore> accountStoreProvider;
    public uo.a_2<schedule.ScheduleRepository> scheduleRepositoryProvider;
    public uo.a_2<navigator.FormNavigator> formNavigatorProvider;
    public uo.a_2<navigator.FileNavigator> fileNavigatorProvider;
    public uo.a_2<widget.WidgetUpdater> widgetUpdaterProvider;
    public uo.a_2<reminder.ReminderScheduler> reminderSchedulerProvider;
    public uo.a_2<domain.AccountValidator> accountValidatorProvider;
    public uo.a_2<app.repository.FormRepository> formRepositoryProvider;
    public uo.a_2<notification.NotificationBuilder> notificationBuilderProvider;
    /**
     * The application and nine modules are kept as final fields and are assigned before anything
     * else. The constructor's other module parameters are not stored. They are used only to build
     * factories while the constructor runs, and as arguments to the two calls that end it.
     */
    public final modules.AppModule appModule;
    public final app.di2.ApplicationModule applicationModule;
    public final CalteDor calteDor;
    public final modules.NetworkClientModule appScope;
    public final app.di2.DatabaseModule networkModule2;
    public final app.di2.AnalyticsModule analyticsModule;
    public final app.di2.NetworkModule networkModule;
    public final app.di2.UserApiModule userApiModule;
    public final modules.ProviderModule providerModule;
    public final modules.NavigationModule navigationScope;
    // Providers of the injector factories for the app's Android components.
    public uo.a_2<Object> aboutActivityInjectorFactoryProvider;
    /**
     * Each numbered field is set in the constructor to the di.InjectorFactoryProvider class with
     * the same number, built with this. Field and class numbering therefore line up one to one,
     * starting after aboutActivityInjectorFactoryProvider.
     */
    public uo.a_2<Object> injectorFactoryProvider2;
    public uo.a_2<Object> injectorFactoryProvider3;
    public uo.a_2<Object> injectorFactoryProvider4;
    public uo.a_2<Object> injectorFactoryProvider5;
    public uo.a_2<Object> injectorFactoryProvider6;
    public uo.a_2<Object> injectorFactoryProvider7;
    public uo.a_2<Object> injectorFactoryProvider8;
    public uo.a_2<Object> injectorFactoryProvider9;
    public uo.a_2<Object> injectorFactoryProvider10;
    public uo.a_2<Object> injectorFactoryProvider11;
    public uo.a_2<Object> injectorFactoryProvider12;
    public uo.a_2<Object> injectorFactoryProvider13;
    public uo.a_2<Object> injectorFactoryProvider14;
    public uo.a_2<Object> injectorFactoryProvider15;
    public uo.a_2<Object> injectorFactoryProvider16;
    public uo.a_2<Object> injectorFactoryProvider17;
    public uo.a_2<Object> injectorFactoryProvider18;
    public uo.a_2<Object> injectorFactoryProvider19;
    public uo.a_2<Object> injectorFactoryProvider20;
    public uo.a_2<Object> injectorFactoryProvider21;
    public uo.a_2<Object> injectorFactoryProvider22;
    public uo.a_2<Object> injectorFactoryProvider23;
    public uo.a_2<Object> injectorFactoryProvider24;
    public uo.a_2<Object> injectorFactoryProvider25;
    public uo.a_2<Object> injectorFactoryProvider26;
    public uo.a_2<Object> injectorFactoryProvider27;
    public uo.a_2<Object> injectorFactoryProvider28;
    public uo.a_2<Object> injectorFactoryProvider29;
    public uo.a_2<Object> injectorFactoryProvider30;
    public uo.a_2<Object> injectorFactoryProvider31;
    public uo.a_2<Object> injectorFactoryProvider32;
    public uo.a_2<Object> injectorFactoryProvider33;
    public uo.a_2<Object> injectorFactoryProvider34;
    public uo.a_2<Object> injectorFactoryProvider35;
    public uo.a_2<Object> injectorFactoryProvider36;
    public uo.a_2<Object> injectorFactoryProvider37;
    public uo.a_2<Object> injectorFactoryProvider38;
    public uo.a_2<Object> injectorFactoryProvider39;
    public uo.a_2<Object> injectorFactoryProvider40;
    public uo.a_2<Object> injectorFactoryProvider41;
    public uo.a_2<Object> injectorFactoryProvider42;
    public uo.a_2<Object> injectorFactoryProvider43;
    public uo.a_2<Object> injectorFactoryProvider44;
    public uo.a_2<Object> injectorFactoryProvider45;
    public uo.a_2<Object> injectorFactoryProvider46;
    public uo.a_2<Object> injectorFactoryProvider47;
    public uo.a_2<Object> injectorFactoryProvider48;
    public uo.a_2<Object> injectorFactoryProvider49;
    public uo.a_2<Object> injectorFactoryProvider50;
    public uo.a_2<Object> injectorFactoryProvider51;
    public uo.a_2<Object> injectorFactoryProvider52;
    public uo.a_2<Object> injectorFactoryProvider53;
    public uo.a_2<Object> injectorFactoryProvider54;
    public uo.a_2<Object> injectorFactoryProvider55;
    public uo.a_2<Object> injectorFactoryProvider56;
    public uo.a_2<Object> injectorFactoryProvider57;
    public uo.a_2<Object> injectorFactoryProvider58;
    public uo.a_2<Object> injectorFactoryProvider59;
    public uo.a_2<Object> injectorFactoryProvider60;
    public uo.a_2<Object> injectorFactoryProvider61;
    public uo.a_2<Object> injectorFactoryProvider62;
    public uo.a_2<Object> injectorFactoryProvider63;
    public uo.a_2<Object> injectorFactoryProvider64;
    public uo.a_2<Object> injectorFactoryProvider65;
    public uo.a_2<Object> injectorFactoryProvider66;
    public uo.a_2<Object> injectorFactoryProvider67;
    public uo.a_2<Object> injectorFactoryProvider68;
    public uo.a_2<Object> injectorFactoryProvider69;
    public uo.a_2<Object> injectorFactoryProvider70;
    public uo.a_2<Object> injectorFactoryProvider71;
    public uo.a_2<Object> injectorFactoryProvider72;
    public uo.a_2<Object> injectorFactoryProvider73;
    public uo.a_2<Object> injectorFactoryProvider74;
    public uo.a_2<Object> injectorFactoryProvider75;
    public uo.a_2<Object> injectorFactoryProvider76;
    public uo.a_2<Object> injectorFactoryProvider77;
    public uo.a_2<Object> injectorFactoryProvider78;
    public uo.a_2<Object> injectorFactoryProvider79;
    public uo.a_2<Object> injectorFactoryProvider80;
    public uo.a_2<Object> injectorFactoryProvider81;
    public uo.a_2<Object> injectorFactoryProvider82;
    public uo.a_2<Object> injectorFactoryProvider83;
    public uo.a_2<Object> injectorFactoryProvider84;
    public uo.a_2<Object> injectorFactoryProvider85;
    public uo.a_2<Object> injectorFactoryProvider86;
    public uo.a_2<Object> injectorFactoryProvider87;
    public uo.a_2<Object> injectorFactoryProvider88;
    public uo.a_2<Object> injectorFactoryProvider89;
    public uo.a_2<Object> injectorFactoryProvider90;
    public uo.a_2<Object> injectorFactoryProvider91;
    public uo.a_2<Object> injectorFactoryProvider92;
    public uo.a_2<Object> injectorFactoryProvider93;
    public uo.a_2<Object> injectorFactoryProvider94;
    public uo.a_2<Object> injectorFactoryProvider95;
    public uo.a_2<Object> injectorFactoryProvider96;
    public uo.a_2<Object> injectorFactoryProvider97;
    public uo.a_2<Object> injectorFactoryProvider98;
    public uo.a_2<Object> injectorFactoryProvider99;
    public uo.a_2<Object> injectorFactoryProvider100;
    public uo.a_2<Object> injectorFactoryProvider101;
    public uo.a_2<Object> injectorFactoryProvider102;
    public uo.a_2<Object> injectorFactoryProvider103;
    public uo.a_2<Object> injectorFactoryProvider104;
    public uo.a_2<Object> injectorFactoryProvider105;
    public uo.a_2<Object> injectorFactoryProvider106;
    public uo.a_2<Object> injectorFactoryProvider107;

    /**
     * Builds the AboutActivity subcomponent. It is a non-static inner class, so each instance
     * belongs to one ActivityInjectorComponent, and the subcomponents it creates are constructed
     * in that component's context.
     */
    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory {
        public AboutActivitySubcomponentFactory(di.AboutActivityInjectorFactoryProvider factoryProvider) {}

        @Override
        public AndroidInjector create(Object instance) {
            // create accepts Object but only works for an AboutActivity. Any other type fails this
            // cast with ClassCastException before the null check is reached.
            AboutActivity activity = (AboutActivity) instance;
            // A null argument passes the cast above, so this check is what rejects it, with
            // NullPointerException, before any subcomponent is built around it.
            Objects.requireNonNull(activity);
            // Nothing is cached here. Every call returns a new subcomponent bound to the given
            // activity instance, so two calls with the same activity yield two distinct objects.
            return new ActivityInjectorComponent.AboutActivitySubcomponentImpl(activity);
        }
    }
    /**
     * These four fields are assigned at the tail of the constructor's wiring: account sync state,
     * sync status, notification tracker and trial tracking data. By then the content, sync
     * controller and session bindings they are built from already exist.
     */
    public uo.a_2<state.AccountSyncState> accountSyncStateProvider;
    public uo.a_2<status.SyncStatus> syncStatusProvider;
    public uo.a_2<notification.NotificationTracker> notificationTrackerProvider;
    public uo.a_2<trial.TrialTrackingDataProvider> trialTrackingDataProvider;

    /**
     * Takes twenty modules, the application and a di.AboutActivityInjectorFactoryProvider. The
     * steps run in a fixed order: store the kept inputs, create the numbered providers, reject a
     * null application, wire the graph from its leaves upward, then call the two initializers.
     * Reordering the wiring is unsafe, because many locals are read from fields immediately after
     * those fields are assigned. Moving a read above its assignment would capture null instead of
     * a factory.
     */
    public ActivityInjectorComponent(app.di2.ApplicationModule applicationModule, modules.RemoteConfigModule remoteConfigModule,
            modules.SettingsModule settingsModule, modules.NetworkClientModule appScope, app.di2.NetworkModule networkModule,
            modules.ServiceModule serviceModule, app.di2.AnalyticsModule analyticsModule, app.di2.UserApiModule userApiModule,
            modules.DebugModule debugModule, modules.FeatureModule featureModule, app.di2.DatabaseModule networkModule2,
            modules.NavigationModule navigationScope, modules.ProviderModule providerModule, modules.StoreModule storeModule,
            modules.AppModule appModule, modules.StorageModule storageModule, modules.WorkerModule workerModule,
            modules.SessionModule sessionModule, modules.DataModule dataModule, modules.SyncModule syncModule,
            CalteDor calteDor, di.AboutActivityInjectorFactoryProvider factoryProvider) {
        // The kept inputs are assigned first, so they are already set when the numbered providers
        // below are handed this.
        this.appModule = appModule;
        this.applicationModule = applicationModule;
        this.calteDor = calteDor;
        this.appScope = appScope;
        this.networkModule2 = networkModule2;
        this.analyticsModule = analyticsModule;
        this.networkModule = networkModule;
        this.userApiModule = userApiModule;
        this.providerModule = providerModule;
        this.navigationScope = navigationScope;
        // Each provider here receives a reference to a component that is still being constructed.
        // Graph fields assigned later in this constructor still hold null at this point, so none
        // of them should be read while these providers are being created.
        aboutActivityInjectorFactoryProvider = new di.AboutActivityInjectorFactoryProvider(this);
        injectorFactoryProvider2 = new di.InjectorFactoryProvider2(this);
        injectorFactoryProvider3 = new di.InjectorFactoryProvider3(this);
        injectorFactoryProvider4 = new di.InjectorFactoryProvider4(this);
        injectorFactoryProvider5 = new di.InjectorFactoryProvider5(this);
        injectorFactoryProvider6 = new di.InjectorFactoryProvider6(this);
        injectorFactoryProvider7 = new di.InjectorFactoryProvider7(this);
        injectorFactoryProvider8 = new di.InjectorFactoryProvider8(this);
        injectorFactoryProvider9 = new di.InjectorFactoryProvider9(this);
        injectorFactoryProvider10 = new di.InjectorFactoryProvider10(this);
        injectorFactoryProvider11 = new di.InjectorFactoryProvider11(this);
        injectorFactoryProvider12 = new di.InjectorFactoryProvider12(this);
        injectorFactoryProvider13 = new di.InjectorFactoryProvider13(this);
        injectorFactoryProvider14 = new di.InjectorFactoryProvider14(this);
        injectorFactoryProvider15 = new di.InjectorFactoryProvider15(this);
        injectorFactoryProvider16 = new di.InjectorFactoryProvider16(this);
        injectorFactoryProvider17 = new di.InjectorFactoryProvider17(this);
        injectorFactoryProvider18 = new di.InjectorFactoryProvider18(this);
        injectorFactoryProvider19 = new di.InjectorFactoryProvider19(this);
        injectorFactoryProvider20 = new di.InjectorFactoryProvider20(this);
        injectorFactoryProvider21 = new di.InjectorFactoryProvider21(this);
        injectorFactoryProvider22 = new di.InjectorFactoryProvider22(this);
        injectorFactoryProvider23 = new di.InjectorFactoryProvider23(this);
        injectorFactoryProvider24 = new di.InjectorFactoryProvider24(this);
        injectorFactoryProvider25 = new di.InjectorFactoryProvider25(this);
        injectorFactoryProvider26 = new di.InjectorFactoryProvider26(this);
        injectorFactoryProvider27 = new di.InjectorFactoryProvider27(this);
        injectorFactoryProvider28 = new di.InjectorFactoryProvider28(this);
        injectorFactoryProvider29 = new di.InjectorFactoryProvider29(this);
        injectorFactoryProvider30 = new di.InjectorFactoryProvider30(this);
        injectorFactoryProvider31 = new di.InjectorFactoryProvider31(this);
        injectorFactoryProvider32 = new di.InjectorFactoryProvider32(this);
        injectorFactoryProvider33 = new di.InjectorFactoryProvider33(this);
        injectorFactoryProvider34 = new di.InjectorFactoryProvider34(this);
        injectorFactoryProvider35 = new di.InjectorFactoryProvider35(this);
        injectorFactoryProvider36 = new di.InjectorFactoryProvider36(this);
        injectorFactoryProvider37 = new di.InjectorFactoryProvider37(this);
        injectorFactoryProvider38 = new di.InjectorFactoryProvider38(this);
        injectorFactoryProvider39 = new di.InjectorFactoryProvider39(this);
        injectorFactoryProvider40 = new di.InjectorFactoryProvider40(this);
        injectorFactoryProvider41 = new di.InjectorFactoryProvider41(this);
        injectorFactoryProvider42 = new di.InjectorFactoryProvider42(this);
        injectorFactoryProvider43 = new di.InjectorFactoryProvider43(this);
        injectorFactoryProvider44 = new di.InjectorFactoryProvider44(this);
        injectorFactoryProvider45 = new di.InjectorFactoryProvider45(this);
        injectorFactoryProvider46 = new di.InjectorFactoryProvider46(this);
        injectorFactoryProvider47 = new di.InjectorFactoryProvider47(this);
        injectorFactoryProvider48 = new di.InjectorFactoryProvider48(this);
        injectorFactoryProvider49 = new di.InjectorFactoryProvider49(this);
        injectorFactoryProvider50 = new di.InjectorFactoryProvider50(this);
        injectorFactoryProvider51 = new di.InjectorFactoryProvider51(this);
        injectorFactoryProvider52 = new di.InjectorFactoryProvider52(this);
        injectorFactoryProvider53 = new di.InjectorFactoryProvider53(this);
        injectorFactoryProvider54 = new di.InjectorFactoryProvider54(this);
        injectorFactoryProvider55 = new di.InjectorFactoryProvider55(this);
        injectorFactoryProvider56 = new di.InjectorFactoryProvider56(this);
        injectorFactoryProvider57 = new di.InjectorFactoryProvider57(this);
        injectorFactoryProvider58 = new di.InjectorFactoryProvider58(this);
        injectorFactoryProvider59 = new di.InjectorFactoryProvider59(this);
        injectorFactoryProvider60 = new di.InjectorFactoryProvider60(this);
        injectorFactoryProvider61 = new di.InjectorFactoryProvider61(this);
        injectorFactoryProvider62 = new di.InjectorFactoryProvider62(this);
        injectorFactoryProvider63 = new di.InjectorFactoryProvider63(this);
        injectorFactoryProvider64 = new di.InjectorFactoryProvider64(this);
        injectorFactoryProvider65 = new di.InjectorFactoryProvider65(this);
        injectorFactoryProvider66 = new di.InjectorFactoryProvider66(this);
        injectorFactoryProvider67 = new di.InjectorFactoryProvider67(this);
        injectorFactoryProvider68 = new di.InjectorFactoryProvider68(this);
        injectorFactoryProvider69 = new di.InjectorFactoryProvider69(this);
        injectorFactoryProvider70 = new di.InjectorFactoryProvider70(this);
        injectorFactoryProvider71 = new di.InjectorFactoryProvider71(this);
        injectorFactoryProvider72 = new di.InjectorFactoryProvider72(this);
        injectorFactoryProvider73 = new di.InjectorFactoryProvider73(this);
        injectorFactoryProvider74 = new di.InjectorFactoryProvider74(this);
        injectorFactoryProvider75 = new di.InjectorFactoryProvider75(this);
        injectorFactoryProvider76 = new di.InjectorFactoryProvider76(this);
        injectorFactoryProvider77 = new di.InjectorFactoryProvider77(this);
        injectorFactoryProvider78 = new di.InjectorFactoryProvider78(this);
        injectorFactoryProvider79 = new di.InjectorFactoryProvider79(this);
        injectorFactoryProvider80 = new di.InjectorFactoryProvider80(this);
        injectorFactoryProvider81 = new di.InjectorFactoryProvider81(this);
        injectorFactoryProvider82 = new di.InjectorFactoryProvider82(this);
        injectorFactoryProvider83 = new di.InjectorFactoryProvider83(this);
        injectorFactoryProvider84 = new di.InjectorFactoryProvider84(this);
        injectorFactoryProvider85 = new di.InjectorFactoryProvider85(this);
        injectorFactoryProvider86 = new di.InjectorFactoryProvider86(this);
        injectorFactoryProvider87 = new di.InjectorFactoryProvider87(this);
        injectorFactoryProvider88 = new di.InjectorFactoryProvider88(this);
        injectorFactoryProvider89 = new di.InjectorFactoryProvider89(this);
        injectorFactoryProvider90 = new di.InjectorFactoryProvider90(this);
        injectorFactoryProvider91 = new di.InjectorFactoryProvider91(this);
        injectorFactoryProvider92 = new di.InjectorFactoryProvider92(this);
        injectorFactoryProvider93 = new di.InjectorFactoryProvider93(this);
        injectorFactoryProvider94 = new di.InjectorFactoryProvider94(this);
        injectorFactoryProvider95 = new di.InjectorFactoryProvider95(this);
        injectorFactoryProvider96 = new di.InjectorFactoryProvider96(this);
        injectorFactoryProvider97 = new di.InjectorFactoryProvider97(this);
        injectorFactoryProvider98 = new di.InjectorFactoryProvider98(this);
        injectorFactoryProvider99 = new di.InjectorFactoryProvider99(this);
        injectorFactoryProvider100 = new di.InjectorFactoryProvider100(this);
        injectorFactoryProvider101 = new di.InjectorFactoryProvider101(this);
        injectorFactoryProvider102 = new di.InjectorFactoryProvider102(this);
        injectorFactoryProvider103 = new di.InjectorFactoryProvider103(this);
        injectorFactoryProvider104 = new di.InjectorFactoryProvider104(this);
        injectorFactoryProvider105 = new di.InjectorFactoryProvider105(this);
        injectorFactoryProvider106 = new di.InjectorFactoryProvider106(this);
        injectorFactoryProvider107 = new di.InjectorFactoryProvider107(this);
        injectorFactoryProvider108 = new di.InjectorFactoryProvider108(this);
        injectorFactoryProvider109 = new di.InjectorFactoryProvider109(this);
        injectorFactoryProvider110 = new di.InjectorFactoryProvider110(this);
        injectorFactoryProvider111 = new di.InjectorFactoryProvider111(this);
        injectorFactoryProvider112 = new di.InjectorFactoryProvider112(this);
        injectorFactoryProvider113 = new di.InjectorFactoryProvider113(this);
        injectorFactoryProvider114 = new di.InjectorFactoryProvider114(this);
        injectorFactoryProvider115 = new di.InjectorFactoryProvider115(this);
        injectorFactoryProvider116 = new di.InjectorFactoryProvider116(this);
        injectorFactoryProvider117 = new di.InjectorFactoryProvider117(this);
        injectorFactoryProvider118 = new di.InjectorFactoryProvider118(this);
        injectorFactoryProvider119 = new di.InjectorFactoryProvider119(this);
        injectorFactoryProvider120 = new di.InjectorFactoryProvider120(this);
        injectorFactoryProvider121 = new di.InjectorFactoryProvider121(this);
        injectorFactoryProvider122 = new di.InjectorFactoryProvider122(this);
        injectorFactoryProvider123 = new di.InjectorFactoryProvider123(this);
        injectorFactoryProvider124 = new di.InjectorFactoryProvider124(this);
        injectorFactoryProvider125 = new di.InjectorFactoryProvider125(this);
        injectorFactoryProvider126 = new di.InjectorFactoryProvider126(this);
        injectorFactoryProvider127 = new di.InjectorFactoryProvider127(this);
        injectorFactoryProvider128 = new di.InjectorFactoryProvider128(this);
        injectorFactoryProvider129 = new di.InjectorFactoryProvider129(this);
        injectorFactoryProvider130 = new di.InjectorFactoryProvider130(this);
        injectorFactoryProvider131 = new di.InjectorFactoryProvider131(this);
        injectorFactoryProvider132 = new di.InjectorFactoryProvider132(this);
        injectorFactoryProvider133 = new di.InjectorFactoryProvider133(this);
        injectorFactoryProvider134 = new di.InjectorFactoryProvider134(this);
        injectorFactoryProvider135 = new di.InjectorFactoryProvider135(this);
        injectorFactoryProvider136 = new di.InjectorFactoryProvider136(this);
        injectorFactoryProvider137 = new di.InjectorFactoryProvider137(this);
        injectorFactoryProvider138 = new di.InjectorFactoryProvider138(this);
        injectorFactoryProvider139 = new di.InjectorFactoryProvider139(this);
        injectorFactoryProvider140 = new di.InjectorFactoryProvider140(this);
        injectorFactoryProvider141 = new di.InjectorFactoryProvider141(this);
        injectorFactoryProvider142 = new di.InjectorFactoryProvider142(this);
        injectorFactoryProvider143 = new di.InjectorFactoryProvider143(this);
        injectorFactoryProvider144 = new di.InjectorFactoryProvider144(this);
        // The application instance is the root of the graph. Context, resources, the database and
        // the work scheduler all derive from calteDorProvider, so a null is rejected here with
        // the message "instance cannot be null" rather than failing later inside some provider.
        Objects.requireNonNull(calteDor, "instance cannot be null");
        // The application is wrapped once and shared. The same calteDorProvider is reused below
        // for context, database, sync controller and work scheduler, so they all see one instance.
        ln.d_2 calteDorFactory = (ln.d_2) (calteDorProvider = new ln.d_2<>(calteDor));
        // The same ApplicationModuleFactory class, with the same module, also produces the context
        // (1), preferences (6), notification manager (8), notification repository (5) and
        // broadcast manager (4). Only the source factory and the trailing integer tell these
        // bindings apart; here they are calteDorFactory and 7. applicationResourcesProvider keeps
        // the bare factory.
        modules.ApplicationModuleFactory resourcesFactory = (modules.ApplicationModuleFactory) (applicationResourcesProvider = new modules.ApplicationModuleFactory(applicationModule, calteDorFactory, 7));
        // The resource manager sits one step above the resources binding: a SimpleFactory over it,
        // then wrapped. The notifiers, forms, startup, reminders, initializer and trial tracking
        // all take this wrapped resourceManagerProvider, not applicationResourcesProvider.
        uo.a_2 resourceManagerFactory = new factory.SimpleFactory(resourcesFactory, 19);
        Object uninitialized = ln.c_2.c;
        // The wrap-once idiom: a factory that is already an ln.c_2 is reused as is, and any other
        // factory is wrapped in a new ln.c_2, so nothing is wrapped twice. The same test recurs
        // below, written either as a conditional or as an if block. Bindings assigned without it,
        // such as settingsDaoProvider or mainApiProvider, keep the bare factory.
        resourceManagerProvider = !(resourceManagerFactory instanceof ln.c_2) ? new ln.c_2<>(resourceManagerFactory) : resourceManagerFactory;
        uo.a_2<CalteDor> applicationForContext = calteDorProvider;
        // The field and the local are assigned in one expression, so contextFactory and
        // contextProvider are the same object. Later code reads the field into fresh locals such
        // as contextForCollector. A later reassignment of contextProvider would not reach
        // factories that already captured the old value.
        modules.ApplicationModuleFactory contextFactory = (modules.ApplicationModuleFactory) (contextProvider = new modules.ApplicationModuleFactory(applicationModule, applicationForContext, 1));
        // Preferences are built from the contextFactory just created, not from calteDorProvider
        // directly. That is why contextProvider has to be assigned first.
        uo.a_2 preferencesFactory = new modules.ApplicationModuleFactory(applicationModule, contextFactory, 6);
        // Preferences are wrapped once. They feed the database config, the database callback, URL
        // settings, header values, connectivity state, startup and trial preferences.
        preferencesProvider = !(preferencesFactory instanceof ln.c_2) ? new ln.c_2<>(preferencesFactory) : preferencesFactory;
        uo.a_2<Context> contextForCollector = contextProvider;
        // The collector comes from debugModule and the context, and is wrapped. The wrapped form
        // is reused twice: directly as the second input of the database config, and through
        // httpCollectorProvider for the HTTP inspector.
        uo.a_2 collectorFactory = new modules.ModuleBindingFactory(debugModule, contextForCollector);
        if (!(collectorFactory instanceof ln.c_2)) {
            collectorFactory = new ln.c_2<>(collectorFactory);
        }
        httpCollectorProvider = collectorFactory;
        uo.a_2<core.AppPreferences> preferencesForDatabase = preferencesProvider;
        // The database config pairs preferences with the wrapped collector, while the database
        // callback takes preferences alone. Both are inputs of appDatabaseProvider, so both must
        // exist before that statement runs.
        databaseConfigProvider = new binding.PairFactory(preferencesForDatabase, collectorFactory, 14);
        databaseCallbackProvider = new dao.DatabaseCallbackFactory(preferencesForDatabase);
        uo.a_2<CalteDor> applicationForDatabase = calteDorProvider;
        uo.a_2<domain.DatabaseConfig> databaseConfig = databaseConfigProvider;
        uo.a_2<dao.DatabaseSetup.Callback> databaseCallback = databaseCallbackProvider;
        // The database is built from the same calteDorProvider as the context, plus the config and
        // callback above. Each DAO below is a DaoFactory over networkModule2 and this database,
        // told apart only by its integer: settings 0, file 1, history 2, user 4, location 5, cache
        // 6, work 7, form 8, form value 9, form field 10, sync 11, URL settings 12, profile 13,
        // token 14.
        modules.AppDatabaseFactory databaseFactory = (modules.AppDatabaseFactory) (appDatabaseProvider = new modules.AppDatabaseFactory(applicationModule, applicationForDatabase, databaseConfig, databaseCallback));
        settingsDaoProvider = new modules.DaoFactory(networkModule2, databaseFactory, 0);
        uo.a_2<AppDatabase> databaseForCache = appDatabaseProvider;
        cacheDaoProvider = new modules.DaoFactory(networkModule2, databaseForCache, 6);
        // The serializer and the converter factory depend only on appScope, with no context or
        // database. converterFactoryProvider later feeds both the authentication retrofit and the
        // main retrofit, so both use one converter binding.
        uo.a_2 serializerFactory = new modules.NetworkClientFactory(appScope, 0);
        if (!(serializerFactory instanceof ln.c_2)) {
            serializerFactory = new ln.c_2<>(serializerFactory);
        }
        serializerProvider = serializerFactory;
        uo.a_2 converterFactory = new modules.NetworkServiceFactory(appScope, serializerFactory, 1);
        converterFactoryProvider = !(converterFactory instanceof ln.c_2) ? new ln.c_2<>(converterFactory) : converterFactory;
        uo.a_2<AppDatabase> databaseForUrlSettings = appDatabaseProvider;
        // The URL settings chain, traced: DAO 12 plus preferences make the store (PairFactory 25).
        // NavigationFactory 2 turns that into the source, SimpleFactory 13 into the repository,
        // and NavigationFactory 3 into the manager, which is wrapped. NavigationFactory 0 over the
        // manager gives urlSettingsProvider, also wrapped. Each step takes the previous one's
        // local, so the five statements must stay in this order.
        modules.DaoFactory urlSettingsDaoFactory = (modules.DaoFactory) (urlSettingsDaoProvider = new modules.DaoFactory(networkModule2, databaseForUrlSettings, 12));
        uo.a_2<core.AppPreferences> preferencesForUrlSettings = preferencesProvider;
        binding.PairFactory urlSettingsStoreFactory = (binding.PairFactory) (urlSettingsStoreProvider = new binding.PairFactory(urlSettingsDaoFactory, preferencesForUrlSettings, 25));
        modules.NavigationFactory urlSettingsSourceFactory = (modules.NavigationFactory) (urlSettingsSourceProvider = new modules.NavigationFactory(navigationScope, urlSettingsStoreFactory, 2));
        factory.SimpleFactory urlSettingsRepositoryFactory = (factory.SimpleFactory) (urlSettingsRepositoryProvider = new factory.SimpleFactory(urlSettingsSourceFactory, 13));
        uo.a_2 urlSettingsManagerFactory = new modules.NavigationFactory(navigationScope, urlSettingsRepositoryFactory, 3);
        if (!(urlSettingsManagerFactory instanceof ln.c_2)) {
            urlSettingsManagerFactory = new ln.c_2<>(urlSettingsManagerFactory);
        }
        urlSettingsManagerProvider = urlSettingsManagerFactory;
        uo.a_2 urlSettingsFactory = new modules.NavigationFactory(navigationScope, urlSettingsManagerFactory, 0);
        urlSettingsProvider = !(urlSettingsFactory instanceof ln.c_2) ? new ln.c_2<>(urlSettingsFactory) : urlSettingsFactory;
        uo.a_2<Context> contextForInspector = contextProvider;
        uo.a_2<gl.c_2> collector = httpCollectorProvider;
        uo.a_2<UrlSettings> urlSettingsForInspector = urlSettingsProvider;
        // The inspector interceptor takes the context, the collector and the URL settings through
        // debugModule, and is wrapped. It feeds the header interceptor and, later, the debug
        // interceptor, so both see one inspector binding.
        uo.a_2 inspectorFactory = new modules.ModuleTripleFactory(debugModule, contextForInspector, collector, urlSettingsForInspector);
        httpInspectorInterceptorProvider = !(inspectorFactory instanceof ln.c_2) ? new ln.c_2<>(inspectorFactory) : inspectorFactory;
        uo.a_2<core.AppPreferences> preferencesForHeaders = preferencesProvider;
        // Header values come from preferences (SimpleFactory 21). appModule turns them into the
        // header repository, which is stored bare.
        factory.SimpleFactory headerValuesFactory = (factory.SimpleFactory) (headerValuesProvider = new factory.SimpleFactory(preferencesForHeaders, 21));
        headerRepositoryProvider = new modules.ModuleBindingFactory(appModule, headerValuesFactory);
        uo.a_2<gl.a_2> inspectorInterceptor = httpInspectorInterceptorProvider;
        uo.a_2<repository.HeaderRepository> headerRepository = headerRepositoryProvider;
        // The header interceptor combines the inspector interceptor with the header repository
        // through appScope, and is wrapped. Both HTTP clients take this one wrapped binding.
        uo.a_2 headerInterceptorFactory = new modules.NetworkPairFactory(appScope, inspectorInterceptor, headerRepository, 1);
        headerInterceptorProvider = !(headerInterceptorFactory instanceof ln.c_2) ? new ln.c_2<>(headerInterceptorFactory) : headerInterceptorFactory;
        // The logging interceptor depends on appScope alone, with integer 1. The serializer uses
        // the same factory class with 0, and the network monitor uses it with 5.
        uo.a_2 loggingInterceptorFactory = new modules.NetworkClientFactory(appScope, 1);
        loggingInterceptorProvider = !(loggingInterceptorFactory instanceof ln.c_2) ? new ln.c_2<>(loggingInterceptorFactory) : loggingInterceptorFactory;
        uo.a_2<AppDatabase> databaseForSync = appDatabaseProvider;
        uo.a_2 syncDaoFactory = new modules.DaoFactory(networkModule2, databaseForSync, 11);
        // Among the DaoFactory bindings, only the sync DAO is passed through the wrap-once test.
        // All other DAO providers keep the bare factory.
        syncDaoProvider = !(syncDaoFactory instanceof ln.c_2) ? new ln.c_2<>(syncDaoFactory) : syncDaoFactory;
        uo.a_2<Context> contextForLogger = contextProvider;
        // The event logger is LoaderFactory 4 over the context, wrapped. The sync manager, the app
        // initializer and trial tracking all take it.
        uo.a_2 eventLoggerFactory = new loader.LoaderFactory(contextForLogger, 4);
        eventLoggerProvider = !(eventLoggerFactory instanceof ln.c_2) ? new ln.c_2<>(eventLoggerFactory) : eventLoggerFactory;
        // retrofitProvider starts as an empty ln.b_2 because it sits in a cycle. The main API
        // needs retrofit, and retrofit needs the API client. The client needs the authenticator,
        // which needs the sync repository, sync controller and sync manager, and the sync manager
        // needs the main API again. The factory for this object is supplied later through
        // ln.b_2.a, once that chain exists.
        ln.b_2 retrofitDelegate = (ln.b_2) (retrofitProvider = new ln.b_2<>());
        // The main API is built over retrofitDelegate, which is the same object as
        // retrofitProvider, before that object receives its factory.
        mainApiProvider = new modules.NetworkServiceFactory(appScope, retrofitDelegate, 6);
        uo.a_2<AppDatabase> databaseForUsers = appDatabaseProvider;
        userDaoProvider = new modules.DaoFactory(networkModule2, databaseForUsers, 4);
        // The authenticator is also created empty because of a second cycle. The session manager
        // leads through the token manager, token store and auth API to the auth retrofit and the
        // first HTTP client, and that client takes this authenticator. Its factory is supplied
        // once the session manager and the sync repository exist.
        authenticatorProvider = new ln.b_2<>();
        uo.a_2<app.workflow.HeaderInterceptor> headerInterceptor = headerInterceptorProvider;
        uo.a_2<mq.b_2> loggingInterceptor = loggingInterceptorProvider;
        uo.a_2<core.SessionAuthenticator> authenticator = authenticatorProvider;
        // The first HTTP client is built from the header interceptor, the logging interceptor and
        // the still-empty authenticator, with integer 1, and is wrapped. Only the auth retrofit
        // below uses it.
        uo.a_2 httpClientFactory = new app.di2.HttpClientFactory(appScope, headerInterceptor, loggingInterceptor, authenticator, 1);
        httpClientProvider = !(httpClientFactory instanceof ln.c_2) ? new ln.c_2<>(httpClientFactory) : httpClientFactory;
        uo.a_2<UrlSettings> urlSettingsForAuth = urlSettingsProvider;
        uo.a_2<jr.a_2> converterForAuth = converterFactoryProvider;
        uo.a_2<aq.z_2> httpClient = httpClientProvider;
        // The auth retrofit uses HttpClientFactory with integer 0 and a different set of inputs:
        // URL settings, the shared converter and the first HTTP client. It is wrapped, and the
        // auth API is built from it with integer 12.
        uo.a_2 authRetrofitFactory = new app.di2.HttpClientFactory(appScope, urlSettingsForAuth, converterForAuth, httpClient, 0);
        if (!(authRetrofitFactory instanceof ln.c_2)) {
            authRetrofitFactory = new ln.c_2<>(authRetrofitFactory);
        }
        authRetrofitProvider = authRetrofitFactory;
        authApiProvider = new modules.NetworkServiceFactory(appScope, authRetrofitFactory, 12);
        uo.a_2<AppDatabase> databaseForTokens = appDatabaseProvider;
        tokenDaoProvider = new modules.DaoFactory(networkModule2, databaseForTokens, 14);
        // ModuleInstanceFactory takes only a module, here navigationScope. The same class also
        // gives the location mapper from networkModule, the profile mapper from userApiModule, the
        // file mapper from providerModule and the billing client from storeModule.
        tokenMapperProvider = new modules.ModuleInstanceFactory(navigationScope);
        uo.a_2<api.AuthApi> authApi = authApiProvider;
        uo.a_2<dao.TokenDao> tokenDao = tokenDaoProvider;
        uo.a_2<token.TokenMapper> tokenMapper = tokenMapperProvider;
        // The session chain: auth API, token DAO and token mapper make the token store
        // (TripleFactory 9). NavigationFactory 4 gives the token manager, and SessionFactory 0
        // adds the settings DAO to form the session store. NavigationFactory 1 then gives the
        // session manager, which is wrapped and passed to most repositories built below.
        account.TripleFactory tokenStoreFactory = (account.TripleFactory) (tokenStoreProvider = new account.TripleFactory(authApi, tokenDao, tokenMapper, 9));
        modules.NavigationFactory tokenManagerFactory = (modules.NavigationFactory) (tokenManagerProvider = new modules.NavigationFactory(navigationScope, tokenStoreFactory, 4));
        uo.a_2<dao.SettingsDao> settingsDaoForSession = settingsDaoProvider;
        session.SessionFactory sessionStoreFactory = (session.SessionFactory) (sessionStoreProvider = new session.SessionFactory(tokenManagerFactory, settingsDaoForSession, 0));
        uo.a_2 sessionManagerFactory = new modules.NavigationFactory(navigationScope, sessionStoreFactory, 1);
        sessionManagerProvider = !(sessionManagerFactory instanceof ln.c_2) ? new ln.c_2<>(sessionManagerFactory) : sessionManagerFactory;
        uo.a_2<api.MainApi> mainApiForUsers = mainApiProvider;
        uo.a_2<dao.UserDao> userDao = userDaoProvider;
        uo.a_2<session.SessionManager> sessionForUsers = sessionManagerProvider;
        // The user repository takes the main API, the user DAO and the session manager
        // (TripleFactory 12) and is wrapped. The sync manager and the app initializer both use it.
        uo.a_2 userRepositoryFactory = new account.TripleFactory(mainApiForUsers, userDao, sessionForUsers, 12);
        userRepositoryProvider = !(userRepositoryFactory instanceof ln.c_2) ? new ln.c_2<>(userRepositoryFactory) : userRepositoryFactory;
        uo.a_2<retrofit2.Retrofit> retrofitForSync = retrofitProvider;
        // The sync and content APIs are both NetworkServiceFactory bindings over the same
        // not-yet-filled retrofitProvider, differing only by 8 and 9. Upload, analytics, location,
        // user and file APIs follow the same pattern further down.
        syncApiProvider = new modules.NetworkServiceFactory(appScope, retrofitForSync, 8);
        uo.a_2<retrofit2.Retrofit> retrofitForContent = retrofitProvider;
        contentApiProvider = new modules.NetworkServiceFactory(appScope, retrofitForContent, 9);
        uo.a_2<dao.SettingsDao> settingsDaoForRepository = settingsDaoProvider;
        uo.a_2<api.MainApi> mainApiForSettings = mainApiProvider;
        uo.a_2<session.SessionManager> sessionForSettings = sessionManagerProvider;
        // The settings repository gets the same three inputs in the same order as the account
        // repository built later. They differ only by integer: 13 here, 14 there.
        settingsRepositoryProvider = new account.TripleFactory(settingsDaoForRepository, mainApiForSettings, sessionForSettings, 13);
        // The upload API starts empty. The sync manager and the notification source take it before
        // it receives its factory, which is built over retrofitProvider with integer 10 after
        // retrofit is filled.
        uploadApiProvider = new ln.b_2<>();
        // The notification repository starts empty because of a third cycle. Its source needs the
        // upload API, which leads through retrofit, the API client, the authenticator and the sync
        // stack back to the sync manager. The sync manager in turn takes the notification action,
        // which is built on the notification state over this repository.
        ln.b_2 notificationRepositoryDelegate = (ln.b_2) (notificationRepositoryProvider = new ln.b_2<>());
        // The notification state (UseCaseFactory 24) and the action and navigator built from it
        // all hang off the empty repository delegate, so they are usable only after the repository
        // receives its factory.
        usecase.UseCaseFactory notificationStateFactory = (usecase.UseCaseFactory) (notificationStateProvider = new usecase.UseCaseFactory(notificationRepositoryDelegate, 24));
        notificationActionProvider = new notification.NotificationFactory(notificationStateFactory, 14);
        uo.a_2<notification.NotificationState> notificationState = notificationStateProvider;
        notificationNavigatorProvider = new loader.LoaderFactory(notificationState, 13);
        uo.a_2<Context> contextForNotifications = contextProvider;
        // The notification manager is ApplicationModuleFactory 8 over the context, wrapped. The
        // notifiers, canceller, clearer, scheduler and trial tracking all share it.
        uo.a_2 notificationManagerFactory = new modules.ApplicationModuleFactory(applicationModule, contextForNotifications, 8);
        notificationManagerProvider = !(notificationManagerFactory instanceof ln.c_2) ? new ln.c_2<>(notificationManagerFactory) : notificationManagerFactory;
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryForChannels = notificationRepositoryProvider;
        // Channels (NotificationFactory 0) and settings (UseCaseFactory 27) are both built over
        // the still-empty notification repository, and both feed the two notifiers below.
        notificationChannelsProvider = new notification.NotificationFactory(notificationRepositoryForChannels, 0);
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryForSettings = notificationRepositoryProvider;
        notificationSettingsProvider = new usecase.UseCaseFactory(notificationRepositoryForSettings, 27);
        uo.a_2<Context> contextForSyncNotifier = contextProvider;
        uo.a_2<resource.ResourceManager> resourcesForSyncNotifier = resourceManagerProvider;
        uo.a_2<NotificationManager> notificationManagerForSync = notificationManagerProvider;
        uo.a_2<notification.NotificationChannels> channelsForSync = notificationChannelsProvider;
        uo.a_2<notification.NotificationSettings> settingsForSync = notificationSettingsProvider;
        // The sync and upload notifiers receive the same five inputs: context, resource manager,
        // notification manager, channels and settings. Their FeatureFactory integers, 3 and 2, are
        // the only difference.
        syncNotifierProvider = new feature.FeatureFactory(contextForSyncNotifier, resourcesForSyncNotifier, notificationManagerForSync, channelsForSync, settingsForSync, 3);
        uo.a_2<Context> contextForUploadNotifier = contextProvider;
        uo.a_2<resource.ResourceManager> resourcesForUploadNotifier = resourceManagerProvider;
        uo.a_2<NotificationManager> notificationManagerForUpload = notificationManagerProvider;
        uo.a_2<notification.NotificationChannels> channelsForUpload = notificationChannelsProvider;
        uo.a_2<notification.NotificationSettings> settingsForUpload = notificationSettingsProvider;
        uploadNotifierProvider = new feature.FeatureFactory(contextForUploadNotifier, resourcesForUploadNotifier, notificationManagerForUpload, channelsForUpload, settingsForUpload, 2);
        uo.a_2<app.sync.SyncDao> syncDao = syncDaoProvider;
        uo.a_2<logging.EventLogger> eventLogger = eventLoggerProvider;
        uo.a_2<repository.UserRepository> userRepository = userRepositoryProvider;
        uo.a_2<api.MainApi> mainApiForSync = mainApiProvider;
        uo.a_2<api.SyncApi> syncApi = syncApiProvider;
        uo.a_2<api.ContentApi> contentApi = contentApiProvider;
        uo.a_2<repository.SettingsRepository> settingsRepository = settingsRepositoryProvider;
        uo.a_2<api.UploadApi> uploadApi = uploadApiProvider;
        uo.a_2<action.NotificationAction> notificationAction = notificationActionProvider;
        uo.a_2<navigator.NotificationNavigator> notificationNavigator = notificationNavigatorProvider;
        uo.a_2<notification.SyncNotifier> syncNotifier = syncNotifierProvider;
        uo.a_2<notification.UploadNotifier> uploadNotifier = uploadNotifierProvider;
        // The sync manager takes twelve inputs, and is stored bare. Several lead back to objects
        // not yet given their factory: the upload API directly, the main, sync and content APIs
        // through retrofitProvider, and the notification action through
        // notificationRepositoryProvider. Those links are closed further down.
        syncManagerProvider = new sync.SyncManagerFactory(syncDao, eventLogger, userRepository, mainApiForSync, syncApi, contentApi, settingsRepository, uploadApi, notificationAction, notificationNavigator, syncNotifier, uploadNotifier);
        uo.a_2<CalteDor> applicationForSync = calteDorProvider;
        uo.a_2<app.sync.SyncManager> syncManager = syncManagerProvider;
        uo.a_2<session.SessionManager> sessionForSync = sessionManagerProvider;
        // The sync controller combines the application, the sync manager and the session manager
        // (TripleFactory 15). syncModule turns it into the sync repository, which is wrapped and
        // is the piece the authenticator needs.
        account.TripleFactory syncControllerFactory = (account.TripleFactory) (syncControllerProvider = new account.TripleFactory(applicationForSync, syncManager, sessionForSync, 15));
        uo.a_2 syncRepositoryFactory = new modules.ModuleBindingFactory(syncModule, syncControllerFactory);
        syncRepositoryProvider = !(syncRepositoryFactory instanceof ln.c_2) ? new ln.c_2<>(syncRepositoryFactory) : syncRepositoryFactory;
        // Remote config settings come from remoteConfigModule with integer 1 and are wrapped. The
        // remote config instance is built over that wrapped settings binding, and the defaults use
        // the same settings factory class with 0 further down.
        uo.a_2 remoteConfigSettingsFactory = new modules.RemoteConfigFactory(remoteConfigModule, 1);
        Object uninitializedMarker = ln.c_2.c;
        if (!(remoteConfigSettingsFactory instanceof ln.c_2)) {
            remoteConfigSettingsFactory = new ln.c_2<>(remoteConfigSettingsFactory);
        }
        remoteConfigSettingsProvider = remoteConfigSettingsFactory;
        modules.RemoteConfigInstanceFactory remoteConfigFactory = new modules.RemoteConfigInstanceFactory(remoteConfigModule, remoteConfigSettingsFactory, 1);
        uo.a_2 remoteConfig;
        // Casting to Object makes the instanceof test legal whatever the relation between
        // RemoteConfigInstanceFactory and ln.c_2. The same cast appears in later wrap tests
        // written as if/else.
        if ((Object) remoteConfigFactory instanceof ln.c_2) {
            remoteConfig = remoteConfigFactory;
        } else {
            remoteConfig = new ln.c_2<>(remoteConfigFactory);
        }
        remoteConfigProvider = remoteConfig;
        uo.a_2<core.SessionAuthenticator> authenticatorDelegate = authenticatorProvider;
        uo.a_2<Context> contextForAuthenticator = contextProvider;
        uo.a_2<app.sync.SyncRepository> syncRepository = syncRepositoryProvider;
        uo.a_2<session.SessionManager> sessionForAuthenticator = sessionManagerProvider;
        uo.a_2 authenticatorFactory = new modules.InterceptorChainFactory(appScope, contextForAuthenticator, syncRepository, remoteConfig, sessionForAuthenticator, 0);
        // Closes the authenticator cycle. The factory takes the context, the sync repository, the
        // remote config and the session manager, is wrapped once, and is handed to ln.b_2.a
        // together with authenticatorProvider. Both HTTP clients were given authenticatorProvider
        // earlier, and this is the point where that object gets its factory.
        ln.b_2.a(authenticatorDelegate, !(authenticatorFactory instanceof ln.c_2) ? new ln.c_2<>(authenticatorFactory) : authenticatorFactory);
        uo.a_2<gl.a_2> inspectorForDebug = httpInspectorInterceptorProvider;
        // The debug interceptor is NetworkServiceFactory 2 over the inspector interceptor. It is
        // the one input the API client has beyond those of the first HTTP client.
        modules.NetworkServiceFactory debugInterceptorFactory = new modules.NetworkServiceFactory(appScope, inspectorForDebug, 2);
        uo.a_2 debugInterceptor;
        if ((Object) debugInterceptorFactory instanceof ln.c_2) {
            debugInterceptor = debugInterceptorFactory;
        } else {
            debugInterceptor = new ln.c_2<>(debugInterceptorFactory);
        }
        debugInterceptorProvider = debugInterceptor;
        uo.a_2<app.workflow.HeaderInterceptor> headerInterceptorForApi = headerInterceptorProvider;
        uo.a_2<mq.b_2> loggingInterceptorForApi = loggingInterceptorProvider;
        uo.a_2<core.SessionAuthenticator> authenticatorForApi = authenticatorProvider;
        // The API client reuses the header interceptor, the logging interceptor and the
        // authenticator, and adds the debug interceptor. It uses InterceptorChainFactory with
        // integer 1, while the authenticator used 0 with a different set of inputs. It is wrapped
        // and feeds only the main retrofit.
        uo.a_2 apiHttpClientFactory = new modules.InterceptorChainFactory(appScope, headerInterceptorForApi, loggingInterceptorForApi, authenticatorForApi, debugInterceptor, 1);
        if (!(apiHttpClientFactory instanceof ln.c_2)) {
            apiHttpClientFactory = new ln.c_2<>(apiHttpClientFactory);
        }
        apiHttpClientProvider = apiHttpClientFactory;
        uo.a_2<retrofit2.Retrofit> retrofitTarget = retrofitProvider;
        uo.a_2<jr.a_2> converterForApi = converterFactoryProvider;
        uo.a_2 retrofitFactory = new modules.NetworkPairFactory(appScope, converterForApi, apiHttpClientFactory, 0);
        // Closes the retrofit cycle. The shared converter and the API client form the retrofit
        // factory, which is wrapped and handed to ln.b_2.a with retrofitProvider. It must come
        // after the authenticator step because the API client's chain runs through the sync
        // repository, which the authenticator also needs.
        ln.b_2.a(retrofitTarget, !(retrofitFactory instanceof ln.c_2) ? new ln.c_2<>(retrofitFactory) : retrofitFactory);
        uo.a_2<api.UploadApi> uploadApiDelegate = uploadApiProvider;
        uo.a_2<retrofit2.Retrofit> retrofitForUpload = retrofitProvider;
        // The upload API receives a bare NetworkServiceFactory over the now-filled
        // retrofitProvider, as does notificationRepositoryProvider below. The authenticator and
        // retrofit received wrapped factories.
        ln.b_2.a(uploadApiDelegate, new modules.NetworkServiceFactory(appScope, retrofitForUpload, 10));
        uo.a_2<resource.ResourceManager> resourcesForNotifications = resourceManagerProvider;
        uo.a_2<dao.CacheDao> cacheDao = cacheDaoProvider;
        uo.a_2<api.UploadApi> uploadApiForNotifications = uploadApiProvider;
        uo.a_2<session.SessionManager> sessionForNotifications = sessionManagerProvider;
        // The notification source combines the resource manager, the cache DAO, the upload API and
        // the session manager (InteractorFactory 11) and is wrapped. It needs the upload API,
        // which was filled one statement earlier.
        uo.a_2 notificationSourceFactory = new interactor.InteractorFactory(resourcesForNotifications, cacheDao, uploadApiForNotifications, sessionForNotifications, 11);
        if (!(notificationSourceFactory instanceof ln.c_2)) {
            notificationSourceFactory = new ln.c_2<>(notificationSourceFactory);
        }
        notificationSourceProvider = notificationSourceFactory;
        // Closes the notification cycle. ApplicationModuleFactory 5 over the notification source
        // is handed to ln.b_2.a with notificationRepositoryProvider, so the state, action,
        // channels and settings built earlier on that object now have a source behind them.
        ln.b_2.a(notificationRepositoryProvider, new modules.ApplicationModuleFactory(applicationModule, notificationSourceFactory, 5));
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryForDisplay = notificationRepositoryProvider;
        // The notification display is UseCaseFactory 29 over the now-filled notification
        // repository. The reminder manager takes it later.
        notificationDisplayProvider = new usecase.UseCaseFactory(notificationRepositoryForDisplay, 29);
        uo.a_2<AppDatabase> databaseForWork = appDatabaseProvider;
        modules.DaoFactory workDaoFactory = (modules.DaoFactory) (workDaoProvider = new modules.DaoFactory(networkModule2, databaseForWork, 7));
        // Work repository: work DAO 7 wrapped in SimpleFactory 24. The work scheduler later
        // combines it with the application.
        workRepositoryProvider = new factory.SimpleFactory(workDaoFactory, 24);
        uo.a_2<retrofit2.Retrofit> retrofitForAnalytics = retrofitProvider;
        modules.NetworkServiceFactory analyticsApiFactory = (modules.NetworkServiceFactory) (analyticsApiProvider = new modules.NetworkServiceFactory(appScope, retrofitForAnalytics, 4));
        uo.a_2<dao.SettingsDao> settingsDaoForAnalytics = settingsDaoProvider;
        uo.a_2<session.SessionManager> sessionForAnalytics = sessionManagerProvider;
        // Analytics: the analytics API (4), the settings DAO and the session manager form the
        // source (TripleFactory 11). analyticsModule turns that source into the analytics
        // repository, which the logout handler uses.
        account.TripleFactory analyticsSourceFactory = (account.TripleFactory) (analyticsSourceProvider = new account.TripleFactory(analyticsApiFactory, settingsDaoForAnalytics, sessionForAnalytics, 11));
        this.analyticsRepositoryProvider = new modules.ModuleBindingFactory(analyticsModule, analyticsSourceFactory);
        uo.a_2<api.MainApi> mainApiForAccounts = mainApiProvider;
        // The locals named for analytics hold the plain settingsDaoProvider and
        // sessionManagerProvider, so the account repository gets the same objects as every other
        // user. Locals are snapshots of fields taken when read. Likewise the location API below
        // uses retrofitForAnalytics, and the location DAO uses databaseForWork.
        accountRepositoryProvider = new account.TripleFactory(settingsDaoForAnalytics, mainApiForAccounts, sessionForAnalytics, 14);
        locationApiProvider = new modules.NetworkServiceFactory(appScope, retrofitForAnalytics, 7);
        locationDaoProvider = new modules.DaoFactory(networkModule2, databaseForWork, 5);
        locationMapperProvider = new modules.ModuleInstanceFactory(networkModule);
        // The dispatcher comes from settingsModule and a shared DispatcherFactory instance, and is
        // wrapped. Only the location source takes it.
        core.DispatcherFactory dispatcherFactory = core.DispatcherFactory.InstanceHolder.INSTANCE;
        app.di.SettingsFactory settingsFactory = new app.di.SettingsFactory(settingsModule, dispatcherFactory, 0);
        uo.a_2 dispatcher;
        if ((Object) settingsFactory instanceof ln.c_2) {
            dispatcher = settingsFactory;
        } else {
            dispatcher = new ln.c_2<>(settingsFactory);
        }
        dispatcherProvider = dispatcher;
        uo.a_2<api.LocationApi> locationApi = locationApiProvider;
        uo.a_2<dao.LocationDao> locationDao = locationDaoProvider;
        uo.a_2<location.LocationMapper> locationMapper = locationMapperProvider;
        uo.a_2<session.SessionManager> sessionForLocations = sessionManagerProvider;
        // The location source combines the location API, DAO, mapper, session manager and
        // dispatcher (FeatureFactory 6). networkModule turns it into the location repository,
        // which logout, loaders and startup read.
        feature.FeatureFactory locationSourceFactory = (feature.FeatureFactory) (locationSourceProvider = new feature.FeatureFactory(locationApi, locationDao, locationMapper, sessionForLocations, dispatcher, 6));
        modules.ModuleBindingFactory locationRepositoryFactory = (modules.ModuleBindingFactory) (locationRepositoryProvider = new modules.ModuleBindingFactory(networkModule, locationSourceFactory));
        uo.a_2<repository.AccountRepository> accountRepository = accountRepositoryProvider;
        feature.FilterFactory filterFactory = feature.FilterFactory.InstanceHolder.INSTANCE;
        // The account state pairs the account repository with the shared FilterFactory instance
        // (PairFactory 11). The notification canceller (15) and clearer (16) take identical
        // inputs, the notification repository and manager, and differ only by those integers.
        binding.PairFactory accountStateFactory = (binding.PairFactory) (accountStateProvider = new binding.PairFactory(accountRepository, filterFactory, 11));
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepository = notificationRepositoryProvider;
        uo.a_2<NotificationManager> notificationManager = notificationManagerProvider;
        binding.PairFactory notificationCancellerFactory = (binding.PairFactory) (notificationCancellerProvider = new binding.PairFactory(notificationRepository, notificationManager, 15));
        uo.a_2<repository.AnalyticsRepository> analyticsRepository = this.analyticsRepositoryProvider;
        // The logout handler takes five inputs: analytics repository, account repository, location
        // repository, account state and notification canceller. The account switcher then builds
        // on it, together with the account and notification repositories and the clearer.
        feature.FeatureFactory logoutHandlerFactory = (feature.FeatureFactory) (logoutHandlerProvider = new feature.FeatureFactory(analyticsRepository, accountRepository, locationRepositoryFactory, accountStateFactory, notificationCancellerFactory, 0));
        binding.PairFactory notificationClearerFactory = (binding.PairFactory) (notificationClearerProvider = new binding.PairFactory(notificationRepository, notificationManager, 16));
        accountSwitcherProvider = new interactor.InteractorFactory(logoutHandlerFactory, accountRepository, notificationRepository, notificationClearerFactory, 1);
        // Current account (7), account list (6) and account details (5) are UseCaseFactory
        // bindings over the one account repository. The notification counter uses the same class
        // with 26 over the notification repository.
        currentAccountProvider = new usecase.UseCaseFactory(accountRepository, 7);
        accountListProvider = new usecase.UseCaseFactory(accountRepository, 6);
        notificationCounterProvider = new usecase.UseCaseFactory(notificationRepository, 26);
        accountDetailsProvider = new usecase.UseCaseFactory(accountRepository, 5);
        uo.a_2<resource.ResourceManager> resourcesForFormatter = resourceManagerProvider;
        // The formatter pairs the notification repository with resources (17). The media store
        // pairs resources with the settings DAO (26) and is wrapped, and LoaderFactory 27 over it
        // gives the media manager that startup and trial use.
        notificationFormatterProvider = new binding.PairFactory(notificationRepository, resourcesForFormatter, 17);
        uo.a_2<dao.SettingsDao> settingsDaoForMedia = settingsDaoProvider;
        uo.a_2 mediaStoreFactory = new binding.PairFactory(resourcesForFormatter, settingsDaoForMedia, 26);
        if (!(mediaStoreFactory instanceof ln.c_2)) {
            mediaStoreFactory = new ln.c_2<>(mediaStoreFactory);
        }
        mediaStoreProvider = mediaStoreFactory;
        mediaManagerProvider = new loader.LoaderFactory(mediaStoreFactory, 27);
        uo.a_2<retrofit2.Retrofit> retrofitForProfiles = retrofitProvider;
        // Profiles: the user API (13), the auth API, the session manager, profile DAO 13 and the
        // profile mapper from userApiModule form the source (FeatureFactory 8). userApiModule then
        // turns that source into the profile repository.
        modules.NetworkServiceFactory userApiFactory = (modules.NetworkServiceFactory) (userApiProvider = new modules.NetworkServiceFactory(appScope, retrofitForProfiles, 13));
        uo.a_2<AppDatabase> databaseForProfiles = appDatabaseProvider;
        modules.DaoFactory profileDaoFactory = (modules.DaoFactory) (profileDaoProvider = new modules.DaoFactory(networkModule2, databaseForProfiles, 13));
        modules.ModuleInstanceFactory profileMapperFactory = (modules.ModuleInstanceFactory) (profileMapperProvider = new modules.ModuleInstanceFactory(userApiModule));
        uo.a_2<api.AuthApi> authApiForProfiles = authApiProvider;
        uo.a_2<session.SessionManager> sessionForProfiles = sessionManagerProvider;
        feature.FeatureFactory profileSourceFactory = (feature.FeatureFactory) (profileSourceProvider = new feature.FeatureFactory(userApiFactory, authApiForProfiles, sessionForProfiles, profileDaoFactory, profileMapperFactory, 8));
        profileRepositoryProvider = new modules.ModuleBindingFactory(userApiModule, profileSourceFactory);
        modules.DaoFactory formDaoFactory = (modules.DaoFactory) (formDaoProvider = new modules.DaoFactory(networkModule2, databaseForProfiles, 8));
        modules.DaoFactory formFieldDaoFactory = (modules.DaoFactory) (formFieldDaoProvider = new modules.DaoFactory(networkModule2, databaseForProfiles, 10));
        modules.DaoFactory formValueDaoFactory = (modules.DaoFactory) (formValueDaoProvider = new modules.DaoFactory(networkModule2, databaseForProfiles, 9));
        uo.a_2<api.MainApi> mainApiForForms = mainApiProvider;
        // The form store takes the three form DAOs (8, 10 and 9), the main API and the session
        // manager. The submit action (InteractorFactory 9) adds context, resources and the
        // settings DAO, and the sync action (TripleFactory 6) adds context and resources.
        feature.FeatureFactory formStoreFactory = (feature.FeatureFactory) (formStoreProvider = new feature.FeatureFactory(formDaoFactory, formFieldDaoFactory, formValueDaoFactory, mainApiForForms, sessionForProfiles, 7));
        uo.a_2<Context> contextForForms = contextProvider;
        uo.a_2<resource.ResourceManager> resourcesForForms = resourceManagerProvider;
        uo.a_2<dao.SettingsDao> settingsDaoForForms = settingsDaoProvider;
        formSubmitActionProvider = new interactor.InteractorFactory(contextForForms, resourcesForForms, settingsDaoForForms, formStoreFactory, 9);
        formSyncActionProvider = new account.TripleFactory(contextForForms, resourcesForForms, formStoreFactory, 6);
        // The file API is NetworkServiceFactory 0 over retrofitProvider and, unlike most API
        // bindings here, is wrapped.
        modules.NetworkServiceFactory fileApiFactory = new modules.NetworkServiceFactory(appScope, retrofitForProfiles, 0);
        uo.a_2 fileApi;
        if ((Object) fileApiFactory instanceof ln.c_2) {
            fileApi = fileApiFactory;
        } else {
            fileApi = new ln.c_2<>(fileApiFactory);
        }
        fileApiProvider = fileApi;
        uo.a_2<AppDatabase> databaseForFiles = appDatabaseProvider;
        modules.DaoFactory fileDaoFactory = (modules.DaoFactory) (fileDaoProvider = new modules.DaoFactory(networkModule2, databaseForFiles, 1));
        modules.ModuleInstanceFactory fileMapperFactory = (modules.ModuleInstanceFactory) (fileMapperProvider = new modules.ModuleInstanceFactory(providerModule));
        uo.a_2<Context> contextForFiles = contextProvider;
        uo.a_2<session.SessionManager> sessionForFiles = sessionManagerProvider;
        // The file source takes the context, the file API, file DAO 1, the session manager and the
        // file mapper, and is wrapped. providerModule turns it into the file repository, and
        // LoaderFactory 5 turns that into the file loader.
        feature.FeatureFactory fileSourceFactory = new feature.FeatureFactory(contextForFiles, fileApi, fileDaoFactory, sessionForFiles, fileMapperFactory, 4);
        uo.a_2 fileSource;
        if ((Object) fileSourceFactory instanceof ln.c_2) {
            fileSource = fileSourceFactory;
        } else {
            fileSource = new ln.c_2<>(fileSourceFactory);
        }
        fileSourceProvider = fileSource;
        modules.ModuleBindingFactory fileRepositoryFactory = (modules.ModuleBindingFactory) (fileRepositoryProvider = new modules.ModuleBindingFactory(providerModule, fileSource));
        loader.LoaderFactory fileLoaderFactory = (loader.LoaderFactory) (fileLoaderProvider = new loader.LoaderFactory(fileRepositoryFactory, 5));
        uo.a_2<repository.LocationRepository> locationRepository = locationRepositoryProvider;
        // Loaders: location (LoaderFactory 23), account loader (UseCaseFactory 9) and account
        // refresher (10). All three, plus the file loader, are inputs of the startup task below.
        loader.LoaderFactory locationLoaderFactory = (loader.LoaderFactory) (locationLoaderProvider = new loader.LoaderFactory(locationRepository, 23));
        uo.a_2<repository.AccountRepository> accountRepositoryForLoaders = accountRepositoryProvider;
        usecase.UseCaseFactory accountLoaderFactory = (usecase.UseCaseFactory) (accountLoaderProvider = new usecase.UseCaseFactory(accountRepositoryForLoaders, 9));
        usecase.UseCaseFactory accountRefresherFactory = (usecase.UseCaseFactory) (accountRefresherProvider = new usecase.UseCaseFactory(accountRepositoryForLoaders, 10));
        uo.a_2<Context> contextForStartup = contextProvider;
        uo.a_2<profile.ProfileRepository> profileRepository = profileRepositoryProvider;
        uo.a_2<action.FormSubmitAction> formSubmitAction = formSubmitActionProvider;
        uo.a_2<action.FormSyncAction> formSyncAction = formSyncActionProvider;
        domain.ClockFactory clockFactory = domain.ClockFactory.InstanceHolder.INSTANCE;
        uo.a_2<core.AppPreferences> preferencesForStartup = preferencesProvider;
        uo.a_2<resource.ResourceManager> resourcesForStartup = resourceManagerProvider;
        // The startup task takes thirteen inputs, in the order the factory expects: context,
        // account repository, profile repository, the two form actions, four loaders, the shared
        // ClockFactory instance, location repository, preferences and resources. The final 0
        // separates it from the app initializer, which uses StartupFactory with 1.
        domain.StartupFactory startupTaskFactory = (domain.StartupFactory) (startupTaskProvider = new domain.StartupFactory(contextForStartup, accountRepositoryForLoaders, profileRepository, formSubmitAction, formSyncAction, fileLoaderFactory, locationLoaderFactory, accountLoaderFactory, accountRefresherFactory, clockFactory, locationRepository, preferencesForStartup, resourcesForStartup,
                0));
        uo.a_2<dao.SettingsDao> settingsDaoForStartup = settingsDaoProvider;
        uo.a_2<media.MediaManager> mediaManager = mediaManagerProvider;
        // The startup manager combines the settings DAO, the media manager and the startup task
        // (TripleFactory 3). The notification scheduler takes it as one of its inputs.
        account.TripleFactory startupManagerFactory = (account.TripleFactory) (startupManagerProvider = new account.TripleFactory(settingsDaoForStartup, mediaManager, startupTaskFactory, 3));
        uo.a_2<AppDatabase> databaseForHistory = appDatabaseProvider;
        modules.DaoFactory historyDaoFactory = (modules.DaoFactory) (historyDaoProvider = new modules.DaoFactory(networkModule2, databaseForHistory, 2));
        factory.SimpleFactory profileLoaderFactory = (factory.SimpleFactory) (profileLoaderProvider = new factory.SimpleFactory(profileRepository, 18));
        uo.a_2<auth.TokenManager> tokenManager = tokenManagerProvider;
        uo.a_2<session.SessionManager> sessionForHistory = sessionManagerProvider;
        uo.a_2<repository.SettingsRepository> settingsRepositoryForHistory = settingsRepositoryProvider;
        // The profile sync combines the profile loader (SimpleFactory 18), the token manager, the
        // session manager and the settings repository. The history manager then combines context,
        // settings DAO, history DAO 2, the profile sync and the settings loader (UseCaseFactory
        // 3).
        interactor.InteractorFactory profileSyncFactory = (interactor.InteractorFactory) (profileSyncProvider = new interactor.InteractorFactory(profileLoaderFactory, tokenManager, sessionForHistory, settingsRepositoryForHistory, 3));
        usecase.UseCaseFactory settingsLoaderFactory = (usecase.UseCaseFactory) (settingsLoaderProvider = new usecase.UseCaseFactory(settingsRepositoryForHistory, 3));
        feature.FeatureFactory historyManagerFactory = (feature.FeatureFactory) (historyManagerProvider = new feature.FeatureFactory(contextForStartup, settingsDaoForStartup, historyDaoFactory, profileSyncFactory, settingsLoaderFactory, 1));
        uo.a_2<feature.LogoutHandler> logoutHandler = logoutHandlerProvider;
        uo.a_2<feature.AccountSwitcher> accountSwitcher = accountSwitcherProvider;
        uo.a_2<domain.CurrentAccount> currentAccount = currentAccountProvider;
        uo.a_2<domain.AccountList> accountList = accountListProvider;
        uo.a_2<notification.NotificationCounter> notificationCounter = notificationCounterProvider;
        uo.a_2<notification.NotificationSettings> notificationSettings = notificationSettingsProvider;
        uo.a_2<domain.AccountDetails> accountDetails = accountDetailsProvider;
        uo.a_2<domain.AccountState> accountState = accountStateProvider;
        uo.a_2<notification.NotificationFormatter> notificationFormatter = notificationFormatterProvider;
        uo.a_2<NotificationManager> notificationManagerForScheduler = notificationManagerProvider;
        // The notification scheduler is the widest consumer here, taking fourteen inputs. Among
        // them are the logout and account-switch bindings, the account and notification use cases,
        // the startup manager, the history manager and the notification manager. Everything it
        // takes must already be assigned above it.
        notification.NotificationSchedulerFactory notificationSchedulerFactory = (notification.NotificationSchedulerFactory) (notificationSchedulerProvider = new notification.NotificationSchedulerFactory(contextForStartup, resourcesForStartup, logoutHandler, accountSwitcher, currentAccount, accountList, notificationCounter, notificationSettings, accountDetails, accountState, notificationFormatter, startupManagerFactory,
                historyManagerFactory, notificationManagerForScheduler, 0));
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryForReader = notificationRepositoryProvider;
        usecase.UseCaseFactory notificationReaderFactory = (usecase.UseCaseFactory) (notificationReaderProvider = new usecase.UseCaseFactory(notificationRepositoryForReader, 19));
        uo.a_2<CalteDor> applicationForWork = calteDorProvider;
        uo.a_2<work.WorkRepository> workRepository = workRepositoryProvider;
        // The work scheduler takes the application, the work repository, the notification
        // scheduler and the notification reader (UseCaseFactory 19). The background task is
        // UseCaseFactory 20 over the work scheduler.
        interactor.InteractorFactory workSchedulerFactory = (interactor.InteractorFactory) (workSchedulerProvider = new interactor.InteractorFactory(applicationForWork, workRepository, notificationSchedulerFactory, notificationReaderFactory, 13));
        usecase.UseCaseFactory backgroundTaskFactory = (usecase.UseCaseFactory) (backgroundTaskProvider = new usecase.UseCaseFactory(workSchedulerFactory, 20));
        uo.a_2<resource.ResourceManager> resourcesForReminders = resourceManagerProvider;
        uo.a_2<dao.SettingsDao> settingsDaoForReminders = settingsDaoProvider;
        uo.a_2<notification.NotificationDisplay> notificationDisplay = notificationDisplayProvider;
        // The reminder manager combines resources, the settings DAO, the notification display and
        // the background task (InteractorFactory 6). The app initializer takes it.
        reminderManagerProvider = new interactor.InteractorFactory(resourcesForReminders, settingsDaoForReminders, notificationDisplay, backgroundTaskFactory, 6);
        // Billing: the billing client from storeModule is wrapped, and the manager (SimpleFactory
        // 22) is wrapped too. storeModule then gives the repository, and SimpleFactory 9 gives the
        // purchase checker that the app initializer uses.
        uo.a_2 billingClientFactory = new modules.ModuleInstanceFactory(storeModule);
        if (!(billingClientFactory instanceof ln.c_2)) {
            billingClientFactory = new ln.c_2<>(billingClientFactory);
        }
        billingClientProvider = billingClientFactory;
        uo.a_2 billingManagerFactory = new factory.SimpleFactory(billingClientFactory, 22);
        if (!(billingManagerFactory instanceof ln.c_2)) {
            billingManagerFactory = new ln.c_2<>(billingManagerFactory);
        }
        billingManagerProvider = billingManagerFactory;
        modules.ModuleBindingFactory billingRepositoryFactory = (modules.ModuleBindingFactory) (billingRepositoryProvider = new modules.ModuleBindingFactory(storeModule, billingManagerFactory));
        factory.SimpleFactory purchaseCheckerFactory = (factory.SimpleFactory) (purchaseCheckerProvider = new factory.SimpleFactory(billingRepositoryFactory, 9));
        uo.a_2<Context> contextForBroadcasts = contextProvider;
        modules.ApplicationModuleFactory broadcastManagerFactory = (modules.ApplicationModuleFactory) (broadcastManagerProvider = new modules.ApplicationModuleFactory(applicationModule, contextForBroadcasts, 4));
        uo.a_2<dao.SettingsDao> settingsDaoForBroadcasts = settingsDaoProvider;
        // The broadcast notifier pairs the settings DAO with the broadcast manager
        // (ApplicationModuleFactory 4 over the context). Content sync later reuses the same
        // broadcast manager binding.
        binding.PairFactory broadcastNotifierFactory = (binding.PairFactory) (broadcastNotifierProvider = new binding.PairFactory(settingsDaoForBroadcasts, broadcastManagerFactory, 9));
        modules.NetworkClientFactory networkMonitorFactory = (modules.NetworkClientFactory) (networkMonitorProvider = new modules.NetworkClientFactory(appScope, 5));
        uo.a_2<core.AppPreferences> preferencesForConnectivity = preferencesProvider;
        binding.PairFactory connectivityStateFactory = (binding.PairFactory) (connectivityStateProvider = new binding.PairFactory(networkMonitorFactory, preferencesForConnectivity, 27));
        // Feature checks: the network monitor (NetworkClientFactory 5) and preferences give the
        // connectivity state. featureModule turns it into feature flags, and UseCaseFactory 0 into
        // the feature checker.
        modules.FeatureFlagFactory featureFlagsFactory = (modules.FeatureFlagFactory) (featureFlagsProvider = new modules.FeatureFlagFactory(featureModule, connectivityStateFactory, 0));
        usecase.UseCaseFactory featureCheckerFactory = (usecase.UseCaseFactory) (featureCheckerProvider = new usecase.UseCaseFactory(featureFlagsFactory, 0));
        uo.a_2<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigForReader = remoteConfigProvider;
        factory.SimpleFactory remoteConfigReaderFactory = (factory.SimpleFactory) (remoteConfigReaderProvider = new factory.SimpleFactory(remoteConfigForReader, 3));
        uo.a_2<resource.ResourceManager> resourcesForInitializer = resourceManagerProvider;
        uo.a_2<notification.ReminderManager> reminderManager = reminderManagerProvider;
        uo.a_2<action.FormSubmitAction> formSubmitActionForInitializer = formSubmitActionProvider;
        uo.a_2<action.FormSyncAction> formSyncActionForInitializer = formSyncActionProvider;
        uo.a_2<notification.BackgroundTask> backgroundTask = backgroundTaskProvider;
        uo.a_2<work.WorkScheduler> workScheduler = workSchedulerProvider;
        uo.a_2<sync.SyncController> syncController = syncControllerProvider;
        uo.a_2<repository.UserRepository> userRepositoryForInitializer = userRepositoryProvider;
        uo.a_2<logging.EventLogger> eventLoggerForInitializer = eventLoggerProvider;
        // The app initializer gathers thirteen inputs built above, from resources and the reminder
        // manager through the sync controller, user repository and event logger to the purchase
        // checker, broadcast notifier, feature checker and remote config reader. StartupFactory
        // integer 1 separates it from the startup task.
        domain.StartupFactory appInitializerFactory = (domain.StartupFactory) (appInitializerProvider = new domain.StartupFactory(resourcesForInitializer, reminderManager, formSubmitActionForInitializer, formSyncActionForInitializer, backgroundTask, workScheduler, syncController, userRepositoryForInitializer, eventLoggerForInitializer, purchaseCheckerFactory, broadcastNotifierFactory, featureCheckerFactory,
                remoteConfigReaderFactory, 1));
        // The app lifecycle is SimpleFactory 23 over the initializer and is wrapped. workerModule
        // turns it into the lifecycle observer (0), also wrapped. The same module later gives the
        // work manager (1) from the context.
        uo.a_2 appLifecycleFactory = new factory.SimpleFactory(appInitializerFactory, 23);
        if (!(appLifecycleFactory instanceof ln.c_2)) {
            appLifecycleFactory = new ln.c_2<>(appLifecycleFactory);
        }
        appLifecycleProvider = appLifecycleFactory;
        uo.a_2 lifecycleObserverFactory = new modules.WorkerFactory(workerModule, appLifecycleFactory, 0);
        lifecycleObserverProvider = !(lifecycleObserverFactory instanceof ln.c_2) ? new ln.c_2<>(lifecycleObserverFactory) : lifecycleObserverFactory;
        uo.a_2 remoteConfigDefaultsFactory = new modules.RemoteConfigFactory(remoteConfigModule, 0);
        // Remote config defaults (RemoteConfigFactory 0) and the image loader (LoaderFactory 0
        // over the context) are independent leaves. Each is wrapped, and neither feeds another
        // binding in this constructor.
        remoteConfigDefaultsProvider = !(remoteConfigDefaultsFactory instanceof ln.c_2) ? new ln.c_2<>(remoteConfigDefaultsFactory) : remoteConfigDefaultsFactory;
        uo.a_2<Context> contextForImages = contextProvider;
        uo.a_2 imageLoaderFactory = new loader.LoaderFactory(contextForImages, 0);
        imageLoaderProvider = !(imageLoaderFactory instanceof ln.c_2) ? new ln.c_2<>(imageLoaderFactory) : imageLoaderFactory;
        uo.a_2<core.AppPreferences> preferencesForTrial = preferencesProvider;
        // Trial inputs are trial preferences (UseCaseFactory 1 over preferences) and the trial
        // token (2 over the token manager). Together with the media manager, the session manager
        // and the wrapped work manager, they form the trial manager (FeatureFactory 10).
        trialPreferencesProvider = new usecase.UseCaseFactory(preferencesForTrial, 1);
        uo.a_2<auth.TokenManager> tokenManagerForTrial = tokenManagerProvider;
        trialTokenProvider = new usecase.UseCaseFactory(tokenManagerForTrial, 2);
        uo.a_2<Context> contextForWorkManager = contextProvider;
        modules.WorkerFactory workManagerFactory = new modules.WorkerFactory(workerModule, contextForWorkManager, 1);
        uo.a_2 workManager;
        if ((Object) workManagerFactory instanceof ln.c_2) {
            workManager = workManagerFactory;
        } else {
            workManager = new ln.c_2<>(workManagerFactory);
        }
        workManagerProvider = workManager;
        uo.a_2<media.MediaManager> mediaManagerForTrial = mediaManagerProvider;
        uo.a_2<trial.TrialPreferences> trialPreferences = trialPreferencesProvider;
        uo.a_2<session.SessionManager> sessionForTrial = sessionManagerProvider;
        uo.a_2<trial.TrialToken> trialToken = trialTokenProvider;
        trialManagerProvider = new feature.FeatureFactory(mediaManagerForTrial, trialPreferences, sessionForTrial, trialToken, workManager, 10);
        uo.a_2<api.ContentApi> contentApiForRepository = contentApiProvider;
        uo.a_2<api.MainApi> mainApiForContent = mainApiProvider;
        // The content repository comes from sessionModule with the content API, the main API and
        // the session manager, here read through the sessionForTrial local, and is wrapped. The
        // loader (14), refresher (15), search (17) and filter (13) are UseCaseFactory bindings
        // over it.
        uo.a_2 contentRepositoryFactory = new modules.ModuleTripleFactory(sessionModule, contentApiForRepository, mainApiForContent, sessionForTrial);
        if (!(contentRepositoryFactory instanceof ln.c_2)) {
            contentRepositoryFactory = new ln.c_2<>(contentRepositoryFactory);
        }
        contentRepositoryProvider = contentRepositoryFactory;
        usecase.UseCaseFactory contentLoaderFactory = (usecase.UseCaseFactory) (contentLoaderProvider = new usecase.UseCaseFactory(contentRepositoryFactory, 14));
        usecase.UseCaseFactory contentRefresherFactory = (usecase.UseCaseFactory) (contentRefresherProvider = new usecase.UseCaseFactory(contentRepositoryFactory, 15));
        contentSessionProvider = new session.SessionFactory(contentLoaderFactory, contentRefresherFactory, 4);
        uo.a_2<repository.AccountRepository> accountRepositoryForContent = accountRepositoryProvider;
        usecase.UseCaseFactory accountObserverFactory = (usecase.UseCaseFactory) (accountObserverProvider = new usecase.UseCaseFactory(accountRepositoryForContent, 8));
        uo.a_2<repository.SettingsRepository> settingsRepositoryForContent = settingsRepositoryProvider;
        uo.a_2<m3.a_2> broadcastManager = broadcastManagerProvider;
        uo.a_2<dao.SettingsDao> settingsDaoForContent = settingsDaoProvider;
        // Content sync combines the content repository, the settings repository, the broadcast
        // manager and the settings DAO. The coordinator then joins the sync controller, the
        // account observer (UseCaseFactory 8), content sync, search and filter.
        interactor.InteractorFactory contentSyncFactory = (interactor.InteractorFactory) (contentSyncProvider = new interactor.InteractorFactory(contentRepositoryFactory, settingsRepositoryForContent, broadcastManager, settingsDaoForContent, 5));
        usecase.UseCaseFactory contentSearchFactory = (usecase.UseCaseFactory) (contentSearchProvider = new usecase.UseCaseFactory(contentRepositoryFactory, 17));
        usecase.UseCaseFactory contentFilterFactory = (usecase.UseCaseFactory) (contentFilterProvider = new usecase.UseCaseFactory(contentRepositoryFactory, 13));
        uo.a_2<sync.SyncController> syncControllerForContent = syncControllerProvider;
        contentCoordinatorProvider = new feature.FeatureFactory(syncControllerForContent, accountObserverFactory, contentSyncFactory, contentSearchFactory, contentFilterFactory, 13);
        // Account sync (21) and account sync state (22) take the same account repository and sync
        // controller and differ only by integer. SessionFactory 6 over both gives the sync status.
        binding.PairFactory accountSyncFactory = (binding.PairFactory) (accountSyncProvider = new binding.PairFactory(accountRepositoryForContent, syncControllerForContent, 21));
        binding.PairFactory accountSyncStateFactory = (binding.PairFactory) (accountSyncStateProvider = new binding.PairFactory(accountRepositoryForContent, syncControllerForContent, 22));
        syncStatusProvider = new session.SessionFactory(accountSyncFactory, accountSyncStateFactory, 6);
        uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryForTracker = notificationRepositoryProvider;
        usecase.UseCaseFactory notificationTrackerFactory = (usecase.UseCaseFactory) (notificationTrackerProvider = new usecase.UseCaseFactory(notificationRepositoryForTracker, 22));
        uo.a_2<Context> contextForTrialTracking = contextProvider;
        uo.a_2<resource.ResourceManager> resourcesForTrialTracking = resourceManagerProvider;
        uo.a_2<logging.EventLogger> eventLoggerForTrialTracking = eventLoggerProvider;
        uo.a_2<NotificationManager> notificationManagerForTrialTracking = notificationManagerProvider;
        uo.a_2<session.SessionManager> sessionForTrialTracking = sessionManagerProvider;
        // Trial tracking takes the context, the notification tracker (UseCaseFactory 22 over the
        // notification repository), the settings DAO, resources, the event logger, the
        // notification manager and the session manager.
        trialTrackingDataProvider = new trial.TrialTrackingDataProviderFactory(contextForTrialTracking, notificationTrackerFactory, settingsDaoForContent, resourcesForTrialTracking, eventLoggerForTrialTracking, notificationManagerForTrialTracking, sessionForTrialTracking, 0);
        // The two initialization calls come last, after every assignment above, so any of these
        // fields they read is already set. storageModule and dataModule are used only in the first
        // call, and serviceModule only in the second.
        initializeProviders(applicationModule, remoteConfigModule, appScope, featureModule, storageModule, dataModule);
        initializeRemainingProviders(applicationModule, settingsModule, appScope, serviceModule, networkModule2);
    }
}
