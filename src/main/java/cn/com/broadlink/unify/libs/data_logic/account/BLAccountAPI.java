/*
 * Initializes the account library with the SDK's company and license ids, then registers the SDK
 * controller's and the IR code library's login listeners with it, so both are told about account
 * logins.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.ircode.BLIRCode;
import cn.com.broadlink.sdk.BLLet;

public class BLAccountAPI {

    private BLAccountAPI() {
    }

    public static void init() {
        //初始化账号库
        BLAccount.init(BLLet.getCompanyid(), BLLet.getLicenseId());
        //添加LetAPI登录监听
        BLAccount.addLoginListener(BLLet.Controller.getLoginListener());
        //添加IRCodeAPI登录监听
        BLAccount.addLoginListener(BLIRCode.getLoginListener());
    }
}
