package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter_Factory;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService_MembersInjector;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneListFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneFragment_SceneSelectDevForRoomFragment;
import cn.com.broadlink.unify.app.scene.presenter.SceneListDevByPidPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneListPwrDevPresenter;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneAutoFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneDevListFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneListNewFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneOnKeyFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForPidFragment_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment;
import cn.com.broadlink.unify.app.scene.view.fragment.SceneSelectDevForRoomFragment_MembersInjector;
import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI_Factory;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager_Factory;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;
import cn.com.broadlink.unify.libs.ui.BaseModuleApplication_MembersInjector;

import g.a.a_2;
import java.util.Objects;

/**
 * The nested builders and subcomponents are inner classes rather than static ones, so they reach
 * the outer component's providers and accessors through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private a_2<ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder>
      sceneDevListFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder>
      sceneListFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder>
      sceneListNewFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder>
      sceneOnKeyFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder>
      sceneAutoFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder>
      sceneSelectDevForPidFragmentSubcomponentBuilderProvider;

  private a_2<ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder>
      sceneSelectDevForRoomFragmentSubcomponentBuilderProvider;

  private a_2<BLEndpointDataManager> bLEndpointDataManagerProvider;

  /**
   * Assigned only in initialize2. It is read by SceneListNewFragment injection.
   */
  private a_2<HomePagePresenter> homePagePresenterProvider;

  private void initialize2() {
    // Each get() returns a new builder, so every fragment injection seeds its own builder and no
    // builder state is shared between fragments. The builder constructors are private, so these
    // providers are the only place in this class that creates them.
    this.sceneDevListFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder get() {
        return new SceneDevListFragmentSubcomponentBuilder();
      }
    };
    this.sceneListFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder get() {
        return new SceneListFragmentSubcomponentBuilder();
      }
    };
    this.sceneListNewFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder get() {
        return new SceneListNewFragmentSubcomponentBuilder();
      }
    };
    this.sceneOnKeyFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder get() {
        return new SceneOnKeyFragmentSubcomponentBuilder();
      }
    };
    this.sceneAutoFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder get() {
        return new SceneAutoFragmentSubcomponentBuilder();
      }
    };
    this.sceneSelectDevForPidFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder get() {
        return new SceneSelectDevForPidFragmentSubcomponentBuilder();
      }
    };
    this.sceneSelectDevForRoomFragmentSubcomponentBuilderProvider = new a_2<ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder>() {
      @Override
      public ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder get() {
        return new SceneSelectDevForRoomFragmentSubcomponentBuilder();
      }
    };
    // The endpoint data manager provider is not wrapped like the home-page presenter provider. It
    // is passed on as an input to the presenter factory below.
    this.bLEndpointDataManagerProvider = BLEndpointDataManager_Factory.create(EndpointServiceAPI_Factory.create());
    // The arguments go in the order family, room, endpoint, scene. The endpoint one is the field
    // assigned just above, so that field must be set before this line.
    a_2 homePagePresenterProviderInput = HomePagePresenter_Factory.create(BLFamilyDataManager_Factory.create(), BLRoomDataManager_Factory.create(), bLEndpointDataManagerProvider, BLSceneDataManager_Factory.create());
    Object uninitialized = f.c.a_2.c;
    // A null factory result fails here with NullPointerException, before anything is wrapped or
    // stored in the field.
    Objects.requireNonNull(homePagePresenterProviderInput);
    // Wrap in a double-checked provider unless it already is one, so the presenter is created once
    this.homePagePresenterProvider = !(homePagePresenterProviderInput instanceof f.c.a_2) ? new f.c.a_2(homePagePresenterProviderInput) : homePagePresenterProviderInput;
  }

  private DeviceProbeService injectDeviceProbeService(DeviceProbeService instance) {
    // The service gets its endpoint data manager from the same accessor the scene fragments use.
    DeviceProbeService_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
    return instance;
  }

  private UnifyApplication injectUnifyApplication(UnifyApplication instance) {
    // The activity and fragment dispatchers go into separate members, each read from its own
    // accessor.
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  @Override
  public void inject(UnifyApplication application) {
    // The fields are set on the given application object itself. The returned reference is the
    // same object and is not needed.
    injectUnifyApplication(application);
  }

  private DaggerAppComponent() {

    // initialize() runs before initialize2(). Every inject path reads fields that initialize2
    // assigns, so both must finish before the component is handed out. Nothing here guards against
    // use before that.
    initialize();
    initialize2();
  }

  @Override
  public void inject(DeviceProbeService service) {
    // The service is injected in place. The helper's return value is ignored.
    injectDeviceProbeService(service);
  }

  /**
   * seedInstance must be called before build(). Each instance comes from the provider in
   * initialize2 and builds one subcomponent.
   */
  public final class SceneSelectDevForRoomFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent.Builder {
    private SceneSelectDevForRoomFragment seedInstance;

    private SceneSelectDevForRoomFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneSelectDevForRoomFragment instance) {
      // A null fragment is rejected here with NullPointerException, before the builder's state
      // changes. If seedInstance is never called, build() still runs with a null seed.
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneSelectDevForRoomFragment.class);
      return new SceneSelectDevForRoomFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectDevForPidFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent.Builder {
    private SceneSelectDevForPidFragment seedInstance;

    private SceneSelectDevForPidFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneSelectDevForPidFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneSelectDevForPidFragment.class);
      return new SceneSelectDevForPidFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneAutoFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent.Builder {
    private SceneAutoFragment seedInstance;

    private SceneAutoFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneAutoFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneAutoFragment.class);
      return new SceneAutoFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneOnKeyFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent.Builder {
    private SceneOnKeyFragment seedInstance;

    private SceneOnKeyFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneOnKeyFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneOnKeyFragment.class);
      return new SceneOnKeyFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListNewFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent.Builder {
    private SceneListNewFragment seedInstance;

    private SceneListNewFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneListNewFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneListNewFragment.class);
      return new SceneListNewFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent.Builder {
    private SceneListFragment seedInstance;

    private SceneListFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneListFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneListFragment.class);
      return new SceneListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListFragmentSubcomponentBuilder extends ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent.Builder {
    private SceneDevListFragment seedInstance;

    private SceneDevListFragmentSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(SceneDevListFragment instance) {
      Objects.requireNonNull(instance);
      this.seedInstance = instance;
    }

    @Override
    public ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent build() {
      e.d.a.a.b.a_2.e(seedInstance, SceneDevListFragment.class);
      return new SceneDevListFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectDevForRoomFragmentSubcomponentImpl implements ComponentSceneFragment_SceneSelectDevForRoomFragment.SceneSelectDevForRoomFragmentSubcomponent {
    /**
     * The seed fragment is accepted but not stored. The subcomponent keeps no reference to it and
     * injects only the instance later passed to inject().
     */
    private SceneSelectDevForRoomFragmentSubcomponentImpl(SceneSelectDevForRoomFragment instance) {
    }

    /**
     * A new presenter is built per injection and is never cached on this subcomponent.
     */
    private SceneListPwrDevPresenter getSceneListPwrDevPresenter() {
      // Each call builds a new presenter with its own BLRoomDataManager, so two fragments of this
      // type never share room data through this path.
      return new SceneListPwrDevPresenter(DaggerAppComponent.this.getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private SceneSelectDevForRoomFragment injectSceneSelectDevForRoomFragment(SceneSelectDevForRoomFragment instance) {
      SceneSelectDevForRoomFragment_MembersInjector.injectMListPwrDevPresenter(instance, getSceneListPwrDevPresenter());
      return instance;
    }

    /**
     * Entry point for this fragment type. All wiring happens in the private helper above.
     */
    @Override
    public void inject(SceneSelectDevForRoomFragment fragment) {
      injectSceneSelectDevForRoomFragment(fragment);
    }
  }

  public final class SceneSelectDevForPidFragmentSubcomponentImpl implements ComponentSceneFragment_SceneSelectDevForPidFragment.SceneSelectDevForPidFragmentSubcomponent {
    private SceneSelectDevForPidFragmentSubcomponentImpl(SceneSelectDevForPidFragment instance) {
    }

    /**
     * The presenter gets only the endpoint data manager, with no room data manager of its own.
     */
    private SceneListDevByPidPresenter getSceneListDevByPidPresenter() {
      return new SceneListDevByPidPresenter(DaggerAppComponent.this.getBLEndpointDataManager());
    }

    private SceneSelectDevForPidFragment injectSceneSelectDevForPidFragment(SceneSelectDevForPidFragment instance) {
      SceneSelectDevForPidFragment_MembersInjector.injectMListPwrDevPresenter(instance, getSceneListDevByPidPresenter());
      // The room data manager is a new instance, separate from any held by the presenter injected
      // on the previous line.
      SceneSelectDevForPidFragment_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneSelectDevForPidFragment fragment) {
      injectSceneSelectDevForPidFragment(fragment);
    }
  }

  public final class SceneAutoFragmentSubcomponentImpl implements ComponentSceneFragment_SceneAutoFragment.SceneAutoFragmentSubcomponent {
    private SceneAutoFragmentSubcomponentImpl(SceneAutoFragment instance) {
    }

    private TimerTaskPresenter getTimerTaskPresenter() {
      // Each SceneAutoFragment gets its own presenter and timer-task data manager, with nothing
      // kept in the component.
      return new TimerTaskPresenter(new BLTimerTaskDataManager());
    }

    private SceneAutoFragment injectSceneAutoFragment(SceneAutoFragment instance) {
      SceneAutoFragment_MembersInjector.injectMTimerTaskPresenter(instance, getTimerTaskPresenter());
      return instance;
    }

    @Override
    public void inject(SceneAutoFragment fragment) {
      injectSceneAutoFragment(fragment);
    }
  }

  public final class SceneOnKeyFragmentSubcomponentImpl implements ComponentSceneFragment_SceneOnKeyFragment.SceneOnKeyFragmentSubcomponent {
    private SceneOnKeyFragmentSubcomponentImpl(SceneOnKeyFragment instance) {
    }

    private SceneListPresenter getSceneListPresenter() {
      return new SceneListPresenter(new BLSceneDataManager());
    }

    private SceneOnKeyFragment injectSceneOnKeyFragment(SceneOnKeyFragment instance) {
      SceneOnKeyFragment_MembersInjector.injectMSceneListPresenter(instance, getSceneListPresenter());
      return instance;
    }

    @Override
    public void inject(SceneOnKeyFragment fragment) {
      injectSceneOnKeyFragment(fragment);
    }
  }

  public final class SceneListNewFragmentSubcomponentImpl implements ComponentSceneFragment_SceneListNewFragment.SceneListNewFragmentSubcomponent {
    private SceneListNewFragmentSubcomponentImpl(SceneListNewFragment instance) {
    }

    /**
     * Only one member is injected here, the home-page presenter.
     */
    private SceneListNewFragment injectSceneListNewFragment(SceneListNewFragment instance) {
      // Unlike the other scene fragments, which get a newly built presenter on every injection,
      // this one reads the component-wide provider set up in initialize2. Changing that wrapping
      // changes whether SceneListNewFragment instances share one presenter.
      SceneListNewFragment_MembersInjector.injectMHomePagePresenter(instance, DaggerAppComponent.this.homePagePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SceneListNewFragment fragment) {
      injectSceneListNewFragment(fragment);
    }
  }

  public final class SceneListFragmentSubcomponentImpl implements ComponentSceneFragment_SceneListFragment.SceneListFragmentSubcomponent {
    private SceneListFragmentSubcomponentImpl(SceneListFragment instance) {
    }

    /**
     * This duplicates the SceneOnKeyFragment builder's presenter construction. Changing one leaves
     * the other as it is.
     */
    private SceneListPresenter getSceneListPresenter() {
      return new SceneListPresenter(new BLSceneDataManager());
    }

    private SceneListFragment injectSceneListFragment(SceneListFragment instance) {
      SceneListFragment_MembersInjector.injectMSceneListPresenter(instance, getSceneListPresenter());
      // The scene presenter is local to this injection, but the endpoint manager comes from the
      // outer component's accessor.
      SceneListFragment_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.this.getBLEndpointDataManager());
      return instance;
    }

    @Override
    public void inject(SceneListFragment fragment) {
      injectSceneListFragment(fragment);
    }
  }

  public final class SceneDevListFragmentSubcomponentImpl implements ComponentSceneFragment_SceneDevListFragment.SceneDevListFragmentSubcomponent {
    private SceneDevListFragmentSubcomponentImpl(SceneDevListFragment instance) {
    }

    /**
     * Two members are set, the endpoint and room data managers. The fragment receives no
     * presenter.
     */
    private SceneDevListFragment injectSceneDevListFragment(SceneDevListFragment instance) {
      SceneDevListFragment_MembersInjector.injectMEndpointDataManager(instance, DaggerAppComponent.this.getBLEndpointDataManager());
      // The endpoint manager comes from the component-level accessor, while the room data manager
      // is created fresh for this fragment only.
      SceneDevListFragment_MembersInjector.injectMRoomDataManger(instance, new BLRoomDataManager());
      return instance;
    }

    @Override
    public void inject(SceneDevListFragment fragment) {
      injectSceneDevListFragment(fragment);
    }
  }
}
