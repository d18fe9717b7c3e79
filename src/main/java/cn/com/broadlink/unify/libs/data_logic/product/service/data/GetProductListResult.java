/*
 * Extends BaseResult, which supplies status and msg, and adds only the product list. The list
 * stays null when it is not set, so check it before iterating.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.ArrayList;

/**
 * Reply of the product list query: {"status", "msg", "productlist": [ProductInfo, ...]}.
 */
public class GetProductListResult extends BaseResult {

    private ArrayList<ProductInfo> productlist;

    public ArrayList<ProductInfo> getProductlist() {
        return productlist;
    }

    public void setProductlist(ArrayList<ProductInfo> productlist) {
        this.productlist = productlist;
    }
}
