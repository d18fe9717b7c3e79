/*
 * View contract for SmartConfigDeviceListPresenter: it shows the rows built by dealData, opens the
 * next page for a chosen item and reacts when configuration finishes.
 */
package cn.com.broadlink.unify.app.product.view;

import cn.com.broadlink.unify.app.product.view.adapter.SmartConfigDeviceListAdapter;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

import java.util.List;

public interface ISmartConfigDeviceListView extends IProgressDialogMvpView {


	void onFailed();

	void updateList(final List<SmartConfigDeviceListAdapter.Item> items);

    void toNextPage(SmartConfigDeviceListAdapter.Item item);

    void configFinish();
}
