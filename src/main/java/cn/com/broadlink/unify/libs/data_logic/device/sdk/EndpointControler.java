/*
 * Builds a key-value control directive for a stored endpoint and sends it to the cloud control
 * service. execute looks up the endpoint by id and turns its record into a DirectiveEndpoint that
 * carries the device identity and key. It then adds a header from directiveHeader and wraps the
 * caller's control parameters as the payload. When the endpoint names a gateway, the cookie's
 * device fields come from the gateway's record, while the paired info keeps the endpoint's own
 * did, pid and mac. The class is a lazily created singleton with no other state.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveDevice;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointService;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

public class EndpointControler {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static EndpointControler mInstance;

    private EndpointControler() {
    }

    public static EndpointControler getInstance() {
        if (mInstance == null) {
            synchronized (EndpointControler.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mInstance == null) {
                    mInstance = new EndpointControler();
                }
            }
        }
        return mInstance;
    }

    /**
     * If the database lookup yields null, the overload below returns null too, so callers must
     * handle a null endpoint.
     */
    public DirectiveEndpoint directiveEndpoint(final String endpointId) {
        DBEndpointHelper dbEndpointHelper = new DBEndpointHelper(
                AppDBHelper.class);
        BLEndpointInfo endpointInfo = dbEndpointHelper
                .endpointInfo(endpointId);
        return directiveEndpoint(endpointInfo);
    }

    public DirectiveHeader directiveHeader() {
        // One timestamp string is used as both the timestamp and the message id, so the two fields
        // always match within a header.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        DirectiveHeader header = new DirectiveHeader();
        header.setNamespace("DNA.KeyValueControl");
        header.setName("KeyValueControl");
        header.setTimstamp(timestamp);
        header.setSenderId("sdk");
        header.setInterfaceVersion("2");
        header.setMessageId(timestamp);
        return header;
    }

    /**
     * Returns the service's first response. It returns null when the endpoint cannot be built or
     * when all three attempts throw. The calling thread blocks while it waits.
     */
    public BaseDataResult execute(final String endpointId, BLStdControlParam blStdControlParam) {
        DirectiveEndpoint directiveEndpoint = directiveEndpoint(endpointId);
        if (directiveEndpoint != null) {
            ParamDeviceControlDirective.Directive directive = new ParamDeviceControlDirective.Directive();
            directive.setEndpoint(directiveEndpoint);
            directive.setHeader(directiveHeader());
            directive.setPayload(blStdControlParam);
            ParamDeviceControlDirective paramDeviceControlDirective = new ParamDeviceControlDirective();
            paramDeviceControlDirective.setDirective(directive);
            // Allows up to three attempts. Any exception from creating the service, calling it or
            // waiting in blockingFirst uses up one try. The first value returned ends the loop,
            // and a third failure falls through to null.
            int i = 0;
            while(i < 3) {
                try {
                    return IEndpointService.Creater
                            .newService(Boolean.FALSE)
                            .dnaControl(BLLet.getLicense(), paramDeviceControlDirective)
                            .blockingFirst();
                } catch (Exception e) {
                    i++;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null record, and also when the record names a gateway whose own record is
     * not found.
     */
    public DirectiveEndpoint directiveEndpoint(BLEndpointInfo endpointInfo) {
        DirectiveEndpoint directiveEndpoint = null;
        if (endpointInfo != null) {
            BLDNADevice blDnaDevice = EndpointUtils.endpointInfo2Device(endpointInfo);
            DirectiveDevice device = new DirectiveDevice();
            device.setDid(blDnaDevice.getDid());
            device.setPid(blDnaDevice.getPid());
            device.setMac(blDnaDevice.getMac());
            device.setId(blDnaDevice.getId());
            device.setAeskey(blDnaDevice.getKey());
            device.setDevSession(blDnaDevice.getDevSession());

            // In the gateway case, did, pid, mac, id and AES key are replaced with the gateway's
            // values. devSession is not overwritten, so it keeps the endpoint's own value.
            if (!TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                DBEndpointHelper dbEndpointHelper = new DBEndpointHelper(AppDBHelper.class);
                BLEndpointInfo gatewayEndpoint = dbEndpointHelper.endpointInfo(endpointInfo.getGatewayId());
                if (gatewayEndpoint == null) {
                    return null;
                }

                // Sub-devices are controlled through their gateway
                BLDNADevice gatewayDevice = EndpointUtils.endpointInfo2Device(gatewayEndpoint);
                device.setDid(gatewayDevice.getDid());
                device.setPid(gatewayDevice.getPid());
                device.setMac(gatewayDevice.getMac());
                device.setId(gatewayDevice.getId());
                device.setAeskey(gatewayDevice.getKey());
            }
            DirectiveEndpoint.CookieInfo cookieInfo = new DirectiveEndpoint.CookieInfo();
            cookieInfo.setDevice(device);
            DirectiveEndpoint.PairedInfo pairedInfo = new DirectiveEndpoint.PairedInfo();
            // Paired info always takes the endpoint's own identity, even when the cookie's device
            // holds the gateway's, so the sub-device stays distinguishable from its gateway.
            pairedInfo.setDid(blDnaDevice.getDid());
            pairedInfo.setPid(blDnaDevice.getPid());
            pairedInfo.setMac(blDnaDevice.getMac());
            pairedInfo.setCookieInfo(cookieInfo);
            directiveEndpoint = new DirectiveEndpoint();
            directiveEndpoint.setEndpointId(endpointInfo.getEndpointId());
            directiveEndpoint.setDevicePairedInfo(pairedInfo);
        }
        return directiveEndpoint;
    }
}
