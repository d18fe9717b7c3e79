/*
 * Turns failed request results into user-facing error text. Both result types follow the same
 * path: a null result gives the network failure message. Otherwise the status code is mapped to a
 * string resource named common_error plus the code, with a minus sign written as an underscore.
 * Texts come from BLMultiResourceFactory, and the errorMsgShow variants show the result as a
 * toast. Each result-based call first logs its input as JSON.
 */
package cn.com.broadlink.unify.common;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.Philips.coolhome.R;
import com.alibaba.fastjson.JSON;

public class BLHttpErrCodeMsgUtils {

    private static final String TAG = "BLHttpErrCodeMsgUtils";

    public static String errorMsg(BaseResult baseResult) {
        // The log line serializes the whole result with fastjson before any mapping.
        BLLogUtils.d(TAG, "errorMsg baseResult: " + (baseResult == null ? "null" : JSON.toJSONString(baseResult)));

        if (baseResult == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        } else {
            return errorMsg(baseResult.getStatus());
        }
    }

    /**
     * Goes through errorMsg(BaseResult), which puts the status code in front of a found text.
     */
    public static void errorMsgShow(BaseResult baseResult) {
        BLToastUtils.show(errorMsg(baseResult));
    }

    public static void errorMsgShow(BLBaseResult blBaseResult) {
        BLToastUtils.show(errorMsg(blBaseResult));
    }

    public static String errorMsg(BLBaseResult blBaseResult) {
        BLLogUtils.d(TAG, "errorMsg BLBaseResult: " + (blBaseResult == null ? "null" : JSON.toJSONString(blBaseResult)));

        if (blBaseResult == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        } else {
            return errorMsg(blBaseResult.getStatus());
        }
    }


    public static String errorMsg(BaseResult baseResult, boolean showErrorCode) {
        BLLogUtils.d(TAG, "errorMsg baseResult: "
                + (baseResult == null ? "null" : JSON.toJSONString(baseResult))
                + "  showErrorCode: "
                + showErrorCode);

        if (baseResult == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        } else {
            return errorMsg(baseResult.getStatus(), showErrorCode);
        }
    }

    public static String errorMsg(BLBaseResult blBaseResult, boolean showErrorCode) {
        BLLogUtils.d(TAG, "errorMsg BLBaseResult: "
                + (blBaseResult == null ? "null" : JSON.toJSONString(blBaseResult))
                + "  showErrorCode: "
                + showErrorCode);

        if (blBaseResult == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        } else {
            return errorMsg(blBaseResult.getStatus(), showErrorCode);
        }
    }

    /**
     * Shows the code: for example, status -1005 with a resource common_error_1005 gives "-1005:"
     * followed by that text.
     */
    public static String errorMsg(int status) {
        return errorMsg(status, true);
    }

    /**
     * As errorMsg(int), but a found text comes without its "-1005:" prefix unless showErrorCode.
     */
    private static String errorMsg(int status, boolean showErrorCode) {
        // Status 0 yields null rather than a message, so callers get no text for it.
        if (status == 0) {
            return null;
        }
        // For example, -1005 becomes "common_error_1005" and 3001 becomes "common_error3001"; the
        // name is resolved at run time with getIdentifier in the app's own package.
        String key = "common_error" + String.valueOf(status).replace("-", "_");
        int id = BLAppUtils.getApp().getResources().getIdentifier(key, "string", BLAppUtils.getApp().getPackageName());
        String error = BLMultiResourceFactory.text(id);
        if (!TextUtils.isEmpty(error)) {
            return showErrorCode ? status + ":" + error : error;
        }

        // When the looked-up text is empty, the bare code is returned, for example "-1005".
        return String.valueOf(status);
    }

}
