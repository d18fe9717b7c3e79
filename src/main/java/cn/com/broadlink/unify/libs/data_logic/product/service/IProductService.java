package cn.com.broadlink.unify.libs.data_logic.product.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetCategoryListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The cloud's product catalogue: the categories and the products released in a country, and one
 * product by pid.
 */
public interface IProductService {

    @POST("/ec4/v1/system/resource/product/list")
    Observable<GetProductListResult> productList(@Header("countryCode") String countryCode, @Body ParamGetProductList param);

    @POST("/ec4/v1/system/resource/category/list")
    Observable<GetCategoryListResult> categoryList(@Header("countryCode") String countryCode, @Body ParamGetProductList param);

    /**
     * A pid the catalogue does not know gives a non-zero status.
     */
    @POST("/ec4/v1/system/resource/product/info")
    Observable<ProductInfoResult> productDetail(@Body ParamGetProductDetail param);

    class Creater {

        public static IProductService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory();
            // Error toasts stay off unless a first argument is given and is true.
            factory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return factory.get().create(IProductService.class);
        }
    }
}
