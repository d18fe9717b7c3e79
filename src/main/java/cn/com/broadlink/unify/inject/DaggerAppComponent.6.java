package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment;
import cn.com.broadlink.unify.app.main.fragment.HomeSceneFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment;
import cn.com.broadlink.unify.app.main.fragment.HomepageFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeGroupEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeIrDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.fragment.edit.HomeShareDevEditFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageDevFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageIrDevFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.fragment.main.HomepageShareDevFragment_MembersInjector;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeGroupEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeIrDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeSceneFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomeShareDevEditFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageIrDevFragment;
import cn.com.broadlink.unify.app.main.inject.ComponentMainFragment_HomepageShareDevFragment;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointListPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomeScenePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageIrDevPresenter;
import cn.com.broadlink.unify.app.main.presenter.HomepageShareDevPresenter;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_DeviceListFragment;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.DeviceListFragment_MembersInjector;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;

import g.a.a_2;
import java.util.Objects;

/**
 * Each fragment type has a subcomponent and a builder here as inner, non-static classes, so their
 * calls to getBLEndpointDataManager() and homePagePresenterProvider resolve against the enclosing
 * component instance. Apart from the HomePagePresenter, every presenter and room or scene data
 * manager is created new on each injection and shared with no other fragment.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The constructor ignores the seed fragment, so one subcomponent instance keeps no
     * per-fragment state and can inject any HomeShareDevEditFragment.
     */
    public final class HomeShareDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent {
        private HomeShareDevEditFragmentSubcomponentImpl(HomeShareDevEditFragment fragment) {
        }

        private HomeShareDevEditFragment injectHomeShareDevEditFragment(HomeShareDevEditFragment fragment) {
            // The edit-presenter slot is filled with a HomepageShareDevPresenter. The presenter
            // and the fragment field each call getBLEndpointDataManager() separately, so they
            // share one instance only if that method returns one.
            HomeShareDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomepageShareDevPresenter());
            HomeShareDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        /**
         * A new presenter is built on every injection, so re-injecting the same fragment replaces
         * its presenter.
         */
        private HomepageShareDevPresenter getHomepageShareDevPresenter() {
            return new HomepageShareDevPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeShareDevEditFragment fragment) {
            injectHomeShareDevEditFragment(fragment);
        }
    }

    /**
     * The private constructor means only the enclosing component creates this builder.
     */
    public final class HomeShareDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent.Builder {
        private HomeShareDevEditFragment seedInstance;

        private HomeShareDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeShareDevEditFragment seedInstance) {
            // A null seed fails here with a NullPointerException before the field is touched, so
            // this setter never stores null.
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeShareDevEditFragment.HomeShareDevEditFragmentSubcomponent build() {
            // The seed and its class are passed to e.d.a.a.b.a_2.e before the subcomponent is
            // created. The subcomponent keeps no reference to the seed after construction.
            e.d.a.a.b.a_2.e(seedInstance, HomeShareDevEditFragment.class);
            return new HomeShareDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageShareDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent {
        private HomepageShareDevFragmentSubcomponentImpl(HomepageShareDevFragment fragment) {
        }

        private HomepageShareDevFragment injectHomepageShareDevFragment(HomepageShareDevFragment fragment) {
            // This slot gets a read-side HomeEndpointListPresenter, not
            // HomeEndpointListEditPresenter. Only HomeGroupDevEditFragment receives that class.
            HomepageShareDevFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListPresenter());
            HomepageShareDevFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            // A fresh BLRoomDataManager is created for this fragment and is shared with no
            // presenter.
            HomepageShareDevFragment_MembersInjector.injectMRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        /**
         * Each call builds a separate presenter, so call it once per injection to keep one
         * presenter per fragment.
         */
        private HomeEndpointListPresenter getHomeEndpointListPresenter() {
            return new HomeEndpointListPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomepageShareDevFragment fragment) {
            injectHomepageShareDevFragment(fragment);
        }
    }

    public final class HomepageShareDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent.Builder {
        private HomepageShareDevFragment seedInstance;

        private HomepageShareDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageShareDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageShareDevFragment.HomepageShareDevFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomepageShareDevFragment.class);
            return new HomepageShareDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageIrDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent {
        private HomepageIrDevFragmentSubcomponentImpl(HomepageIrDevFragment fragment) {
        }

        private HomepageIrDevFragment injectHomepageIrDevFragment(HomepageIrDevFragment fragment) {
            // HomepageIrDevPresenter takes no constructor arguments, so this fragment's presenter
            // does not depend on the endpoint data manager.
            HomepageIrDevFragment_MembersInjector.injectMHomepageIrDevPresenter(fragment, new HomepageIrDevPresenter());
            return fragment;
        }

        @Override
        public void inject(HomepageIrDevFragment fragment) {
            injectHomepageIrDevFragment(fragment);
        }
    }

    public final class HomepageIrDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent.Builder {
        private HomepageIrDevFragment seedInstance;

        private HomepageIrDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageIrDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageIrDevFragment.HomepageIrDevFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomepageIrDevFragment.class);
            return new HomepageIrDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomepageDevFragmentSubcomponentImpl implements ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent {
        private HomepageDevFragmentSubcomponentImpl(HomepageDevFragment fragment) {
        }

        /**
         * This wiring matches HomepageShareDevFragment: list presenter, endpoint data manager,
         * then a new BLRoomDataManager. Changes to one usually belong in both.
         */
        private HomepageDevFragment injectHomepageDevFragment(HomepageDevFragment fragment) {
            HomepageDevFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListPresenter());
            HomepageDevFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            HomepageDevFragment_MembersInjector.injectMRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        private HomeEndpointListPresenter getHomeEndpointListPresenter() {
            return new HomeEndpointListPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomepageDevFragment fragment) {
            injectHomepageDevFragment(fragment);
        }
    }

    public final class HomepageDevFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent.Builder {
        private HomepageDevFragment seedInstance;

        private HomepageDevFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageDevFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomepageDevFragment.HomepageDevFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomepageDevFragment.class);
            return new HomepageDevFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeIrDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent {
        private HomeIrDevEditFragmentSubcomponentImpl(HomeIrDevEditFragment fragment) {
        }

        private HomeIrDevEditFragment injectHomeIrDevEditFragment(HomeIrDevEditFragment fragment) {
            // The IR edit fragment gets the endpoint data manager directly, while its presenter is
            // built without one.
            HomeIrDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            HomeIrDevEditFragment_MembersInjector.injectMHomepageIrDevPresenter(fragment, new HomepageIrDevPresenter());
            return fragment;
        }

        @Override
        public void inject(HomeIrDevEditFragment fragment) {
            injectHomeIrDevEditFragment(fragment);
        }
    }

    public final class HomeIrDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent.Builder {
        private HomeIrDevEditFragment seedInstance;

        private HomeIrDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeIrDevEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeIrDevEditFragment.HomeIrDevEditFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomeIrDevEditFragment.class);
            return new HomeIrDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeGroupEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent {
        private HomeGroupEditFragmentSubcomponentImpl(HomeGroupEditFragment fragment) {
        }

        private HomeGroupEditFragment injectHomeGroupEditFragment(HomeGroupEditFragment fragment) {
            // The group edit fragment receives only the presenter; the endpoint data manager
            // reaches it only through HomeGroupEditPresenter.
            HomeGroupEditFragment_MembersInjector.injectMHomeGroupEditPresenter(fragment, getHomeGroupEditPresenter());
            return fragment;
        }

        private HomeGroupEditPresenter getHomeGroupEditPresenter() {
            return new HomeGroupEditPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeGroupEditFragment fragment) {
            injectHomeGroupEditFragment(fragment);
        }
    }

    public final class HomeGroupEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent.Builder {
        private HomeGroupEditFragment seedInstance;

        private HomeGroupEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeGroupEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeGroupEditFragment.HomeGroupEditFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomeGroupEditFragment.class);
            return new HomeGroupEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeGroupDevEditFragmentSubcomponentImpl implements ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent {
        private HomeGroupDevEditFragmentSubcomponentImpl(HomeGroupDevEditFragment fragment) {
        }

        private HomeGroupDevEditFragment injectHomeGroupDevEditFragment(HomeGroupDevEditFragment fragment) {
            // This is the only fragment here given a HomeEndpointListEditPresenter, and it stores
            // the room manager in a field named differently from the HomepageDevFragment one.
            HomeGroupDevEditFragment_MembersInjector.injectMHomeEndpointListEditPresenter(fragment, getHomeEndpointListEditPresenter());
            HomeGroupDevEditFragment_MembersInjector.injectMBLEndpointDataManager(fragment, getBLEndpointDataManager());
            // This BLRoomDataManager is separate from any held by the presenter injected above.
            HomeGroupDevEditFragment_MembersInjector.injectMBLRoomDataManager(fragment, new BLRoomDataManager());
            return fragment;
        }

        private HomeEndpointListEditPresenter getHomeEndpointListEditPresenter() {
            return new HomeEndpointListEditPresenter(getBLEndpointDataManager());
        }

        @Override
        public void inject(HomeGroupDevEditFragment fragment) {
            injectHomeGroupDevEditFragment(fragment);
        }
    }

    public final class HomeGroupDevEditFragmentSubcomponentBuilder extends ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent.Builder {
        private HomeGroupDevEditFragment seedInstance;

        private HomeGroupDevEditFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeGroupDevEditFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeGroupDevEditFragment.HomeGroupDevEditFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomeGroupDevEditFragment.class);
            return new HomeGroupDevEditFragmentSubcomponentImpl(seedInstance);
        }
    }

    public final class HomeSceneFragmentSubcomponentImpl implements ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent {
        private HomeSceneFragmentSubcomponentImpl(HomeSceneFragment fragment) {
        }

        /**
         * Three members are set. The scene list presenter runs on its own BLSceneDataManager, and
         * the home scene presenter on its own BLRoomDataManager.
         */
        private HomeSceneFragment injectHomeSceneFragment(HomeSceneFragment fragment) {
            HomeSceneFragment_MembersInjector.injectMSceneListPresenter(fragment, getSceneListPresenter());
            HomeSceneFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            HomeSceneFragment_MembersInjector.injectMHomeScenePresenter(fragment, getHomeScenePresenter());
            return fragment;
        }

        private SceneListPresenter getSceneListPresenter() {
            // A new BLSceneDataManager is made for every injection, so two HomeSceneFragments
            // never share scene data-manager state through this path.
            return new SceneListPresenter(new BLSceneDataManager());
        }

        /**
         * This has the same construction as
         * HomepageFragmentSubcomponentImpl.getHomeScenePresenter(), but each call yields a
         * distinct presenter.
         */
        private HomeScenePresenter getHomeScenePresenter() {
            return new HomeScenePresenter(getBLEndpointDataManager(), new BLRoomDataManager());
        }

        @Override
        public void inject(HomeSceneFragment fragment) {
            injectHomeSceneFragment(fragment);
        }
    }

    public final class HomeSceneFragmentSubcomponentBuilder extends ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent.Builder {
        private HomeSceneFragment seedInstance;

        private HomeSceneFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomeSceneFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentMainFragment_HomeSceneFragment.HomeSceneFragmentSubcomponent build() {
            e.d.a.a.b.a_2.e(seedInstance, HomeSceneFragment.class);
            return new HomeSceneFragmentSubcomponentImpl(seedInstance);
        }
    }

    /**
     * The seed fragment is ignored, as in the other subcomponents. This is the only one that reads
     * the component-level provider.
     */
    public final class HomepageFragmentSubcomponentImpl implements ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent {
        private HomepageFragmentSubcomponentImpl(HomepageFragment fragment) {
        }

        private HomepageFragment injectHomepageFragment(HomepageFragment fragment) {
            // The HomePagePresenter comes from the component-wide provider rather than a new
            // construction, so its lifetime follows that provider and not this one injection.
            HomepageFragment_MembersInjector.injectMHomePagePresenter(fragment, (HomePagePresenter) homePagePresenterProvider.get());
            // This HomeScenePresenter gets its own BLRoomDataManager and is not the one
            // HomeSceneFragment receives; the two fragments hold separate presenters.
            HomepageFragment_MembersInjector.injectMHomeScenePresenter(fragment, getHomeScenePresenter());
            HomepageFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        private HomeScenePresenter getHomeScenePresenter() {
            return new HomeScenePresenter(getBLEndpointDataManager(), new BLRoomDataManager());
        }

        @Override
        public void inject(HomepageFragment fragment) {
            injectHomepageFragment(fragment);
        }
    }

    public final class HomepageFragmentSubcomponentBuilder extends ComponentMainFragment_HomepageFragment.HomepageFragmentSubcomponent.Builder {
        private HomepageFragment seedInstance;

        private HomepageFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(HomepageFragment seedInstance) {
            // A null seed is rejected here with a NullPointerException.
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }
    }

    public final class DeviceListFragmentSubcomponentImpl implements ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent {
        private DeviceListFragmentSubcomponentImpl(DeviceListFragment fragment) {
        }

        /**
         * DeviceListFragment needs only the endpoint data manager; no presenter is injected.
         */
        private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
            DeviceListFragment_MembersInjector.injectMEndpointDataManager(fragment, getBLEndpointDataManager());
            return fragment;
        }

        @Override
        public void inject(DeviceListFragment fragment) {
            injectDeviceListFragment(fragment);
        }
    }

    public final class DeviceListFragmentSubcomponentBuilder extends ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent.Builder {
        private DeviceListFragment seedInstance;

        private DeviceListFragmentSubcomponentBuilder() {
        }

        @Override
        public void seedInstance(DeviceListFragment seedInstance) {
            Objects.requireNonNull(seedInstance);
            this.seedInstance = seedInstance;
        }

        @Override
        public ComponentSceneFragment_DeviceListFragment.DeviceListFragmentSubcomponent build() {
            // The seed is checked with its class before the subcomponent is built; a builder whose
            // seedInstance was never called holds null here.
            e.d.a.a.b.a_2.e(seedInstance, DeviceListFragment.class);
            return new DeviceListFragmentSubcomponentImpl(seedInstance);
        }
    }
    /**
     * This is the only dependency held at component level. HomepageFragmentSubcomponentImpl reads
     * it on every inject, so it must be assigned before any HomepageFragment is injected, or that
     * call throws a NullPointerException.
     */
    private a_2<HomePagePresenter> homePagePresenterProvider;
}
