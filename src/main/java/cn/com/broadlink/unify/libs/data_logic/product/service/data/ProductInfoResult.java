package cn.com.broadlink.unify.libs.data_logic.product.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/**
 * Reply of the product detail query: {"status", "msg", "productinfo": ProductInfo}.
 */
public class ProductInfoResult extends BaseResult {

    private ProductInfo productinfo;

    public ProductInfo getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(ProductInfo productinfo) {
        this.productinfo = productinfo;
    }
}
