/*
 * Runs one of five jobs chosen by taskId, with target and argument cast to the types that job
 * expects. Case 0 is the full start-up: it builds and initializes the owner's components and
 * counts each one. It then seeds ad and DMA consent from manifest flags or init params, registers
 * the TCF preference listener, detects app id changes and prepares uploads, and finally marks the
 * store as started once. Case 1 and the default branch hand a parcel to a service client or bound
 * service. Case 2 answers a session id request through a callback, and case 3 fills an
 * AtomicReference with a config flag string and wakes its waiter.
 */
package app.measurement.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.auth2.AnalyticsHolder;
import app.platform.compat.PinHashUtil;
import app.platform.concurrent.UploadRunnable;
import app.platform.content.ReceiverCompat;
import app.platform.manifest.ManifestChecker;

import com.google.android.gms.internal.measurement.zzdg;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.measurement.internal.zzo;

import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 3 have their own cases, and every other value,
     * negatives included, falls to the default branch that sends measurementEnabled.
     */
    public final int taskId;

    /**
     * Per-branch payload: InitArgs for 0, a parcel for 1 and the default branch, a callback for 2,
     * and an AtomicReference for 3.
     */
    public final Object argument;

    /**
     * Object the branch acts on: the AppMeasurementImpl for 0, an FBuySellViewModel whose client
     * field is used for 1, the AnalyticsController for 2 and 3, and the ServiceManager otherwise.
     * A mismatched type fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * The second parameter becomes target and the third becomes argument, so callers pass the
     * object to act on before the payload. Swapping them makes the casts in run() throw.
     */
    public MeasurementTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.argument = obj2;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object callback = this.argument;
        switch (this.taskId) {
            case 0: {
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
                InitArgs initArgs = (InitArgs) callback;
                // Both scheduler checks run before any component is built, so if either throws,
                // nothing on the owner has been replaced yet.
                FontWeightLevel fontWeightLevel = appMeasurementImpl.scheduler;
                AppMeasurementImpl.checkActive(fontWeightLevel);
                fontWeightLevel.checkThread();
                // Each new component finishes its own start or initialize call before it is stored
                // on the owner. A field is therefore only assigned once that call has returned.
                FilterSheetState filterSheetState = new FilterSheetState(appMeasurementImpl);
                filterSheetState.start();
                appMeasurementImpl.filterSheetState = filterSheetState;
                AppInfo appInfo = new AppInfo(appMeasurementImpl, initArgs.timestamp);
                appInfo.initialize();
                appMeasurementImpl.appInfo = appInfo;
                EmptyStateType emptyStateType = new EmptyStateType(appMeasurementImpl);
                emptyStateType.initialize();
                appMeasurementImpl.emptyStateType = emptyStateType;
                ServiceManager serviceManager = new ServiceManager(appMeasurementImpl);
                serviceManager.initialize();
                appMeasurementImpl.serviceManager = serviceManager;
                // Same guard for the helper, the store and app info: throw if already initialized,
                // run setup, bump the owner's initializedCount, and only then set the flag. A
                // setup that throws leaves both flag and count unchanged, and the count is checked
                // against componentCount further down.
                ServiceHelper serviceHelper = appMeasurementImpl.serviceHelper;
                if (serviceHelper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                serviceHelper.setUp();
                ((AppMeasurementImpl) serviceHelper.owner).initializedCount.incrementAndGet();
                serviceHelper.initialized = true;
                PreferenceStore preferenceStore = appMeasurementImpl.preferenceStore;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.initialize();
                ((AppMeasurementImpl) preferenceStore.owner).initializedCount.incrementAndGet();
                preferenceStore.initialized = true;
                // App info was created just above, yet its completion step runs only after the
                // helper and store are set up, and through the same guard.
                if (appInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appInfo.completeInitialization();
                ((AppMeasurementImpl) appInfo.owner).initializedCount.incrementAndGet();
                appInfo.initialized = true;
                MeasurementLogger measurementLogger = appMeasurementImpl.logger;
                AppMeasurementImpl.checkActive(measurementLogger);
                BuySellViewModel infoLog = measurementLogger.info;
                long version = (long) 97001;
                infoLog.messageWithArg("App measurement initialized, version", Long.valueOf(version));
                AppMeasurementImpl.checkActive(measurementLogger);
                infoLog.message("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.getAppPackage();
                ExperimentFlags experimentFlags = appMeasurementImpl.flags;
                // The debug-app hints are logged only when no preset app id exists. If the package
                // matches the configured debug app id, the message explains how to turn fast
                // logging off; otherwise it shows the setprop command with this package name.
                if (TextUtils.isEmpty(appMeasurementImpl.presetAppId)) {
                    if (serviceHelper.matchesDebugApp(packageName, experimentFlags.debugAppId)) {
                        AppMeasurementImpl.checkActive(measurementLogger);
                        infoLog.message("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppMeasurementImpl.checkActive(measurementLogger);
                        infoLog.message("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(packageName)));
                    }
                }
                AppMeasurementImpl.checkActive(measurementLogger);
                measurementLogger.debug.message("Debug-level message logging enabled");
                int componentCount = appMeasurementImpl.componentCount;
                AtomicInteger initializedCount = appMeasurementImpl.initializedCount;
                // A shortfall only logs, and initialized is still set true below. For example,
                // componentCount 5 with only 3 increments logs the error with 5 and 3, and
                // start-up continues.
                if (componentCount != initializedCount.get()) {
                    AppMeasurementImpl.checkActive(measurementLogger);
                    Integer componentTotal = Integer.valueOf(appMeasurementImpl.componentCount);
                    Integer initializedTotal = Integer.valueOf(initializedCount.get());
                    BuySellViewModel errorLog = measurementLogger.error;
                    errorLog.messageWithArgs("Not all components initialized", componentTotal, initializedTotal);
                }
                appMeasurementImpl.initialized = true;
                zzdo initParams = initArgs.params;
                // The scheduler is checked again before the consent and upload steps that follow.
                FontWeightLevel fontWeightLevel2 = appMeasurementImpl.scheduler;
                AppMeasurementImpl.checkActive(fontWeightLevel2);
                fontWeightLevel2.checkThread();
                // The trigger receiver is registered only when zzpg.zza() is true, the
                // TRIGGER_RECEIVER flag is on and the helper reports trigger support. The same
                // three conditions gate the background thread started near the end of this case.
                if (zzpg.zza() && experimentFlags.isEnabled(null, MeasurementFlags.TRIGGER_RECEIVER)) {
                    AppMeasurementImpl.checkReady(serviceHelper);
                    if (serviceHelper.hasTriggerSupport()) {
                        serviceHelper.checkThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        ServiceReceiver serviceReceiver = new ServiceReceiver((AppMeasurementImpl) serviceHelper.owner);
                        Context context = serviceHelper.getContext();
                        ReceiverCompat.registerReceiver(context, serviceReceiver, intentFilter, 2);
                        serviceHelper.getLogger().debug.message("Registered app receiver");
                    }
                }
                PreferenceStore preferenceStore2 = appMeasurementImpl.preferenceStore;
                AppMeasurementImpl.checkReady(preferenceStore2);
                // Starts as the persisted consent and is replaced only if a new default is chosen
                // below. Whichever value it ends up with is passed to applyConsent.
                ConsentSettings storedConsent = preferenceStore2.getConsent();
                boolean manifestDefaults = zzne.zza();
                long startTime = appMeasurementImpl.startTime;
                AnalyticsController analyticsController = appMeasurementImpl.analyticsController;
                // Priority of the persisted consent, compared below to decide whether an all-null
                // consent is pushed.
                int storedPriority = storedConsent.priority;
                ConsentSettings consent;
                // Two parallel branches pick a default consent. The TriState form is used when
                // zzne.zza() is true and MANIFEST_DEFAULTS is on; otherwise plain Boolean flags
                // are read. Both try the same three sources in order and leave consent null when
                // none applies.
                if (!manifestDefaults || !experimentFlags.isEnabled(null, MeasurementFlags.MANIFEST_DEFAULTS)) {
                    Boolean adStorage = experimentFlags.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorage = experimentFlags.getBoolean("google_analytics_default_allow_analytics_storage");
                    // First source: any manifest value, accepted only if priority -10 may
                    // overwrite the stored consent. For example, ad storage true with analytics
                    // storage missing gives ConsentSettings(true, null, -10).
                    if ((adStorage != null || analyticsStorage != null) && preferenceStore2.canSetConsent(-10)) {
                        consent = new ConsentSettings(adStorage, analyticsStorage, -10);
                    } else if (!TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && (storedPriority == 0 || storedPriority == 30 || storedPriority == 10 || storedPriority == 30 || storedPriority == 30 || storedPriority == 40)) {
                        AppMeasurementImpl.checkStarted(analyticsController);
                        analyticsController.updateConsent(new ConsentSettings((Boolean) null, (Boolean) null, -10), startTime, false);
                        consent = null;
                    } else if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && preferenceStore2.canSetConsent(30)) {
                        consent = ConsentSettings.fromBundle(30, initParams.zzg);
                        if (!consent.isSet()) {
                            consent = null;
                        }
                    } else {
                        consent = null;
                    }
                } else {
                    // Each key is read here as a TriState with false as the second argument; the
                    // DMA keys below use the same lookup with true.
                    TriState adStorage = experimentFlags.getConsentSetting("google_analytics_default_allow_ad_storage", false);
                    TriState analyticsStorage = experimentFlags.getConsentSetting("google_analytics_default_allow_analytics_storage", false);
                    TriState uninitialized = TriState.UNINITIALIZED;
                    // Either key being set is enough. The map carries both, with an unset one as
                    // UNINITIALIZED.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && preferenceStore2.canSetConsent(-10)) {
                        EnumMap enumMap = new EnumMap(ConsentSettings.ConsentType.class);
                        enumMap.put(ConsentSettings.ConsentType.AD_STORAGE, adStorage);
                        enumMap.put(ConsentSettings.ConsentType.ANALYTICS_STORAGE, analyticsStorage);
                        consent = new ConsentSettings(enumMap, -10);
                    } else if (!TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && (storedPriority == 0 || storedPriority == 30 || storedPriority == 10 || storedPriority == 30 || storedPriority == 30 || storedPriority == 40)) {
                        AppMeasurementImpl.checkStarted(analyticsController);
                        analyticsController.updateConsent(new ConsentSettings((Boolean) null, (Boolean) null, -10), startTime, false);
                        consent = null;
                    } else if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && preferenceStore2.canSetConsent(30)) {
                        consent = ConsentSettings.fromBundle(30, initParams.zzg);
                        if (!consent.isSet()) {
                            consent = null;
                        }
                    } else {
                        consent = null;
                    }
                }
                // A chosen consent is sent with the CONSENT_UPDATE flag and also becomes what
                // applyConsent receives; otherwise the persisted consent is applied unchanged.
                if (consent != null) {
                    AppMeasurementImpl.checkStarted(analyticsController);
                    analyticsController.updateConsent(consent, startTime, experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                    storedConsent = consent;
                }
                AppMeasurementImpl.checkStarted(analyticsController);
                analyticsController.applyConsent(storedConsent);
                // Level of the persisted DMA consent, used in the canOverride checks and the
                // 0-or-30 test below.
                int dmaLevel = preferenceStore2.getDmaConsent().level;
                boolean manifestDmaDefaults = zzne.zza();
                MeasurementLogger measurementLogger2 = appMeasurementImpl.logger;
                // DMA defaults mirror the consent logic, again in a TriState form and a Boolean
                // form. A manifest ad user data value at -10 wins if it may override the stored
                // level. Failing that, with a GMP app id and level 0 or 30, an all-null DMA
                // consent at -10 is pushed. Otherwise, without a GMP app id, the init params
                // supply a DMA consent at 30 and the personalization user property.
                if (!manifestDmaDefaults || !experimentFlags.isEnabled(null, MeasurementFlags.MANIFEST_DEFAULTS)) {
                    Boolean adUserData = experimentFlags.getBoolean("google_analytics_default_allow_ad_user_data");
                    if (adUserData == null || !ConsentSettings.canOverride(-10, dmaLevel)) {
                        if (!TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && (dmaLevel == 0 || dmaLevel == 30)) {
                            AppMeasurementImpl.checkStarted(analyticsController);
                            analyticsController.updateDmaConsent(new ActivityBankWebViewBinding((Boolean) null, -10, (Boolean) null, (String) null), experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                        } else {
                            // Applied only if priority 30 may override the stored level and the
                            // bundle-derived consent actually sets something.
                            if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && ConsentSettings.canOverride(30, dmaLevel)) {
                                ActivityBankWebViewBinding paramsConsent = ActivityBankWebViewBinding.fromBundle(30, initParams.zzg);
                                if (paramsConsent.isSet()) {
                                    AppMeasurementImpl.checkStarted(analyticsController);
                                    analyticsController.updateDmaConsent(paramsConsent, experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                                }
                            }
                            // The allow_personalized_ads user property is written from the init
                            // params only when no ad personalization value is stored yet and the
                            // params yield a non-null value.
                            if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && preferenceStore2.adPersonalization.get() == null) {
                                Boolean personalization = ActivityBankWebViewBinding.personalizationFrom(initParams.zzg);
                                if (personalization != null) {
                                    AppMeasurementImpl.checkStarted(analyticsController);
                                    analyticsController.setUserProperty(initParams.zze, "allow_personalized_ads", personalization.toString(), false);
                                }
                            }
                        }
                    } else {
                        AppMeasurementImpl.checkStarted(analyticsController);
                        analyticsController.updateDmaConsent(new ActivityBankWebViewBinding(adUserData, -10, (Boolean) null, (String) null), experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                    }
                } else {
                    // In this form the manifest ad personalization value is only logged, not
                    // applied.
                    TriState adPersonalization = experimentFlags.getConsentSetting("google_analytics_default_allow_ad_personalization_signals", true);
                    if (adPersonalization != TriState.UNINITIALIZED) {
                        AppMeasurementImpl.checkActive(measurementLogger2);
                        measurementLogger2.verbose.messageWithArg("Default ad personalization consent from Manifest", adPersonalization);
                    }
                    TriState adUserData = experimentFlags.getConsentSetting("google_analytics_default_allow_ad_user_data", true);
                    if (adUserData == TriState.UNINITIALIZED || !ConsentSettings.canOverride(-10, dmaLevel)) {
                        if (!TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && (dmaLevel == 0 || dmaLevel == 30)) {
                            AppMeasurementImpl.checkStarted(analyticsController);
                            analyticsController.updateDmaConsent(new ActivityBankWebViewBinding((Boolean) null, -10, (Boolean) null, (String) null), experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                        } else {
                            if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && ConsentSettings.canOverride(30, dmaLevel)) {
                                ActivityBankWebViewBinding paramsConsent = ActivityBankWebViewBinding.fromBundle(30, initParams.zzg);
                                if (paramsConsent.isSet()) {
                                    AppMeasurementImpl.checkStarted(analyticsController);
                                    analyticsController.updateDmaConsent(paramsConsent, experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                                }
                            }
                            if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId()) && initParams != null && initParams.zzg != null && preferenceStore2.adPersonalization.get() == null) {
                                Boolean personalization = ActivityBankWebViewBinding.personalizationFrom(initParams.zzg);
                                if (personalization != null) {
                                    AppMeasurementImpl.checkStarted(analyticsController);
                                    analyticsController.setUserProperty(initParams.zze, "allow_personalized_ads", personalization.toString(), false);
                                }
                            }
                        }
                    } else {
                        AppMeasurementImpl.checkStarted(analyticsController);
                        // Only AD_USER_DATA is put in the map for this DMA update.
                        EnumMap enumMap2 = new EnumMap(ConsentSettings.ConsentType.class);
                        enumMap2.put(ConsentSettings.ConsentType.AD_USER_DATA, adUserData);
                        analyticsController.updateDmaConsent(new ActivityBankWebViewBinding(enumMap2, -10, null, null), experimentFlags.isEnabled(null, MeasurementFlags.CONSENT_UPDATE));
                    }
                }
                // A missing key counts as enabled; only an explicit false skips the TCF listener
                // setup.
                Boolean tcfEnabled = experimentFlags.getBoolean("google_analytics_tcf_data_enabled");
                if (tcfEnabled != null ? tcfEnabled.booleanValue() : true) {
                    AppMeasurementImpl.checkActive(measurementLogger2);
                    measurementLogger2.debug.message("TCF client enabled.");
                    AppMeasurementImpl.checkStarted(analyticsController);
                    analyticsController.checkThread();
                    analyticsController.getLogger().debug.message("Register tcfPrefChangeListener.");
                    // Listener objects are created once and kept in fields, and later runs
                    // re-register the same instance. SharedPreferences does not keep a strong
                    // reference to its listeners, so the field is what keeps this one alive.
                    if (analyticsController.prefListener == null) {
                        analyticsController.tcfTask = new TcfListener(analyticsController, (AppMeasurementImpl) analyticsController.owner, 0);
                        analyticsController.prefListener = new PrefListener(analyticsController);
                    }
                    analyticsController.getStore().getDefaultPreferences().registerOnSharedPreferenceChangeListener(analyticsController.prefListener);
                    AppMeasurementImpl.checkStarted(analyticsController);
                    // Called after registration so the current TCF values are processed once even
                    // if no preference change follows.
                    analyticsController.updateTcfData();
                }
                EventNodeMatcher firstOpenTime = preferenceStore2.firstOpenTime;
                // Zero means no first open time has been stored yet, so it is written once. An app
                // id change further down overwrites it with startTime again.
                if (firstOpenTime.get() == 0L) {
                    AppMeasurementImpl.checkActive(measurementLogger2);
                    measurementLogger2.verbose.messageWithArg("Persisting first open", Long.valueOf(startTime));
                    firstOpenTime.set(startTime);
                }
                AppMeasurementImpl.checkStarted(analyticsController);
                ConsentManager consentManager = analyticsController.consentManager;
                if (consentManager.isEnabled() && consentManager.isReady()) {
                    PreferenceStore preferenceStore3 = consentManager.app.preferenceStore;
                    AppMeasurementImpl.checkReady(preferenceStore3);
                    preferenceStore3.storedConsent.set(null);
                }
                // Labeled so the missing-app-id exit below can skip the rest of upload setup while
                // the trigger thread and startedOnce steps after the block still run.
                uploadSetup: {
                    // When uploading is impossible, diagnostics are logged only if measurement is
                    // enabled. They cover missing INTERNET or ACCESS_NETWORK_STATE permissions,
                    // then the receiver and service unless the manifest check is exempt or
                    // skipped, and finally the disabled message in every such case.
                    if (!appMeasurementImpl.isUploadPossible()) {
                        if (appMeasurementImpl.isMeasurementEnabled()) {
                            AppMeasurementImpl.checkReady(serviceHelper);
                            if (!serviceHelper.hasPermission("android.permission.INTERNET")) {
                                AppMeasurementImpl.checkActive(measurementLogger2);
                                measurementLogger2.error.message("App is missing INTERNET permission");
                            }
                            if (!serviceHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AppMeasurementImpl.checkActive(measurementLogger2);
                                measurementLogger2.error.message("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context2 = appMeasurementImpl.context;
                            if (!ManifestChecker.forContext(context2).isExempt() && !experimentFlags.skipManifestChecks()) {
                                if (!ServiceHelper.isReceiverEnabled(context2)) {
                                    AppMeasurementImpl.checkActive(measurementLogger2);
                                    measurementLogger2.error.message("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!ServiceHelper.isServiceEnabled(context2)) {
                                    AppMeasurementImpl.checkActive(measurementLogger2);
                                    measurementLogger2.error.message("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppMeasurementImpl.checkActive(measurementLogger2);
                            measurementLogger2.error.message("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // Taken before refreshAppInfo runs, and it decides whether the stored ids
                        // are compared at all.
                        boolean noGmpAppId = TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId());
                        ApiResponseListener cachedId = preferenceStore2.cachedId;
                        // Stored app ids are only compared and saved when a GMP or AdMob app id is present.
                        appIdCheck: {
                            // With no GMP app id, an AdMob app id alone is enough to continue.
                            // Breaking out skips only the comparison and saving, not the cachedId
                            // and remote config steps after it.
                            if (noGmpAppId) {
                                AppInfo currentInfo = appMeasurementImpl.getAppInfo();
                                currentInfo.ensureInitialized();
                                if (TextUtils.isEmpty(currentInfo.admobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            // App info is refreshed first so the comparison sees current ids
                            // rather than those read during initialization.
                            appMeasurementImpl.refreshAppInfo();
                            String gmpAppId = appMeasurementImpl.getAppInfo().getGmpAppId();
                            preferenceStore2.checkThread();
                            String savedGmpAppId = preferenceStore2.getPreferences().getString("gmp_app_id", (String) null);
                            AppInfo idInfo = appMeasurementImpl.getAppInfo();
                            idInfo.ensureInitialized();
                            String admobAppId = idInfo.admobAppId;
                            preferenceStore2.checkThread();
                            // Compares the current and saved GMP and AdMob app ids.
                            if (ServiceHelper.hasAppIdChanged(gmpAppId, savedGmpAppId, admobAppId, preferenceStore2.getPreferences().getString("admob_app_id", (String) null))) {
                                AppMeasurementImpl.checkActive(measurementLogger2);
                                measurementLogger2.info.message("Rechecking which service to use due to a GMP App Id change");
                                preferenceStore2.checkThread();
                                // The enabled flag is read before the preferences are cleared and
                                // written back afterwards, so it survives the wipe. A null value
                                // means none was stored, and nothing is written back.
                                Boolean enabledFlag = preferenceStore2.readEnabledFlag();
                                SharedPreferences.Editor edit = preferenceStore2.getPreferences().edit();
                                edit.clear();
                                edit.apply();
                                if (enabledFlag != null) {
                                    preferenceStore2.writeEnabledFlag(enabledFlag);
                                }
                                // After the wipe, local state is cleared and the service manager
                                // restarted. First open time is reset to this start and the cached
                                // id is dropped.
                                AppMeasurementImpl.checkStarted(appMeasurementImpl.emptyStateType);
                                appMeasurementImpl.emptyStateType.clear();
                                appMeasurementImpl.serviceManager.clearState();
                                appMeasurementImpl.serviceManager.restart();
                                firstOpenTime.set(startTime);
                                cachedId.set(null);
                            }
                            // The current ids are saved whether or not they changed, so the next
                            // start compares against these values.
                            String newGmpAppId = appMeasurementImpl.getAppInfo().getGmpAppId();
                            preferenceStore2.checkThread();
                            SharedPreferences.Editor edit2 = preferenceStore2.getPreferences().edit();
                            edit2.putString("gmp_app_id", newGmpAppId);
                            edit2.apply();
                            AppInfo admobInfo = appMeasurementImpl.getAppInfo();
                            admobInfo.ensureInitialized();
                            String newAdmobAppId = admobInfo.admobAppId;
                            preferenceStore2.checkThread();
                            SharedPreferences.Editor edit3 = preferenceStore2.getPreferences().edit();
                            edit3.putString("admob_app_id", newAdmobAppId);
                            edit3.apply();
                        }
                        // Without granted analytics storage the cached id is dropped, so
                        // restoreCachedId receives null.
                        if (!preferenceStore2.getConsent().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
                            cachedId.set(null);
                        }
                        AppMeasurementImpl.checkStarted(analyticsController);
                        analyticsController.restoreCachedId(cachedId.get());
                        AppMeasurementImpl.checkReady(serviceHelper);
                        boolean hasRemoteConfig = false;
                        // Remote config presence is tested by loading its class through the app's
                        // class loader; ClassNotFoundException leaves hasRemoteConfig false.
                        try {
                            serviceHelper.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException ignored) {
                        }
                        // Without remote config, any stored feature rollouts are cleared, with a
                        // warning when they were non-empty.
                        if (!hasRemoteConfig) {
                            ApiResponseListener featureRollouts = preferenceStore2.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.get())) {
                                AppMeasurementImpl.checkActive(measurementLogger2);
                                measurementLogger2.warn.message("Remote config removed with active feature rollouts");
                                featureRollouts.set(null);
                            }
                        }
                        // Nothing more to set up without a GMP or AdMob app id.
                        if (TextUtils.isEmpty(appMeasurementImpl.getAppInfo().getGmpAppId())) {
                            AppInfo uploadInfo = appMeasurementImpl.getAppInfo();
                            uploadInfo.ensureInitialized();
                            if (TextUtils.isEmpty(uploadInfo.admobAppId)) {
                                break uploadSetup;
                            }
                        }
                        boolean measurementEnabled = appMeasurementImpl.isMeasurementEnabled();
                        SharedPreferences legacyPreferences = preferenceStore2.legacyPreferences;
                        // Deferred collection is written only when legacy preferences are absent
                        // or lack the key and no collection override exists. It stores the inverse
                        // of measurementEnabled, so disabled measurement yields true.
                        if ((legacyPreferences == null ? true : !legacyPreferences.contains("deferred_analytics_collection")) && !experimentFlags.hasCollectionOverride()) {
                            preferenceStore2.setDeferredCollection(!measurementEnabled);
                        }
                        if (measurementEnabled) {
                            AppMeasurementImpl.checkStarted(analyticsController);
                            analyticsController.onMeasurementEnabled();
                        }
                        LifecycleTracker lifecycleTracker = appMeasurementImpl.lifecycleTracker;
                        AppMeasurementImpl.checkStarted(lifecycleTracker);
                        lifecycleTracker.timer.start();
                        // The fetch result goes into a fresh AtomicReference that nothing here
                        // reads.
                        appMeasurementImpl.getServiceManager().fetchInto(new AtomicReference<>());
                        ServiceManager activeServiceManager = appMeasurementImpl.getServiceManager();
                        Bundle defaultParams = preferenceStore2.defaultParams.get();
                        // The service manager is checked and initialized before the parcel is
                        // built; the parcel and default params are then posted together as one
                        // task.
                        activeServiceManager.checkThread();
                        activeServiceManager.ensureInitialized();
                        zzo parcel = activeServiceManager.buildParcel(false);
                        activeServiceManager.post(new PushUtils(activeServiceManager, parcel, defaultParams));
                    }
                }
                // Repeats the three checks used for the receiver registration. The work runs on a
                // new thread, so this method does not wait for it.
                if (zzpg.zza() && experimentFlags.isEnabled(null, MeasurementFlags.TRIGGER_RECEIVER)) {
                    AppMeasurementImpl.checkReady(serviceHelper);
                    if (serviceHelper.hasTriggerSupport()) {
                        AppMeasurementImpl.checkStarted(analyticsController);
                        new Thread(new UploadRunnable(analyticsController, 1)).start();
                    }
                }
                // Set only when every earlier step of this case returned normally; an exception
                // anywhere above leaves it unset.
                preferenceStore2.startedOnce.set(true);
                return;
            }
            case 1:
                FBuySellViewModel fBuySellViewModel = (FBuySellViewModel) this.target;
                // The client is made ready and its scheduler thread and state are checked before
                // the parcel is processed.
                fBuySellViewModel.client.ensureReady();
                ServiceClient serviceClient = fBuySellViewModel.client;
                zzo appParcel = (zzo) callback;
                serviceClient.getScheduler().checkThread();
                serviceClient.checkState();
                com.google.android.gms.common.internal.n_2.f(appParcel.a);
                serviceClient.process(appParcel);
                return;
            case 2:
                AnalyticsController analyticsController2 = (AnalyticsController) this.target;
                AnalyticsHolder holder = analyticsController2.getHolder();
                // Null unless analytics storage consent is allowed, the session is unexpired at
                // the current time and a non-zero lastSessionId is stored. For example, a stored
                // id of 0 gives null.
                Long sessionId;
                if (!holder.getStore().getConsent().allowsAnalyticsStorage()) {
                    holder.getLogger().trace.message("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore store = holder.getStore();
                    PinHashUtil pinHashUtil = (PinHashUtil) holder.getClock();
                    // Null check on the clock.
                    pinHashUtil.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (store.isSessionExpired(currentTimeMillis) || holder.getStore().lastSessionId.get() == 0) {
                        sessionId = null;
                    } else {
                        sessionId = Long.valueOf(holder.getStore().lastSessionId.get());
                    }
                }
                // A found id is sent through the helper; otherwise the callback is answered
                // directly with a null bundle.
                if (sessionId != null) {
                    ServiceHelper serviceHelper2 = ((AppMeasurementImpl) analyticsController2.owner).serviceHelper;
                    AppMeasurementImpl.checkReady(serviceHelper2);
                    serviceHelper2.sendSessionId((zzdg) callback, sessionId);
                    return;
                }
                try {
                    ((zzdg) callback).zza((Bundle) null);
                    return;
                } catch (RemoteException e) {
                    MeasurementLogger sessionLogger = ((AppMeasurementImpl) analyticsController2.owner).logger;
                    AppMeasurementImpl.checkActive(sessionLogger);
                    sessionLogger.error.messageWithArg("getSessionId failed with exception", e);
                    return;
                }
            case 3:
                AtomicReference atomicReference = (AtomicReference) callback;
                // notify() requires holding the reference's monitor, hence the synchronized block.
                // Notifying in finally wakes the waiting thread even when the flag lookup throws,
                // in which case the reference keeps its earlier value.
                synchronized (atomicReference) {
                    try {
                        AnalyticsController analyticsController3 = (AnalyticsController) this.target;
                        // Stores the CONFIG_QUERY flag string for this app's package.
                        atomicReference.set(analyticsController3.getFlags().getString(analyticsController3.getAppInfo().getAppPackage(), MeasurementFlags.CONFIG_QUERY));
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;
            default:
                ServiceManager serviceManager2 = (ServiceManager) this.target;
                zzo enabledParcel = (zzo) callback;
                WalletScreenState walletScreenState = serviceManager2.service;
                // Without a bound service the send is dropped with an error log, and nothing here
                // retries it.
                if (walletScreenState == null) {
                    serviceManager2.getLogger().error.message("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    com.google.android.gms.common.internal.n_2.j(enabledParcel);
                    walletScreenState.sendMeasurementEnabled(enabledParcel);
                    // onSent runs only after the send returns; a RemoteException skips it and is
                    // logged instead.
                    serviceManager2.onSent();
                    return;
                } catch (RemoteException e2) {
                    serviceManager2.getLogger().error.messageWithArg("Failed to send measurementEnabled to the service", e2);
                    return;
                }
        }
    }
}
