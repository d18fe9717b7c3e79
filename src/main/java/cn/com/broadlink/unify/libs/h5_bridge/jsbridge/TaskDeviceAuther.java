/*
 * Sends an authorisation command to the page's device through BLLet.Controller.dnaControl and
 * passes the raw reply string to the Cordova callback. Both public methods funnel into send. send
 * picks the gateway as the addressed device when there is one and runs the call on the io
 * scheduler. It then delivers success, or the throwable's text as an error, on the main thread.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.apache.cordova.CallbackContext;

/**
 * Asks the device of the page to grant (or check) a third-party authorisation, and hands the
 * device's reply to the page.
 */
public class TaskDeviceAuther {

    private static final String CMD_AUTH = "dev_auth";
    private static final String CMD_AUTH_CHECK = "dev_auth_check";

    public void deviceAuth(BLEndpointInfo endpointInfo, String param, CallbackContext callbackContext) {
        send(endpointInfo, param, CMD_AUTH, callbackContext);
    }

    public void deviceAuthCheck(BLEndpointInfo endpointInfo, String ticket, CallbackContext callbackContext) {
        // A ticket abc is sent as the data {"ticket":"abc"} together with the dev_auth_check
        // command.
        send(endpointInfo, "{\"ticket\":\"" + ticket + "\"}", CMD_AUTH_CHECK, callbackContext);
    }

    private void send(final BLEndpointInfo endpointInfo, final String data, final String command, final CallbackContext callbackContext) {
        if (endpointInfo == null) {
            callbackContext.error("no device");
            return;
        }
        // With a gateway id, the gateway is addressed and the endpoint becomes the sub-device. For
        // example, gateway G and endpoint E give did G and subDid E. No gateway (null or empty)
        // gives did E and subDid null.
        final String did = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId();
        final String subDid = TextUtils.isEmpty(endpointInfo.getGatewayId()) ? null : endpointInfo.getEndpointId();
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return BLLet.Controller.dnaControl(did, subDid, data, command, null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        callbackContext.success(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callbackContext.error(throwable.toString());
                    }
                });
    }
}
