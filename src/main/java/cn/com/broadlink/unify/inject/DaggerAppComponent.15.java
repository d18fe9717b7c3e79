package cn.com.broadlink.unify.inject;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateQRCodeInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity;
import cn.com.broadlink.unify.app.main.activity.AppActivateScanQRCodeActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity;
import cn.com.broadlink.unify.app.main.activity.DataDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity;
import cn.com.broadlink.unify.app.main.activity.GateWayListActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.NightModeActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrCodeScanActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity_MembersInjector;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_AppActivateQRCodeInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_CommonQrCodeScanActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_DataDownloadActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_GateWayListActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomeFamilyDeviceEditActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_HomepageActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_LoadingActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_NightModeActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_QrInputActivity;
import cn.com.broadlink.unify.app.main.inject.ComponentMainActivities_ScanAppActivateQRCodeActivity;
import cn.com.broadlink.unify.app.main.presenter.AppActivatePresenter;
import cn.com.broadlink.unify.app.main.presenter.CommonQrScanPresenter;
import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePageDeviceEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity_MembersInjector;
import cn.com.broadlink.unify.app.multi_language.inject.ComponentLanguageActivities_AppResourceDownloadActivity;
import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import g.a.a_2;
import java.util.Objects;

