package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.account.inject.ComponentAccountActivities_AccountBoundEmailActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneListActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.inject.ComponentSceneActivities_SceneSelectTypeActivity;
import cn.com.broadlink.unify.app.scene.presenter.SceneCatListPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneEditPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneHistoryPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneOneKeySelectDevPresenter;
import cn.com.broadlink.unify.app.scene.presenter.ScenePropertyPresenter;
import cn.com.broadlink.unify.app.scene.presenter.SceneSelectTypePresenter;
import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneDevListActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditAutoActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneEditOneKeyActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneHistoryActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneListActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneOneKeySelectDevActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity;
import cn.com.broadlink.unify.app.scene.view.activity.ScenePropertyActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectCatActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTimeActivity_MembersInjector;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity;
import cn.com.broadlink.unify.app.scene.view.activity.SceneSelectTypeActivity_MembersInjector;
import cn.com.broadlink.unify.app.timer.presenter.TimerTaskPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.timer.BLTimerTaskDataManager;

import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Wires the scene screens and the account email screen. Each activity gets a builder that takes
 * the activity as its seed, and a subcomponent that fills the activity's fields. Nothing here is
 * cached, so every injection builds new presenters and data managers.
 */
public final class DaggerAppComponent implements AppComponent {
  public final class SceneListActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent.Builder {
    private SceneListActivity seedInstance;

