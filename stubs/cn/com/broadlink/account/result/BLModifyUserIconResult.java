// Stand-in for the sign-in SDK's icon upload result; not the vendor's code.
package cn.com.broadlink.account.result;

import cn.com.broadlink.base.BLBaseResult;

public class BLModifyUserIconResult extends BLBaseResult {
    private String icon;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
