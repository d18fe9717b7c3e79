/*
 * View side of loading appliances: success brings the product list, and failure comes with no
 * detail.
 */
package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public interface IProductApplianceListMvpView extends IBaseMvpView {

    void onApplianceList(List<ProductInfo> list);

    void onApplianceListFail();
}