    /**
     * Private, so only the enclosing component creates builders. Each builder yields one
     * subcomponent for one activity instance.
     */
    private SceneListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneListActivity seedInstance) {
      // A null activity fails here with a NullPointerException, before build runs its own check.
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent build() {
      // Throws IllegalStateException when seedInstance was never called, so no subcomponent is
      // built without the activity it serves.
      Preconditions.checkBuilderRequirement(seedInstance, SceneListActivity.class);
      return new SceneListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneListActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneListActivity.SceneListActivitySubcomponent {
    /**
     * The activity argument is not stored and the subcomponent holds no state. The seed only lets
     * build check that an activity was supplied.
     */
    private SceneListActivitySubcomponentImpl(SceneListActivity activity) {

    }

    private SceneListActivity injectSceneListActivity(SceneListActivity instance) {
      // A new BLSceneDataManager is made per injection, so two SceneListActivity instances never
      // share one.
      SceneListActivity_MembersInjector.injectMSceneDataManger(instance, new BLSceneDataManager());
      return instance;
    }

    @Override
    public void inject(SceneListActivity activity) {
      // The returned instance is discarded; the fields are set on the activity passed in.
      injectSceneListActivity(activity);
    }
  }

  public final class SceneEditOneKeyActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent.Builder {
    private SceneEditOneKeyActivity seedInstance;

    private SceneEditOneKeyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneEditOneKeyActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditOneKeyActivity.class);
      return new SceneEditOneKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditOneKeyActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditOneKeyActivity.SceneEditOneKeyActivitySubcomponent {
    private SceneEditOneKeyActivitySubcomponentImpl(SceneEditOneKeyActivity activity) {

    }

    /**
     * Built fresh on every call, so this presenter's data manager is never the one held by another
     * screen or another injection.
     */
    private SceneEditPresenter getSceneEditPresenter() {
      return new SceneEditPresenter(new BLSceneDataManager());
    }

    private SceneEditOneKeyActivity injectSceneEditOneKeyActivity(SceneEditOneKeyActivity instance) {
      // The endpoint manager comes from the enclosing component. The presenter below gets a fresh
      // scene data manager instead.
      SceneEditOneKeyActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneEditOneKeyActivity_MembersInjector.injectMSceneEditPresenter(instance, getSceneEditPresenter());
      return instance;
    }

    @Override
    public void inject(SceneEditOneKeyActivity activity) {
      injectSceneEditOneKeyActivity(activity);
    }
  }

  public final class SceneEditAutoActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent.Builder {
    private SceneEditAutoActivity seedInstance;

    private SceneEditAutoActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneEditAutoActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SceneEditAutoActivity.class);
      return new SceneEditAutoActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneEditAutoActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneEditAutoActivity.SceneEditAutoActivitySubcomponent {
    private SceneEditAutoActivitySubcomponentImpl(SceneEditAutoActivity activity) {

    }

    /**
     * The timer presenter gets its own BLTimerTaskDataManager, and nothing else in this
     * subcomponent receives that instance.
     */
    private TimerTaskPresenter getTimerTaskPresenter() {
      return new TimerTaskPresenter(new BLTimerTaskDataManager());
    }

    private SceneEditAutoActivity injectSceneEditAutoActivity(SceneEditAutoActivity instance) {
      SceneEditAutoActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneEditAutoActivity_MembersInjector.injectMTimerTaskPresenter(instance, getTimerTaskPresenter());
      return instance;
    }

    @Override
    public void inject(SceneEditAutoActivity activity) {
      injectSceneEditAutoActivity(activity);
    }
  }

  public final class SceneOneKeySelectDevActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent.Builder {
    private SceneOneKeySelectDevActivity seedInstance;

    private SceneOneKeySelectDevActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneOneKeySelectDevActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneOneKeySelectDevActivity.class);
      return new SceneOneKeySelectDevActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneOneKeySelectDevActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneOneKeySelectDevActivity.SceneOneKeySelectDevActivitySubcomponent {
    private SceneOneKeySelectDevActivitySubcomponentImpl(SceneOneKeySelectDevActivity activity) {

    }

    /**
     * Called once per injection, so each inject call hands the activity a fresh presenter with its
     * own BLRoomDataManager.
     */
    private SceneOneKeySelectDevPresenter getSceneOneKeySelectDevPresenter() {
      // getBLEndpointDataManager is called here and again in the injection method below. Whether
      // both calls return the same object is decided by the enclosing component, not by this
      // subcomponent.
      return new SceneOneKeySelectDevPresenter(getBLEndpointDataManager(), new BLRoomDataManager());
    }

    private SceneOneKeySelectDevActivity injectSceneOneKeySelectDevActivity(
        SceneOneKeySelectDevActivity instance) {
      // This room manager is a separate instance from the one handed to the presenter in
      // getSceneOneKeySelectDevPresenter. The activity field and the presenter do not share room
      // state.
      SceneOneKeySelectDevActivity_MembersInjector.injectMBLRoomMangaer(instance, new BLRoomDataManager());
      SceneOneKeySelectDevActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      SceneOneKeySelectDevActivity_MembersInjector.injectMSceneOneKeySelectDevPresenter(instance, getSceneOneKeySelectDevPresenter());
      return instance;
    }

    @Override
    public void inject(SceneOneKeySelectDevActivity activity) {
      injectSceneOneKeySelectDevActivity(activity);
    }
  }

  public final class AccountBoundEmailActivitySubcomponentBuilder
      extends ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.Builder {
    private AccountBoundEmailActivity seedInstance;

    private AccountBoundEmailActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(AccountBoundEmailActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent build(
        ) {
      // Like every builder here, this fails with IllegalStateException if seedInstance was not
      // called before build.
      Preconditions.checkBuilderRequirement(seedInstance, AccountBoundEmailActivity.class);
      return new AccountBoundEmailActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent.Builder {
    private SceneDevListActivity seedInstance;

    private SceneDevListActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneDevListActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneDevListActivity.class);
      return new SceneDevListActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneDevListActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneDevListActivity.SceneDevListActivitySubcomponent {
    private SceneDevListActivitySubcomponentImpl(SceneDevListActivity activity) {

    }

    private SceneDevListActivity injectSceneDevListActivity(SceneDevListActivity instance) {
      // As in the one-key device picker, the room manager is a new instance for each injection.
      SceneDevListActivity_MembersInjector.injectMRoomDataManager(instance, new BLRoomDataManager());
      SceneDevListActivity_MembersInjector.injectMEndpointDataManager(instance, getBLEndpointDataManager());
      return instance;
    }

    @Override
    public void inject(SceneDevListActivity activity) {
      injectSceneDevListActivity(activity);
    }
  }

  public final class SceneHistoryActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent.Builder {
    private SceneHistoryActivity seedInstance;

    private SceneHistoryActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneHistoryActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneHistoryActivity.class);
      return new SceneHistoryActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneHistoryActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneHistoryActivity.SceneHistoryActivitySubcomponent {
    private SceneHistoryActivitySubcomponentImpl(SceneHistoryActivity activity) {

    }

    /**
     * Each injection builds a new presenter and data manager, so history loaded by one activity
     * instance is not held for the next.
     */
    private SceneHistoryPresenter getSceneHistoryPresenter() {
      return new SceneHistoryPresenter(new BLSceneDataManager());
    }

    private SceneHistoryActivity injectSceneHistoryActivity(SceneHistoryActivity instance) {
      SceneHistoryActivity_MembersInjector.injectMSceneHistoryPresenter(instance, getSceneHistoryPresenter());
      return instance;
    }

    @Override
    public void inject(SceneHistoryActivity activity) {
      injectSceneHistoryActivity(activity);
    }
  }

  public final class ScenePropertyActivitySubcomponentBuilder
      extends ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent.Builder {
    private ScenePropertyActivity seedInstance;

    private ScenePropertyActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(ScenePropertyActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, ScenePropertyActivity.class);
      return new ScenePropertyActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class ScenePropertyActivitySubcomponentImpl
      implements ComponentSceneActivities_ScenePropertyActivity.ScenePropertyActivitySubcomponent {
    private ScenePropertyActivitySubcomponentImpl(ScenePropertyActivity activity) {

    }

    /**
     * ScenePropertyPresenter is built the same way in three subcomponents. Each copy creates its
     * own data manager, so changing how one builds it does not change the others.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    private ScenePropertyActivity injectScenePropertyActivity(ScenePropertyActivity instance) {
      ScenePropertyActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(ScenePropertyActivity activity) {
      injectScenePropertyActivity(activity);
    }
  }

  public final class SceneSelectCatActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent.Builder {
    private SceneSelectCatActivity seedInstance;

    private SceneSelectCatActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectCatActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectCatActivity.class);
      return new SceneSelectCatActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectCatActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectCatActivity.SceneSelectCatActivitySubcomponent {
    private SceneSelectCatActivitySubcomponentImpl(SceneSelectCatActivity activity) {

    }

    private SceneCatListPresenter getSceneCatListPresenter() {
      return new SceneCatListPresenter(new BLSceneDataManager());
    }

    /**
     * A separate copy of the property presenter factory from the ones in the time and property
     * screens. The activity gets an instance distinct from the category presenter's data manager.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    /**
     * Each getter builds its own BLSceneDataManager, so the category presenter and the property
     * presenter injected here never share a data manager instance. State held by one is not seen
     * by the other.
     */
    private SceneSelectCatActivity injectSceneSelectCatActivity(SceneSelectCatActivity instance) {
      SceneSelectCatActivity_MembersInjector.injectMSceneCatListPresenter(instance, getSceneCatListPresenter());
      SceneSelectCatActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectCatActivity activity) {
      injectSceneSelectCatActivity(activity);
    }
  }

  public final class SceneSelectTimeActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent.Builder {
    private SceneSelectTimeActivity seedInstance;

    private SceneSelectTimeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectTimeActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectTimeActivity.class);
      return new SceneSelectTimeActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectTimeActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectTimeActivity.SceneSelectTimeActivitySubcomponent {
    private SceneSelectTimeActivitySubcomponentImpl(SceneSelectTimeActivity activity) {

    }

    /**
     * Same construction as the other property presenter getters; each call yields an unshared
     * BLSceneDataManager.
     */
    private ScenePropertyPresenter getScenePropertyPresenter() {
      return new ScenePropertyPresenter(new BLSceneDataManager());
    }

    private SceneSelectTimeActivity injectSceneSelectTimeActivity(SceneSelectTimeActivity instance) {
      SceneSelectTimeActivity_MembersInjector.injectMPropertyPresenter(instance, getScenePropertyPresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectTimeActivity activity) {
      injectSceneSelectTimeActivity(activity);
    }
  }

  public final class SceneSelectTypeActivitySubcomponentBuilder
      extends ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent.Builder {
    private SceneSelectTypeActivity seedInstance;

    private SceneSelectTypeActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(SceneSelectTypeActivity seedInstance) {
      this.seedInstance = Objects.requireNonNull(seedInstance);
    }

    @Override
    public ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent build(
        ) {
      // build must follow seedInstance, or the requirement check throws before any subcomponent
      // exists.
      Preconditions.checkBuilderRequirement(seedInstance, SceneSelectTypeActivity.class);
      return new SceneSelectTypeActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class SceneSelectTypeActivitySubcomponentImpl
      implements ComponentSceneActivities_SceneSelectTypeActivity.SceneSelectTypeActivitySubcomponent {
    private SceneSelectTypeActivitySubcomponentImpl(SceneSelectTypeActivity activity) {

    }

    private SceneSelectTypeActivity injectSceneSelectTypeActivity(SceneSelectTypeActivity instance) {
      // The presenter is built with no arguments; unlike the other scene presenters it receives no
      // data manager here.
      SceneSelectTypeActivity_MembersInjector.injectMSceneSelectTypePresenter(instance, new SceneSelectTypePresenter());
      return instance;
    }

    @Override
    public void inject(SceneSelectTypeActivity activity) {
      injectSceneSelectTypeActivity(activity);
    }
  }
}
