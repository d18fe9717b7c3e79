/*
 * Turns family and shared-device records into rows of text cells, where each inner list is one
 * line for the image renderer. generateData collects owner ids (each family's master, else its
 * creator, plus each shared device's owner) and resolves them to nicknames with one
 * BLAccount.getUserInfo call. It then emits a header for the local account, device rows for
 * families where BLUserPermissions.isFamilyAdmin holds, a divider block, and owner sections for
 * the other families and for shared devices. initStrs replaces the default labels and must run
 * before generateData for them to take effect.
 */
package com.norvidor.lib_data_download.Java;

import android.text.TextUtils;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * data parser
 * according to the data structure to generate a specific data structure
 */

class DataParseClass implements IParseDataInterface<List<List<String>>,List<BLFamilyAllInfo>,List<ShareEndpointInfo>> {

    /**
     * Label prefixes and header cells used in the rows; initStrs overwrites the first five, while
     * MACStr, spaceStr and divideLineStr keep these values.
     */
    private String accountStr = "账号：";
    private String userNameStr = "用户名称：";
    private String deviceListStr = "设备列表：";
    private String deviceNameStr = "设备名称";
    private String MACStr = "MAC";
    private String spaceStr = " ";
    private String divideLineStr = "******************************************************";
    private String shareDeviceInfoStr = "设备分享信息";

    /**
     * Outcome of the last generateData, read through getBaseResult; it is replaced only when
     * generateData reaches its end.
     */
    private BLBaseResult baseResult = new BLBaseResult();

    @Override
    public void initStrs(String mAccountStr, String mUserNameStr, String mDeviceListStr, String mDeviceNameStr, String mShareDeviceInfoStr) {
        this.accountStr = mAccountStr;
        this.userNameStr = mUserNameStr;
        this.deviceListStr = mDeviceListStr;
        this.deviceNameStr = mDeviceNameStr;
        this.shareDeviceInfoStr = mShareDeviceInfoStr;
    }

    @Override
    public List<List<String>> generateData(List<BLFamilyAllInfo> familyAllInfoList, List<ShareEndpointInfo> sharedDeviceList) {
        List<String> userIds = new ArrayList<>();
        for (BLFamilyAllInfo familyAllInfo: familyAllInfoList){
            String masterId;
            // The master wins; a null or empty master falls back to the creator, and an id that is
            // still empty is not queried.
            if(TextUtils.isEmpty(familyAllInfo.getFamilyInfo().getMaster())){
                masterId = familyAllInfo.getFamilyInfo().getCreateuser();
            }else{
                masterId = familyAllInfo.getFamilyInfo().getMaster();
            }
            if (!TextUtils.isEmpty(masterId)) {
                userIds.add(masterId);
            }
        }

        // Shared owner ids are added without an emptiness check and duplicates are not removed;
        // all ids go into the single lookup below.
        if(sharedDeviceList!=null){
            for (ShareEndpointInfo shareEndpointInfo: sharedDeviceList     ){
                userIds.add(shareEndpointInfo.getOwnerUserId());
            }
        }
        // getUserInfo returns an empty map when the lookup fails, and every owner line built from
        // it then has no name cell.
        HashMap<String, String> userInfoMap = getUserInfo(userIds);
        if(userInfoMap == null){
            return null;
        }
        List<List<String>> result = new ArrayList<>();
        //header
        String localAccount = BLAccountCacheHelper.userInfo().getAccount();
        String nickName = BLAccountCacheHelper.userInfo().getUserNickName();
        result.add(getUserLine(localAccount, nickName));
        result.add(Collections.singletonList(deviceListStr));
        // Two-cell column header; GifFormatClass draws the second cell at its tab column, so MAC
        // values line up under it.
        result.add(Arrays.asList(deviceNameStr, MACStr));
        //my device info
        result.addAll(getAdminDevice(familyAllInfoList));

        //Division-line
        result.add(Collections.singletonList(spaceStr));
        // Divider block between the user's own devices and other people's; the spaceStr rows act
        // as blank lines in the image.
        result.add(Collections.singletonList(divideLineStr));
        result.add(Collections.singletonList(shareDeviceInfoStr));
        result.add(Collections.singletonList(divideLineStr));
        result.add(Collections.singletonList((spaceStr)));

        // Non-admin families come first, then shared devices grouped by owner, both named through
        // userInfoMap.
        result.addAll(getUnAdminDevice(familyAllInfoList,userInfoMap));
        result.addAll(getDeviceListLines(sharedDeviceList, userInfoMap));

        baseResult = getBlBaseResult(true, "");
        return result;
    }

    /**
     * Status 0 marks success and -1 failure; msg carries any detail.
     */
    private BLBaseResult getBlBaseResult(boolean isSuccess, String msg) {
        BLBaseResult baseResult = new BLBaseResult();
        baseResult.setStatus(isSuccess?0:-1);
        baseResult.setMsg(msg);
        return baseResult;
    }

    /**
     * Families for which isFamilyAdmin is true contribute only device rows, with no owner line,
     * because they sit under the local account header.
     */
    private List<List<String>> getAdminDevice(List<BLFamilyAllInfo> familyDevice){
        List<List<String>> result = new ArrayList<>();
        for(BLFamilyAllInfo familyAllInfo : familyDevice){
            if(BLUserPermissions.isFamilyAdmin(familyAllInfo.getFamilyInfo())){
                List<List<String>> device = getDeviceListLines(familyAllInfo.getDeviceList());
                result.addAll(device);
            }
        }
        return result;
    }

