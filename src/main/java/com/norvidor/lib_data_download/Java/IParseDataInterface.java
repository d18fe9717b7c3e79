/*
 * Builds output T from family records P and shared devices V; initStrs sets the labels the output
 * uses and is called before generateData.
 */
package com.norvidor.lib_data_download.Java;

interface IParseDataInterface<T,P,V>  {
    void initStrs(String accountStr, String userNameStr, String deviceListStr, String deviceNameStr, String shareDeviceInfoStr);
    T generateData(P familyAllInfoList, V sharedDeviceList);
}