/**
 * Root component: each activity type gets a Builder that stores the activity and an Impl that
 * fills the activity's fields. Builders and Impls are inner classes, so they can use this
 * component's homePagePresenterProvider and getBLEndpointDataManager().
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * HomepageActivity's presenter comes from this field's get() and is not built with new, unlike
     * every other presenter in this class.
     */
    private a_2<HomePagePresenter> homePagePresenterProvider;

    /**
     * Builder for one AppResourceDownloadActivity subcomponent. seedInstance must be called before
     * build, and the same pattern holds for every Builder below.
     */
    public final class AppResourceDownloadActivitySubcomponentBuilder extends ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent.Builder {
        private AppResourceDownloadActivity seedInstance;

        /**
         * The constructor is private, so only this component can create these builders.
         */
        private AppResourceDownloadActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppResourceDownloadActivity instance) {
            // Objects.requireNonNull throws NullPointerException at once, so a null activity fails
            // here and not later during injection.
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent build() {
            // This reads whatever seedInstance stored. If seedInstance was never called, the field
            // is still null when it reaches this call.
            e.d.a.a.b.a_2.e(seedInstance, AppResourceDownloadActivity.class);
            // The seed goes to the Impl constructor, which does not keep it. inject works only on
            // the activity passed to it.
            return new AppResourceDownloadActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Each inject call builds a new AppResourceDownloadPresenter with no arguments. Nothing is
     * shared between activities or repeated injections.
     */
    public final class AppResourceDownloadActivitySubcomponentImpl implements ComponentLanguageActivities_AppResourceDownloadActivity.AppResourceDownloadActivitySubcomponent {
        /**
         * The seed parameter is not used, so the same Impl could inject any
         * AppResourceDownloadActivity.
         */
        private AppResourceDownloadActivitySubcomponentImpl(AppResourceDownloadActivity seedInstance) {

        }

        private AppResourceDownloadActivity injectAppResourceDownloadActivity(AppResourceDownloadActivity instance) {
            AppResourceDownloadActivity_MembersInjector.injectMAppResourceDownloadPresenter(instance, new AppResourceDownloadPresenter());
            return instance;
        }

        @Override
        public void inject(AppResourceDownloadActivity activity) {
            injectAppResourceDownloadActivity(activity);
        }
    }

    public final class HomepageActivitySubcomponentBuilder extends ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent.Builder {
        private HomepageActivity seedInstance;

        private HomepageActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomepageActivity.class);
            return new HomepageActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class DataDownloadActivitySubcomponentBuilder extends ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent.Builder {
        private DataDownloadActivity seedInstance;

        private DataDownloadActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DataDownloadActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, DataDownloadActivity.class);
            return new DataDownloadActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageActivitySubcomponentImpl implements ComponentMainActivities_HomepageActivity.HomepageActivitySubcomponent {
        private HomepageActivitySubcomponentImpl(HomepageActivity seedInstance) {

        }

        private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
            // The presenter comes from the outer provider, while the endpoint manager comes from
            // the outer getBLEndpointDataManager(). Neither is created here.
            HomepageActivity_MembersInjector.injectMHomePagePresenter(instance, homePagePresenterProvider.get());
            HomepageActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
            return instance;
        }

        @Override
        public void inject(HomepageActivity activity) {
            injectHomepageActivity(activity);
        }
    }

    public final class DataDownloadActivitySubcomponentImpl implements ComponentMainActivities_DataDownloadActivity.DataDownloadActivitySubcomponent {
        private DataDownloadActivitySubcomponentImpl(DataDownloadActivity seedInstance) {

        }

        /**
         * A new BLFamilyDataManager is made for each presenter, so two DataDownloadActivity
         * injections do not share family data manager instances.
         */
        private DataDownloadPresenter getDataDownloadPresenter() {
            return new DataDownloadPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private DataDownloadActivity injectDataDownloadActivity(DataDownloadActivity instance) {
            DataDownloadActivity_MembersInjector.injectMDataDownloadPresenter(instance, getDataDownloadPresenter());
            return instance;
        }

        @Override
        public void inject(DataDownloadActivity activity) {
            injectDataDownloadActivity(activity);
        }
    }

    public final class NightModeActivitySubcomponentBuilder extends ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent.Builder {
        private NightModeActivity seedInstance;

        private NightModeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(NightModeActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, NightModeActivity.class);
            return new NightModeActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * NightModeActivity has a subcomponent but no injected members.
     */
    public final class NightModeActivitySubcomponentImpl implements ComponentMainActivities_NightModeActivity.NightModeActivitySubcomponent {
        private NightModeActivitySubcomponentImpl(NightModeActivity seedInstance) {

        }

        /**
         * Does nothing. Any field added to NightModeActivity for injection stays unset until a
         * matching injector call goes here.
         */
        @Override
        public void inject(NightModeActivity activity) {
        }
    }

    public final class LoadingActivitySubcomponentBuilder extends ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent.Builder {
        private LoadingActivity seedInstance;

        private LoadingActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(LoadingActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, LoadingActivity.class);
            return new LoadingActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class LoadingActivitySubcomponentImpl implements ComponentMainActivities_LoadingActivity.LoadingActivitySubcomponent {
        private LoadingActivitySubcomponentImpl(LoadingActivity seedInstance) {

        }

        /**
         * Each LoadingPresenter gets its own new BLAccountService.
         */
        private LoadingPresenter getLoadingPresenter() {
            return new LoadingPresenter(new BLAccountService());
        }

        private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
            LoadingActivity_MembersInjector.injectMLoadingPresenter(instance, getLoadingPresenter());
            return instance;
        }

        @Override
        public void inject(LoadingActivity activity) {
            injectLoadingActivity(activity);
        }
    }

    public final class GateWayListActivitySubcomponentBuilder extends ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent.Builder {
        private GateWayListActivity seedInstance;

        private GateWayListActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(GateWayListActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, GateWayListActivity.class);
            return new GateWayListActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class GateWayListActivitySubcomponentImpl implements ComponentMainActivities_GateWayListActivity.GateWayListActivitySubcomponent {
        private GateWayListActivitySubcomponentImpl(GateWayListActivity seedInstance) {

        }

        private GateWayListActivity injectGateWayListActivity(GateWayListActivity instance) {
            // The activity gets a new BLRoomDataManager directly, with no presenter in between.
            GateWayListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
            return instance;
        }

        @Override
        public void inject(GateWayListActivity activity) {
            injectGateWayListActivity(activity);
        }
    }

    public final class AppActivateQRCodeInputActivitySubcomponentBuilder extends ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent.Builder {
        private AppActivateQRCodeInputActivity seedInstance;

        private AppActivateQRCodeInputActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppActivateQRCodeInputActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, AppActivateQRCodeInputActivity.class);
            return new AppActivateQRCodeInputActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class AppActivateQRCodeInputActivitySubcomponentImpl implements ComponentMainActivities_AppActivateQRCodeInputActivity.AppActivateQRCodeInputActivitySubcomponent {
        private AppActivateQRCodeInputActivitySubcomponentImpl(AppActivateQRCodeInputActivity seedInstance) {

        }

        /**
         * This matches the builder in CommonQrInputActivitySubcomponentImpl: a new family manager
         * each call, plus the outer endpoint manager.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        /**
         * Two injectors fill this activity. CommonQrInputActivity_MembersInjector sets the scan
         * presenter first, then this activity's own injector sets the activation presenter. Both
         * presenters are new on every inject.
         */
        private AppActivateQRCodeInputActivity injectAppActivateQRCodeInputActivity(AppActivateQRCodeInputActivity instance) {
            CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            AppActivateQRCodeInputActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
            return instance;
        }

        @Override
        public void inject(AppActivateQRCodeInputActivity activity) {
            injectAppActivateQRCodeInputActivity(activity);
        }
    }

    public final class CommonQrInputActivitySubcomponentBuilder extends ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent.Builder {
        private CommonQrInputActivity seedInstance;

        private CommonQrInputActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(CommonQrInputActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, CommonQrInputActivity.class);
            return new CommonQrInputActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class CommonQrInputActivitySubcomponentImpl implements ComponentMainActivities_QrInputActivity.CommonQrInputActivitySubcomponent {
        private CommonQrInputActivitySubcomponentImpl(CommonQrInputActivity seedInstance) {

        }

        /**
         * This builds the same kind of presenter as the other QR subcomponents, but each Impl
         * keeps its own copy of this method. A change to how the presenter is built must be made
         * in all four places.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private CommonQrInputActivity injectCommonQrInputActivity(CommonQrInputActivity instance) {
            CommonQrInputActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            return instance;
        }

        @Override
        public void inject(CommonQrInputActivity activity) {
            injectCommonQrInputActivity(activity);
        }
    }

    public final class AppActivateScanQRCodeActivitySubcomponentBuilder extends ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent.Builder {
        private AppActivateScanQRCodeActivity seedInstance;

        private AppActivateScanQRCodeActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(AppActivateScanQRCodeActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, AppActivateScanQRCodeActivity.class);
            return new AppActivateScanQRCodeActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class AppActivateScanQRCodeActivitySubcomponentImpl implements ComponentMainActivities_ScanAppActivateQRCodeActivity.AppActivateScanQRCodeActivitySubcomponent {
        private AppActivateScanQRCodeActivitySubcomponentImpl(AppActivateScanQRCodeActivity seedInstance) {

        }

        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        /**
         * Like the QR input activity, this fills the scan presenter through
         * CommonQrCodeScanActivity_MembersInjector and then adds a new AppActivatePresenter.
         */
        private AppActivateScanQRCodeActivity injectAppActivateScanQRCodeActivity(AppActivateScanQRCodeActivity instance) {
            CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            AppActivateScanQRCodeActivity_MembersInjector.injectMAppActivatePresenter(instance, new AppActivatePresenter());
            return instance;
        }

        @Override
        public void inject(AppActivateScanQRCodeActivity activity) {
            injectAppActivateScanQRCodeActivity(activity);
        }
    }

    public final class CommonQrCodeScanActivitySubcomponentBuilder extends ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent.Builder {
        private CommonQrCodeScanActivity seedInstance;

        private CommonQrCodeScanActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(CommonQrCodeScanActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, CommonQrCodeScanActivity.class);
            return new CommonQrCodeScanActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class CommonQrCodeScanActivitySubcomponentImpl implements ComponentMainActivities_CommonQrCodeScanActivity.CommonQrCodeScanActivitySubcomponent {
        private CommonQrCodeScanActivitySubcomponentImpl(CommonQrCodeScanActivity seedInstance) {

        }

        /**
         * Each call returns a new presenter that pairs a new BLFamilyDataManager with the outer
         * endpoint manager.
         */
        private CommonQrScanPresenter getCommonQrScanPresenter() {
            return new CommonQrScanPresenter(new BLFamilyDataManager(), getBLEndpointDataManager());
        }

        private CommonQrCodeScanActivity injectCommonQrCodeScanActivity(CommonQrCodeScanActivity instance) {
            CommonQrCodeScanActivity_MembersInjector.injectMCommonQrScanPresenter(instance, getCommonQrScanPresenter());
            return instance;
        }

        @Override
        public void inject(CommonQrCodeScanActivity activity) {
            injectCommonQrCodeScanActivity(activity);
        }
    }

    public final class HomeFamilyDeviceEditActivitySubcomponentBuilder extends ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent.Builder {
        private HomeFamilyDeviceEditActivity seedInstance;

        private HomeFamilyDeviceEditActivitySubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeFamilyDeviceEditActivity instance) {
            this.seedInstance = Objects.requireNonNull(instance);
        }

        @Override
        public ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomeFamilyDeviceEditActivity.class);
            return new HomeFamilyDeviceEditActivitySubcomponentImpl(seedInstance);
        }
    }

    public final class HomeFamilyDeviceEditActivitySubcomponentImpl implements ComponentMainActivities_HomeFamilyDeviceEditActivity.HomeFamilyDeviceEditActivitySubcomponent {
        private HomeFamilyDeviceEditActivitySubcomponentImpl(HomeFamilyDeviceEditActivity seedInstance) {

        }

        /**
         * Pairs a new BLRoomDataManager with the outer endpoint manager.
         */
        private HomePageDeviceEditPresenter getHomePageDeviceEditPresenter() {
            return new HomePageDeviceEditPresenter(new BLRoomDataManager(), getBLEndpointDataManager());
        }

        private HomeFamilyDeviceEditActivity injectHomeFamilyDeviceEditActivity(HomeFamilyDeviceEditActivity instance) {
            // The injector is named for mHomePagePresenter, but it receives a
            // HomePageDeviceEditPresenter built here, not the HomePagePresenter from
            // homePagePresenterProvider.
            HomeFamilyDeviceEditActivity_MembersInjector.injectMHomePagePresenter(instance, getHomePageDeviceEditPresenter());
            return instance;
        }

        @Override
        public void inject(HomeFamilyDeviceEditActivity activity) {
            injectHomeFamilyDeviceEditActivity(activity);
        }
    }

    /**
     * The only way to get an AppComponent from this class. The constructor is private, so callers
     * cannot make a Builder directly.
     */
    public static final class Builder {
        private Builder() {
        }

        /**
         * Returns a new component on each call. Two components do not share
         * homePagePresenterProvider or any other state in this class.
         */
        public AppComponent build() {
            return new DaggerAppComponent();
        }
    }
}
