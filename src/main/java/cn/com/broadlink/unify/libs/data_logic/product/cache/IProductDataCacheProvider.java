package cn.com.broadlink.unify.libs.data_logic.product.cache;

import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

/**
 * Local copy of the cloud's product catalogue: categories, the products of each category, the
 * hot products and single products by pid (with device type).
 */
public interface IProductDataCacheProvider {

    void cacheCategoryList(List<CategoryInfo> categoryInfos);

    void cacheCategoryProductList(String categoryId, List<ProductInfo> productInfos);

    void cacheHotProductAndCategoryList(List<ProductInfo> productInfos, List<CategoryInfo> categoryInfos);

    void cacheProductInfo(ProductInfo productInfo);

    /**
     * Empty when nothing is cached.
     */
    List<CategoryInfo> categoryList();

    List<ProductInfo> hotProductList();

    /**
     * Null when the product is not cached.
     */
    ProductInfo productInfo(String pidWithType);

    List<ProductInfo> productList(String categoryId);
}
