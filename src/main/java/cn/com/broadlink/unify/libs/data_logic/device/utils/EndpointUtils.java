/*
 * Converts between the SDK device object BLDNADevice and the stored BLEndpointInfo record, and
 * holds string helpers for MAC addresses, product ids and Base64 text. Fields that have no column
 * of their own in BLEndpointInfo travel in a JSON cookie that device2EndpointInfo Base64-encodes
 * and endpointInfo2Device decodes, so the key names in both methods must stay in step.
 * handleProductInfo chains the Rx helpers: it blocks on queryType to read the device's type over
 * the SDK, writes that type into the product's extern JSON, and for one type uploads a bundled
 * asset icon through uploadEndpointIcon. All members are static and share no state.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.util.Base64;
import android.util.Pair;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataUploadFile;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamUploadFile;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointUtils {

    /**
     * Copies the id, gateway id, name, MAC and product id into their own fields and packs the
     * remaining device fields into a JSON object, which is stored as Base64 in the cookie. The
     * profile is added as a fastjson string only when it is non-null. A JSONException is printed,
     * and the cookie keeps whatever keys were already put.
     */
    public static BLEndpointInfo device2EndpointInfo(BLDNADevice device, BLProductProfileInfo blProductProfileInfo) {
        BLEndpointInfo blEndpointInfo = new BLEndpointInfo();
        blEndpointInfo.setEndpointId(device.getDid());
        blEndpointInfo.setGatewayId(device.getpDid());
        blEndpointInfo.setFriendlyName(device.getName());
        blEndpointInfo.setMac(device.getMac());
        blEndpointInfo.setProductId(device.getPid());
        JSONObject cookie = new JSONObject();
        try {
            cookie.put("password", device.getPassword());
            cookie.put("devtype", device.getType());
            cookie.put("devname", device.getName());
            cookie.put("lock", device.isLock());
            cookie.put("aeskey", device.getKey());
            cookie.put("terminalid", device.getId());
            cookie.put("extend", device.getExtend());
            if (blProductProfileInfo != null) {
                cookie.put("profile", JSON.toJSONString(blProductProfileInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        blEndpointInfo.setCookie(EndpointUtils.getBase64(cookie.toString()));
        return blEndpointInfo;
    }

    /**
     * Takes the twelve characters at indexes 20 to 31 of the did and colon-formats them; a did
     * ending in a1b2c3d4e5f6 gives a1:b2:c3:d4:e5:f6. A did shorter than 32 characters throws
     * StringIndexOutOfBoundsException, and a null did throws NullPointerException.
     */
    public static String did2mac(String did) {
        return macFormat(did.substring(20, 32));
    }


    /**
     * Rebuilds an SDK device from a stored record, as the inverse of device2EndpointInfo. Any
     * exception while decoding the cookie or copying group members is printed, and the device is
     * returned as filled so far, so callers may get a device with only the plain fields set.
     */
    public static BLDNADevice endpointInfo2Device(BLEndpointInfo blEndpointInfo) {
        BLDNADevice blDevice = new BLDNADevice();
        // This placeholder id stays only when the record has no cookie; otherwise terminalid from
        // the cookie overwrites it.
        blDevice.setId(1);
        blDevice.setDid(blEndpointInfo.getEndpointId());
        blDevice.setpDid(blEndpointInfo.getGatewayId());
        blDevice.setName(blEndpointInfo.getFriendlyName());
        blDevice.setMac(blEndpointInfo.getMac());
        blDevice.setPid(blEndpointInfo.getProductId());
        blDevice.setDeviceFlag(blEndpointInfo.getDevicetypeFlag());
        blDevice.setDevSession(blEndpointInfo.getDevSession());
        try {
            if (blEndpointInfo.getCookie() != null) {

                // The cookie is Base64 UTF-8 JSON; a value that does not parse as JSON throws and
                // skips the rest of the try block, including the group members.
                JSONObject cookie = new JSONObject(EndpointUtils.getFromBase64(blEndpointInfo.getCookie()));

                // The opt getters fall back to 0, an empty string or false for absent keys, and
                // devname here replaces the name taken from the friendly name above.
                blDevice.setPassword(cookie.optInt("password"));
                blDevice.setType(cookie.optInt("devtype"));
                blDevice.setName(cookie.optString("devname"));
                blDevice.setLock(cookie.optBoolean("lock"));
                blDevice.setKey(cookie.optString("aeskey"));
                blDevice.setId(cookie.optInt("terminalid"));
                blDevice.setExtend(cookie.optString("extend"));
            }

            // Appends the endpoint id of each group member to the device's contained list, and
            // creates that list first if the device has none.
            if (blEndpointInfo.getGroupdevice() != null) {
                if (blDevice.getContainDevices() == null) {
                    blDevice.setContainDevices(new ArrayList<String>());
                }
                for (BLGroupItemInfo endpoint : blEndpointInfo.getGroupdevice()) {
                    blDevice.getContainDevices().add(endpoint.getEndpointId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blDevice;
    }

    /**
     * Encodes the UTF-8 bytes as Base64 with NO_WRAP, so the result is a single line; null input
     * gives an empty string.
     */
    public static String getBase64(String str) {
        if (str != null) {
            try {
                return new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns the type_hex string from a profile JSON. Every exception is swallowed, including the
     * cast, so the result is an empty string when the profile is null, is not JSON, lacks the key
     * or holds a non-string there.
     */
    public static String getDeviceType(String profile) {
        String deviceType = "";
        try {
            JSONObject json = new JSONObject(profile);
            return (String) json.get("type_hex");
        } catch (Exception e) {

        }
        return deviceType;
    }

    /**
     * Inverse of getBase64: decodes NO_WRAP Base64 and reads the bytes as UTF-8, and returns an
     * empty string for null. Malformed Base64 is not caught here and reaches the caller.
     */
    public static String getFromBase64(String str) {
        if (str != null) {
            try {
                return new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Appends the profile's type_hex to the pid when there is one; pid abc with profile
     * {"type_hex":"0x10"} gives abc_0x10. A profile without the key returns the pid unchanged.
     */
    public static String getPidWithType(final String pid, String profile) {
        String res = pid;
        String deviceType = EndpointUtils.getDeviceType(profile);
        if (!deviceType.isEmpty()) {
            res = pid + "_" + deviceType;
        }
        return res;
    }


    /**
     * The callable blocks on the subscribing thread, and queryType sleeps between retries, so this
     * Single belongs on a background scheduler. Every failure path returns null from the callable
     * in place of the product info.
     */
    public static Single<ProductInfo> handleProductInfo(final String deviceId, final ProductInfo productInfo) {
        return Single.fromCallable(new Callable<ProductInfo>() {
            @Override
            public ProductInfo call() {
                BLLogUtils.d("Query Type");
                // Passing true lets the query try up to 15 times.
                Pair<Integer, String> response = queryType(deviceId, true).blockingGet();
                if (response == null) {
                    return null;
                }
                try {
                    // Stores the integer and hex forms of the type as a JSON string in extern,
                    // which replaces any previous value.
                    JSONObject extern = new JSONObject();
                    extern.put("type_int", response.first);
                    extern.put("type_hex", response.second);
                    productInfo.setExtern(extern.toString());
                } catch (Exception e) {
                    return null;
                }
                // Only this type hex triggers the icon upload; for any other type the product is
                // returned with just extern set. A missing or failed upload makes the whole result
                // null.
                if (response.second.equals("0x1200")) {
                    Observable<BaseDataResult<DataUploadFile>> observable = EndpointUtils.uploadEndpointIcon("icon/0x1200.png");
                    if (observable == null) {
                        return null;
                    }
                    // blockingFirst waits for the first upload response, and the same uploaded
                    // file path becomes both the icon and the shortcut icon.
                    BaseDataResult<DataUploadFile> dataResult = observable.blockingFirst();
                    if (dataResult != null && dataResult.isSuccess()) {
                        productInfo.setIcon(dataResult.dataInfo(DataUploadFile.class).getFilepath());
                        productInfo.setShortcuticon(dataResult.dataInfo(DataUploadFile.class).getFilepath());
                    } else {
                        return null;
                    }
                }
                return productInfo;
            }
        });
    }

    /**
     * Inserts colons from the highest index down so that earlier inserts do not shift later
     * positions; a1b2c3d4e5f6 becomes a1:b2:c3:d4:e5:f6. Any length other than 12 gives an empty
     * string.
     */
    public static String macFormat(String macAddress) {
        if (macAddress.length() == 12) {
            StringBuffer buffer = new StringBuffer(macAddress);
            buffer.insert(10, ':');
            buffer.insert(8, ':');
            buffer.insert(6, ':');
            buffer.insert(4, ':');
            buffer.insert(2, ':');
            return buffer.toString();
        } else {
            return "";
        }
    }

    /**
     * Strips every colon, the reverse of macFormat; null passes through as null.
     */
    public static String macUnformat(String mac) {
        if (mac != null) {
            return mac.replaceAll(":", "");
        }
        return null;
    }

    /**
     * Passes the six characters at indexes 24 to 29 of the pid to BLConvertUtils.hexto10. A pid
     * shorter than 30 characters throws StringIndexOutOfBoundsException.
     */
    public static long pid2type(String pid) {
        return BLConvertUtils.hexto10(pid.substring(24, 30));
    }

    /**
     * Sends a get command with an empty parameter list to the device through
     * BLEndpointSDKHelper.dnaCtrl and reads flp_type from the reply. The result pairs that integer
     * with its hex text prefixed by 0x. The callable returns null when no attempt succeeds or when
     * anything throws.
     */
    public static Single<Pair<Integer, String>> queryType(final String deviceId, final boolean preCheckSupport) {
        return Single.fromCallable(new Callable<Pair<Integer, String>>() {
            @Override
            public Pair<Integer, String> call() {
                try {
                    BLStdControlParam stdControlParam = new BLStdControlParam();
                    stdControlParam.setParams(new ArrayList<>());
                    stdControlParam.setAct("get");
                    BLStdControlResult stdControlResult = null;
                    // With preCheckSupport the loop makes up to 15 attempts, otherwise one. Each
                    // failed attempt sleeps 1500 ms, the last one included, so a device that never
                    // answers costs 15 × 1.5 s = 22.5 s of sleep alone.
                    int retryCount = preCheckSupport ? 15 : 1;
                    while ((stdControlResult == null || !stdControlResult.succeed()) && retryCount > 0) {
                        stdControlResult = BLEndpointSDKHelper.dnaCtrl(deviceId, null, stdControlParam);
                        BLLogUtils.d("opensdk", "checkHpVersion result -> " + JSON.toJSONString(stdControlResult));
                        if (stdControlResult != null && stdControlResult.succeed()) {
                            break;
                        }
                        retryCount--;
                        Thread.sleep(1500);
                    }
                    if (stdControlResult != null && stdControlResult.succeed()) {
                        // The cast expects flp_type to be an Integer; any other type throws
                        // ClassCastException, which is caught below and turned into null.
                        Integer type = (Integer) EndpointControlDataUtils.checkOutItfValue(stdControlResult.getData(), "flp_type");
                        String typeHex = "0x" + BLConvertUtils.ten2HexString(type);
                        return new Pair<>(type, typeHex);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                }
                return null;
            }
        });
    }

    /**
     * Does a case-insensitive match against two fixed product ids. Any other pid returns false,
     * and a null pid throws NullPointerException.
     */
    public static boolean shouldQueryType(String pid) {
        return pid.equalsIgnoreCase("000000000000000000000000d2ac0000")
                || pid.equalsIgnoreCase("00000000000000000000000014ae0000");
    }

    /**
     * Puts the converted type right after 24 zeros, pads with zeros and cuts the result to 32
     * characters, so only the first eight characters of the conversion survive. A four-character
     * conversion lands at indexes 24 to 27, with zeros at 28 to 31.
     */
    public static String type2pid(long type) {
        String pid = "000000000000000000000000";
        pid += BLConvertUtils.tenTo16_2(type);
        pid += "000000000000000000000000";
        return pid.substring(0, 32);
    }

    /**
     * Reads a whole asset into memory and posts it as a multipart part named file, with the asset
     * path as the file name, plus a text/plain JSON description whose mtag is file_familyicon.
     * Returns the upload Observable unsubscribed, or null when the asset cannot be opened or
     * anything else throws.
     */
    public static Observable<BaseDataResult<DataUploadFile>> uploadEndpointIcon(String assetPath) {
        InputStream stream;
        try {
            stream = BLAppUtils.getApp().getAssets().open(assetPath);
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", assetPath, RequestBody.create(MediaType.parse("application/otcet-stream"), buffer));
            ParamUploadFile paramUploadFile = new ParamUploadFile();
            paramUploadFile.setMtag("file_familyicon");
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(paramUploadFile));
            return AppCommonService.Creater.newService().uploadFile(part, description);
        } catch (Exception e) {
        }
        return null;
    }

}
