package cn.com.broadlink.unify.app.device_group.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ConstantsMain;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Group types: the light products (categories of ConstantsMain.LAMPSRVS) of the current family's
 * devices. A group holds devices of one product, so the product's panel controls it.
 */
public class GroupTypePresenter {

    /**
     * Pids in the order their first device appears; group devices (flag 2) are skipped.
     */
    public List<String> groupTypeList() {
        List<String> pids = new ArrayList<>();
        List<String> lampSrvs = Arrays.asList(ConstantsMain.LAMPSRVS);
        for (BLEndpointInfo endpointInfo : new DBEndpointHelper(AppDBHelper.class).endpointList(BLFamilyCacheHelper.curtFamilyID())) {
            if (endpointInfo.getDevicetypeFlag() == 2 || pids.contains(endpointInfo.getProductId())) {
                continue;
            }
            BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());
            if (profileInfo != null && lampSrvs.contains(EndpointProfileTools.getDevCategory(profileInfo.getSrvs()))) {
                pids.add(endpointInfo.getProductId());
            }
        }
        return pids;
    }

    /**
     * The cached product name; "Lights" when the product is not cached.
     */
    public String typeName(String pid) {
        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(pid);
        if (productInfo != null && !TextUtils.isEmpty(productInfo.getName())) {
            return productInfo.getName();
        }
        return BLMultiResourceFactory.text(R.string.device_group_type_light);
    }
}