    /**
     * For each other family, emits the owner's name line, the device-list label, the column header
     * and one row per device. The master/creator fallback matches generateData, so masterId is the
     * same key that was queried; an unknown id gives a null nickname and an empty name row.
     */
    private List<List<String>> getUnAdminDevice(List<BLFamilyAllInfo> familyDevice, HashMap<String,String> userInfoMap){
        List<List<String>> result = new ArrayList<>();
        for(BLFamilyAllInfo familyAllInfo : familyDevice){
            if(!BLUserPermissions.isFamilyAdmin(familyAllInfo.getFamilyInfo())){
                String masterId;
                if(TextUtils.isEmpty(familyAllInfo.getFamilyInfo().getMaster())){
                    masterId = familyAllInfo.getFamilyInfo().getCreateuser();
                }else{
                    masterId = familyAllInfo.getFamilyInfo().getMaster();
                }
                String nickName = userInfoMap.get(masterId);

                result.add(getUserLine(null,nickName));
                result.add(Collections.singletonList(deviceListStr));
                result.add(Arrays.asList(deviceNameStr, MACStr));

                List<List<String>> device = getDeviceListLines(familyAllInfo.getDeviceList());
                result.addAll(device);
            }
        }
        return result;
    }

    /**
     * One batched lookup mapping user id to nickname; a failed call or empty info yields an empty
     * map, and a repeated user id keeps the last nickname.
     */
    private HashMap<String,String> getUserInfo(List<String> userId){
        HashMap<String,String> result = new HashMap<>();
        BLGetUserInfoResult userInfoResult = BLAccount.getUserInfo(userId);
        if(userInfoResult.succeed()){
            if(userInfoResult.getInfo() != null && !userInfoResult.getInfo().isEmpty()){
                for(BLGetUserInfoResult.UserInfo userInfo: userInfoResult.getInfo()){
                    result.put(userInfo.getUserid(),userInfo.getNickname());
                }
            }
        }
        return result;
    }

    /**
     * Groups shared devices by owner id, so owner order follows HashMap iteration rather than
     * input order, while devices keep input order within an owner. Example: A(u1), B(u2), C(u1)
     * gives groups u1 [A, C] and u2 [B]; each group writes a name line, its device rows, then a
     * spaceStr row. A device with null endpoint info is skipped, but its owner line is still
     * written.
     */
    private List<List<String>> getDeviceListLines(List<ShareEndpointInfo> deviceList, HashMap<String,String> userInfoMap)
    {
        List<List<String>> result = new ArrayList<>();
        if(deviceList == null){
            return result;
        }
        HashMap<String,List<ShareEndpointInfo>> hashMap = new HashMap<>();
        for (ShareEndpointInfo shareEndpointInfo : deviceList){
            // The first device of an owner creates its list; the put below stores it, and for
            // later devices it just re-stores the same list.
            List<ShareEndpointInfo> shareEndpointInfoList = hashMap.get(shareEndpointInfo.getOwnerUserId());
            if(shareEndpointInfoList == null){
                shareEndpointInfoList = new ArrayList<>();
            }
            shareEndpointInfoList.add(shareEndpointInfo);
            hashMap.put(shareEndpointInfo.getOwnerUserId(),shareEndpointInfoList);
        }
        for(HashMap.Entry<String,List<ShareEndpointInfo>> stringListEntry: hashMap.entrySet()){
            String userId = stringListEntry.getKey();
            List<ShareEndpointInfo> itemList = stringListEntry.getValue();
            String nickName = userInfoMap.get(userId);
            result.add(getUserLine(null,nickName));
            for (ShareEndpointInfo shareEndpointInfo : itemList) {
                BLEndpointInfo endpointInfo = shareEndpointInfo.getEndpointInfo();
                if (endpointInfo == null) {
                    continue;
                }
                result.add(Arrays.asList(endpointInfo.getFriendlyName(), endpointInfo.getMac()));
            }
            result.add(Collections.singletonList(spaceStr));
        }
        return result;
    }

    /**
     * Overload for a family's own endpoints: one name-and-MAC row per device with no grouping; a
     * null list gives no rows.
     */
    private List<List<String>> getDeviceListLines(List<BLEndpointInfo> deviceList)
    {
        List<List<String>> result = new ArrayList<>();
        if(deviceList == null){
            return result;
        }
        for (BLEndpointInfo endpointInfo : deviceList) {
            result.add(Arrays.asList(endpointInfo.getFriendlyName(), endpointInfo.getMac()));
        }
        return result;
    }

    /**
     * Builds a row with up to two cells, the prefixed account then the prefixed name; with both
     * empty the row is empty but still takes one line of height in the image.
     */
    private List<String> getUserLine(String account, String userName) {
        List<String> result = new ArrayList<>();
        if(!TextUtils.isEmpty(account)){
            result.add(accountStr + account);
        }
        if(!TextUtils.isEmpty(userName)){
            result.add(userNameStr + userName);
        }
        return result;
    }

    /**
     * Returns the initial empty result until a generateData call has completed.
     */
    public BLBaseResult getBaseResult() {
        return baseResult;
    }
}
