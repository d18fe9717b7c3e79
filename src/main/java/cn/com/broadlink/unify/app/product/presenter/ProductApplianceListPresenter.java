/*
 * loadApplianceList picks a country code, requests the product list on an io thread and handles
 * the reply on the main thread. On success every product is cached before the whole list goes to
 * the view; a failed reply, a null list or an error is reported as a failure. A reply that arrives
 * after the view detached is dropped and nothing is cached.
 */
package cn.com.broadlink.unify.app.product.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.product.view.IProductApplianceListMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the appliances (products) released in the current family's country; each one is cached
 * by pid so the later add steps find it.
 */
public class ProductApplianceListPresenter extends IBasePresenter<IProductApplianceListMvpView> {

    public ProductApplianceListPresenter() {
    }

    public void loadApplianceList() {
        // A non-empty configured default wins, and the current family's country is used only when
        // the default is empty. If the default is empty and there is no current family, the empty
        // default is sent anyway.
        String countryCode = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode) && BLFamilyCacheHelper.curtFamilyInfo() != null
                ? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;
        IProductService.Creater.newService(true).productList(countryCode, new ParamGetProductList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetProductListResult>() {
                    @Override
                    public void onNext(GetProductListResult result) {
                        // Returning before the loop means a late reply neither fills the cache nor
                        // reaches a view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A successful reply with a null list counts as a failure, so the view
                        // never receives null.
                        if (result != null && result.isSuccess() && result.getProductlist() != null) {
                            for (ProductInfo productInfo : result.getProductlist()) {
                                // Caching comes before the view gets the list, so any screen the
                                // view opens next already finds the entry.
                                ProductDataCacheProvider.getInstance().cacheProductInfo(productInfo);
                            }
                            getMvpView().onApplianceList(result.getProductlist());
                        } else {
                            getMvpView().onApplianceListFail();
                        }
                    }

                    // A network or parse error ends the same way as a failed reply.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onApplianceListFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
