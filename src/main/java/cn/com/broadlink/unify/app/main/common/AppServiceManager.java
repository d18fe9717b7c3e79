/*
 * Loads the server list from the app_servers XML resource and answers lookups on it. Servers can
 * be found by the host saved in APPSettingConfig, by device TCP server, by server id or by the
 * default flag, and the list can be reordered for an account. serverList parses lazily and keeps
 * the result in the singleton, so every lookup shares one list. Each lookup that finds no match
 * returns the first server, which throws when the list is empty.
 */
package cn.com.broadlink.unify.app.main.common;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;

import java.util.ArrayList;
import java.util.List;

public class AppServiceManager {

    private static volatile AppServiceManager mInstance;

    /**
     * Filled on first use by serverList and reused afterwards; an empty list is parsed again on
     * the next call.
     */
    private List<APPServerInfo> mServerInfoList;

    private AppServiceManager() {

    }

    public static AppServiceManager getInstance() {
        if (mInstance == null) {
            synchronized (AppServiceManager.class) {
                if (mInstance == null) {
                    mInstance = new AppServiceManager();
                }
            }
        }
        return mInstance;
    }

    public List<APPServerInfo> serverList(Context context) {
        // The list is filled in place, so references already handed out see the parsed entries.
        if (mServerInfoList == null || mServerInfoList.isEmpty()) {

            if (mServerInfoList == null) {
                mServerInfoList = new ArrayList<>();
            }

            XmlResourceParser serverXml = context.getResources().getXml(R.xml.app_servers);
            try {
                while (serverXml.getEventType() != XmlResourceParser.END_DOCUMENT) {
                    if (serverXml.getEventType() == XmlResourceParser.START_TAG) {
                        if (serverXml.getName().equals("item")) {
                            APPServerInfo info = new APPServerInfo();
                            info.setServerId(serverXml.getAttributeValue(null, "serverId"));
                            // An absent title reads as -1, and absent text attributes read as
                            // null.
                            info.setTitle(serverXml.getAttributeResourceValue(null, "title", -1));
                            info.setHost(serverXml.getAttributeValue(null, "host"));
                            boolean test = serverXml.getAttributeBooleanValue(null, "test", false);
                            info.setTest(test);
                            boolean defaultServer = serverXml.getAttributeBooleanValue(null, "default", false);
                            info.setDefaultServer(defaultServer);
                            info.setDefaultCountryCode(serverXml.getAttributeValue(null, "defaultCountryCode"));
                            info.setDeviceHttpServer(serverXml.getAttributeValue(null, "deviceHttpServer"));
                            info.setDeviceTcpServer(serverXml.getAttributeValue(null, "deviceTcpServer"));
                            info.setCompanyId(serverXml.getAttributeValue(null, "companyId"));
                            info.setLicense(serverXml.getAttributeValue(null, "license"));
                            info.setLid(serverXml.getAttributeValue(null, "lid"));
                            mServerInfoList.add(info);
                        }
                    }
                    serverXml.next();
                }

            } catch (Exception e) {
                // A parse error keeps the entries added so far, and that partial list stays
                // cached.
                e.printStackTrace();
            } finally {
                serverXml.close();
            }
        }

        return mServerInfoList;
    }

    public APPServerInfo serverInfo(Context context) {
        List<APPServerInfo> mServerList = serverList(context);
        // Matches on the host saved by APPSettingConfig.setHost; each entry needs a host here,
        // since equals is called on it.
        String host = APPSettingConfig.info().getHost();
        for (APPServerInfo appServerInfo : mServerList) {
            if (appServerInfo.getHost().equals(host)) {
                return appServerInfo;
            }
        }
        return mServerList.get(0);
    }

    public APPServerInfo deviceServiceInfo(Context context, String url) {
        List<APPServerInfo> mServerList = serverList(context);
        for (APPServerInfo appServerInfo : mServerList) {
            // Each entry needs a device TCP server value, since equals is called on it.
            if (appServerInfo.getDeviceTcpServer().equals(url)) {
                return appServerInfo;
            }
        }
        return mServerList.get(0);
    }

    public APPServerInfo serverInfoById(Context context, String serverId) {
        List<APPServerInfo> serverList = serverList(context);
        for (APPServerInfo serverInfo : serverList) {
            // serverId must not be null; entries with no id simply do not match.
            if (serverId.equals(serverInfo.getServerId())) {
                return serverInfo;
            }
        }
        return serverList.get(0);
    }

    public APPServerInfo defaultServer(Context context) {
        List<APPServerInfo> serverList = serverList(context);
        for (APPServerInfo serverInfo : serverList) {
            // The first entry flagged default wins.
            if (serverInfo.isDefaultServer()) {
                return serverInfo;
            }
        }
        return serverList.get(0);
    }

    public List<APPServerInfo> getOrderServerList(String account) {
        List<APPServerInfo> serverList = serverList(BLAppUtils.getApp());
        List<APPServerInfo> resultList = new ArrayList<>();
        // The host saved for this account takes priority, then the first default host; with
        // neither, the order is unchanged.
        String host = APPSettingConfig.info().getAccountHost(account);
        if (TextUtils.isEmpty(host)) {
            host = APPSettingConfig.info().getDefaultHost();
        }
        if (!TextUtils.isEmpty(host)) {
            for (APPServerInfo info : serverList) {
                if (info.getHost().equals(host)) {
                    // A match moves to the front, so with list A, B, C and B's host saved the
                    // result is B, A, C; if several match, the last one ends up first.
                    resultList.add(0, info);
                } else {
                    resultList.add(info);
                }
            }
        } else {
            resultList.addAll(serverList);
        }
        return resultList;
    }
}
