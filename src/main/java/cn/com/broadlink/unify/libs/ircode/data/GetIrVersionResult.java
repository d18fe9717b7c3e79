package cn.com.broadlink.unify.libs.ircode.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/**
 * Version of the IR code library and the match tree tag used for a country.
 */
public class GetIrVersionResult extends BaseResult {

    private String version;

    private String locatetag;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLocatetag() {
        return locatetag;
    }

    public void setLocatetag(String locatetag) {
        this.locatetag = locatetag;
    }
}
