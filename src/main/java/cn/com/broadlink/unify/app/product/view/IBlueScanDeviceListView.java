/*
 * View contract that takes list rows built from adapter items, can be refreshed without new rows,
 * and is told when configuration finishes.
 */
package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface IBlueScanDeviceListView extends IBaseMvpView {

    void updateList(final List<SmartConfigDeviceListAdapter.Item> items);

    void updateList();

    void configFinish();
}
