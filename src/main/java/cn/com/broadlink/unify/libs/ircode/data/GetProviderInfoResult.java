/*
 * Carries the cloud's reply to both BLIRCodeManager.getProviderInfo(providerId) and
 * getProviderList(country, province, city). Which of the two fields a caller reads depends on
 * which request it made, and the other field may be null.
 */
package cn.com.broadlink.unify.libs.ircode.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One TV carrier (respbody) or, for a region query, the carriers of that region (providers).
 */
public class GetProviderInfoResult extends BaseResult {

    private ProviderInfo respbody;

    private List<ProviderInfo> providers;

    public ProviderInfo getRespbody() {
        return respbody;
    }

    public void setRespbody(ProviderInfo respbody) {
        this.respbody = respbody;
    }

    public List<ProviderInfo> getProviders() {
        return providers;
    }

    public void setProviders(List<ProviderInfo> providers) {
        this.providers = providers;
    }

    /**
     * A carrier's numeric id, the same value getProviderInfo takes, and its display name. It is
     * Serializable, so a chosen carrier can be passed along with Java serialization.
     */
    public static class ProviderInfo implements Serializable {

        private int providerid;

        private String provider;

        public int getProviderid() {
            return providerid;
        }

        public void setProviderid(int providerid) {
            this.providerid = providerid;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }
    }
}
