// Stand-in for the sign-in SDK's third-party binding result; not the vendor's code.
package cn.com.broadlink.account.result;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLBindInfoResult extends BLBaseResult {
    private List<String> bindinfos = new ArrayList<>();

    public List<String> getBindinfos() { return bindinfos; }
    public void setBindinfos(List<String> bindinfos) { this.bindinfos = bindinfos; }
}
