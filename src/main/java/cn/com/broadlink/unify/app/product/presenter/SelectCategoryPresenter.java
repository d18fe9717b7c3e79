/*
 * getCategoryList requests the categories for the configured default country, or for the current
 * family's country when that default is empty, and does the request off the main thread. A
 * successful reply replaces the cache and reaches the view. A failed reply or an error falls back
 * to loadFromCache. The cache is written even when the view has already detached.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.product.view.ISelectCategoryView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetCategoryListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the device categories of the current family's country from the cloud and keeps a copy in
 * the product cache; the cached copy stands in when the cloud cannot be reached.
 */
public class SelectCategoryPresenter extends IBasePresenter<ISelectCategoryView> {

    public SelectCategoryPresenter() {
    }

    public void getCategoryList() {
        // With an empty default and no current family, the empty default itself is sent.
        String countryCode = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode) && BLFamilyCacheHelper.curtFamilyInfo() != null
                ? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;
        IProductService.Creater.newService(false).categoryList(countryCode, new ParamGetProductList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetCategoryListResult>() {
                    @Override
                    public void onNext(GetCategoryListResult result) {
                        if (result != null && result.isSuccess()) {
                            // The cache is written before the attach check, so a reply that
                            // arrives after the screen closed still refreshes the cache for the
                            // next visit.
                            ProductDataCacheProvider.getInstance().cacheCategoryList(result.getCategorylist());
                            if (isViewAttached()) {
                                getMvpView().loadCategorySuccess(result.getCategorylist());
                            }
                        } else {
                            // A reply marked unsuccessful is handled the same way as a network
                            // error.
                            loadFromCache();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFromCache();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Used by both failure paths. Only an empty cache counts as a failure, so a user who is
     * offline but has saved data still sees the older categories.
     */
    private void loadFromCache() {
        if (!isViewAttached()) {
            return;
        }
        List<CategoryInfo> cacheList = ProductDataCacheProvider.getInstance().categoryList();
        // An empty cache means no category list was ever saved, so the view is told the load
        // failed.
        if (cacheList.isEmpty()) {
            getMvpView().loadCategoryFail();
        } else {
            getMvpView().loadCategorySuccess(cacheList);
        }
    }
}
