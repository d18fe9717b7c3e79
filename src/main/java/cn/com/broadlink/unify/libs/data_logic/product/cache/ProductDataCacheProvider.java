/*
 * Keeps the product catalogue on disk: category list, hot product list, per-category product lists
 * and single product details are turned into JSON with fastjson, Base64-encoded and written to
 * files under the cache directory, then read back the same way. Every path sits in a folder built
 * from an MD5 of the server base URL, the phone language and the current family's country code, so
 * a change of server, language or country reads a different set of files. Single products are also
 * held in an in-memory map that fills on first read and loses an entry whenever that product is
 * rewritten.
 */
package cn.com.broadlink.unify.libs.data_logic.product.cache;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDataCacheProvider implements IProductDataCacheProvider  {

    private static final String TAG = "ProductDataCacheProvider";

    private static volatile ProductDataCacheProvider mInstance;

    /**
     * Memory copy of product details keyed by pid-with-type; only productInfo fills it and only
     * cacheProductInfo removes from it.
     */
    private HashMap<String, ProductInfo> mProductMap = new HashMap<>();

    private ProductDataCacheProvider() {
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is built even when
     * several threads call this at once.
     */
    public static ProductDataCacheProvider getInstance() {
        if (mInstance == null) {
            synchronized (ProductDataCacheProvider.class) {
                if (mInstance == null) {
                    mInstance = new ProductDataCacheProvider();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the scoped folder for the current server, language and country, the same prefix
     * every private path helper below builds on.
     */
    public String productFilePath() {
        return  LocalFileManager.CACHE_PATH+File.separator+baseFileName();
    }

    @Override
    public void cacheCategoryList(List<CategoryInfo> categoryInfos) {
        // A null list leaves the existing category file untouched rather than overwriting it.
        if(categoryInfos != null){
            String fileContent = JSON.toJSONString(categoryInfos);
            writeFileContent(categoryFilePath(),fileContent);
        }
    }

    @Override
    public void cacheCategoryProductList(String categoryId, List<ProductInfo> productInfos) {
        // Each category has its own file: for category "12" the name ends in "12product.json".
        String fileContent = JSON.toJSONString(productInfos);
        writeFileContent(productListFilePath(categoryId),fileContent);
    }

    @Override
    public void cacheHotProductAndCategoryList(List<ProductInfo> productInfos, List<CategoryInfo> categoryInfos) {
        // Each list is written on its own, and a null one keeps its previous file, so a caller may
        // refresh only one of the two.
        if(productInfos != null){
            String productList = JSON.toJSONString(productInfos);
            writeFileContent(hotProductFilePath(),productList);
        }
        if(categoryInfos != null){
            String categoryList = JSON.toJSONString(categoryInfos);
            writeFileContent(categoryFilePath(),categoryList);
        }
    }

    @Override
    public void cacheProductInfo(ProductInfo productInfo) {
        String content = JSON.toJSONString(productInfo);
        // The file is written before the map entry is dropped, so the next productInfo call with
        // this key misses the map and parses the new file instead of returning the old object.
        writeFileContent(productFilePath(EndpointUtils.getPidWithType(productInfo.getPid(),productInfo.getExtern())),content);
        mProductMap.remove(EndpointUtils.getPidWithType(productInfo.getPid(),productInfo.getExtern()));
    }

    @Override
    public List<CategoryInfo> categoryList() {
        String content = readFileContent(categoryFilePath());
        try {
            // A missing or empty file gives empty content; that case and any parse failure fall
            // through to an empty list, so callers never get null here.
            if(!TextUtils.isEmpty(content)){
                return JSON.parseArray(content,CategoryInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG,e.getMessage(),e);
        }
        return new ArrayList<>();
    }

    @Override
    public List<ProductInfo> hotProductList() {
        String content = readFileContent(hotProductFilePath());
        try {
            if(!TextUtils.isEmpty(content)){
                return JSON.parseArray(content,ProductInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG,e.getMessage(),e);
        }
        return new ArrayList<>();
    }

    @Override
    public ProductInfo productInfo(String pidWithType) {
        ProductInfo productInfo = mProductMap.get(pidWithType);
        if(productInfo == null){
            String content = readFileContent(productFilePath(pidWithType));
            try {
                if(!TextUtils.isEmpty(content)){
                    productInfo = JSON.parseObject(content, ProductInfo.class);
                    mProductMap.put(pidWithType,productInfo);
                }
            } catch (Exception e) {
                BLLogUtils.e(TAG,e.getMessage(),e);
            }
        }
        return productInfo;
    }

    @Override
    public List<ProductInfo> productList(String categoryId) {
        String content = readFileContent(productListFilePath(categoryId));
        try {
            if(!TextUtils.isEmpty(content)){
                return JSON.parseArray(content,ProductInfo.class);
            }
        } catch (Exception e) {
            BLLogUtils.e(TAG,e.getMessage(),e);
        }
        return new ArrayList<>();
    }

    /**
     * Builds "md5(base URL)/language/countryCode/" with a trailing separator so callers append a
     * file name directly. It needs a current family; without one it returns null.
     */
    private String baseFileName(){
       if(BLFamilyCacheHelper.curtFamilyInfo()!= null) {
            return new StringBuilder().append(BLEncryptUtils.md5HexStr(AppServiceFactory.BASE_URL))
                    .append(File.separator)
                    .append(BLPhoneUtils.getLanguage())
                    .append(File.separator)
                    .append(BLFamilyCacheHelper.curtFamilyInfo().getCountryCode())
                    .append(File.separator).toString();
       }
       return null;
    }

    private String categoryFilePath(){
        return LocalFileManager.CACHE_PATH+File.separator+baseFileName()+"category.json";
    }

    private String productListFilePath(String categoryId){
        return LocalFileManager.CACHE_PATH+File.separator+baseFileName()+categoryId+"product.json";
    }

    private String hotProductFilePath(){
        return LocalFileManager.CACHE_PATH+File.separator+baseFileName()+"hotProduct.json";
    }

    public String productFilePath(String pidWithType){
        // A product with pid-with-type "abc" is stored as "abc.json" inside the scoped folder.
        return LocalFileManager.CACHE_PATH+File.separator+baseFileName()+pidWithType+".json";
    }


    /**
     * Files hold Base64 of the JSON text, not plain JSON; readFileContent must reverse exactly
     * this encoding.
     */
    private boolean writeFileContent(String filePath, String fileContent) {
        return BLFileIOUtils.writeFileFromString(filePath, BLEncryptUtils.base64Encode(fileContent));
    }

    private String readFileContent(String filePath) {
        return BLEncryptUtils.base64decode(BLFileIOUtils.readFile2String(filePath));
    }
}
