package cn.com.broadlink.unify.libs.data_logic.device.data.control;

import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

/**
 * Body of a cloud control request: one directive made of header, endpoint and the control
 * payload (the same params a local control would send).
 */
public class ParamDeviceControlDirective {

    private Directive directive;

    public Directive getDirective() {
        return directive;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    public static class Directive {

        private DirectiveHeader header;

        private DirectiveEndpoint endpoint;

        private BLStdControlParam payload;

        public DirectiveHeader getHeader() {
            return header;
        }

        public void setHeader(DirectiveHeader header) {
            this.header = header;
        }

        public DirectiveEndpoint getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(DirectiveEndpoint endpoint) {
            this.endpoint = endpoint;
        }

        public BLStdControlParam getPayload() {
            return payload;
        }

        public void setPayload(BLStdControlParam payload) {
            this.payload = payload;
        }
    }
}
