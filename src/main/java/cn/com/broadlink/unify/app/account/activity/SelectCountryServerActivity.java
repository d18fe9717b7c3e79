/*
 * Builds a single-choice list from AppServiceManager's server list, showing each server's
 * translated title and checking the row whose host equals the stored host. A tap passes that
 * server to selectServer. selectServer stores the server, restarts the SDK, and then either sets a
 * result or starts LoadingActivity before closing. countryInfo looks up the server's default
 * country in CountryZipCodeProvider's grouped map.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.CountryZipCodeProvider;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.ui.BaseModuleApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the servers of res/xml/app_servers.xml, the current one checked. A pick stores the server
 * and its default country and restarts the SDK on it. Opened for a result, it returns the
 * server's country as "INTENT_DATA"; opened from the start screen, the start runs again.
 */
public class SelectCountryServerActivity extends TitleActivity {

    @BLViewInject(id = R.id.lv_server)
    private ListView mLVServer;

    /**
     * Its order matches the adapter rows, so a clicked position indexes into it directly.
     */
    private List<APPServerInfo> mServerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_server);
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_account_select_server));

        mServerList = AppServiceManager.getInstance().serverList(this);
        List<String> titles = new ArrayList<>();
        // The server's host is compared against this value, so if it is null no row is checked.
        String host = APPSettingConfig.info().getHost();
        for (APPServerInfo info : mServerList) {
            titles.add(BLMultiResourceFactory.text(info.getTitle()));
        }
        mLVServer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLVServer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles));
        // The loop does not stop at a match; in single-choice mode each setItemChecked(true)
        // clears the previous check, so if two servers share a host, the later one stays checked.
        for (int i = 0; i < mServerList.size(); i++) {
            if (mServerList.get(i).getHost().equals(host)) {
                mLVServer.setItemChecked(i, true);
            }
        }
        mLVServer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectServer(mServerList.get(position));
            }
        });
    }

    private void selectServer(APPServerInfo serverInfo) {
        // The host and default country are written before restartBLSdk runs, so a restart that
        // reads APPSettingConfig sees the picked server.
        APPSettingConfig.info().commmint(serverInfo.getHost(), serverInfo.getDefaultCountryCode());
        ((BaseModuleApplication) getApplication()).restartBLSdk();

        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            CountryZipCodeInfo countryInfo = countryInfo(serverInfo.getDefaultCountryCode());
            // If the default country is not in the map, no result is set and the caller receives
            // RESULT_CANCELED, even though the server has already changed.
            if (countryInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_DATA", countryInfo);
                setResult(Activity.RESULT_OK, intent);
            }
        } else {
            // Started from the start screen, the app goes back to LoadingActivity so startup runs
            // again on the new server.
            startActivity(new Intent(this, LoadingActivity.class));
        }
        back();
    }

    /**
     * Searches every letter group in turn for a region code equal to countryCode, for example
     * "CN", and returns the first match, or null when none matches.
     */
    private CountryZipCodeInfo countryInfo(String countryCode) {
        for (ArrayList<CountryZipCodeInfo> group : CountryZipCodeProvider.getInstance().getGroupedCountryMap().values()) {
            for (CountryZipCodeInfo info : group) {
                if (info.getCountryCode().equals(countryCode)) {
                    return info;
                }
            }
        }
        return null;
    }
}
