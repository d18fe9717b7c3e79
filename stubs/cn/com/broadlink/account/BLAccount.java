// Stand-in for the sign-in SDK (BLAccount): accounts, codes and sessions live in the local cloud's account book (localcloud.Accounts); not the vendor's code.
package cn.com.broadlink.account;

import android.text.TextUtils;

import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.result.BLBindInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;

import localcloud.Accounts;
import localcloud.Accounts.Account;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Codes are issued per purpose and account; {@link #issuedCode(String)} hands the last one to a test.
 * Status codes: 0 success, -1000 bad parameter, -1005 no such account, -1006 wrong password,
 * -1008 not signed in, -1009 account exists, -1010 wrong verification code, -1012 not available here.
 */
public class BLAccount {
    static final int OK = 0, ERR_PARAM = -1000, ERR_NO_ACCOUNT = -1005, ERR_PASSWORD = -1006, ERR_SESSION = -1008,
            ERR_EXISTS = -1009, ERR_CODE = -1010, ERR_UNAVAILABLE = -1012;
    /** The purpose of deletion codes, named as the cloud's code check (BLAccountService.checkVerifyCode) names it. */
    private static final String DESTROY_CODE = "destroycode";

    private static final List<BLAccountLoginListener> LISTENERS = new ArrayList<>();
    private static Account sCurrent;
    private static String sCompanyId, sLicenseId;

    public static void init(String companyId, String licenseId) {
        sCompanyId = companyId;
        sLicenseId = licenseId;
    }

    public static synchronized void addLoginListener(BLAccountLoginListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** The last verification code issued for this phone or e-mail (for tests), or null. */
    public static synchronized String issuedCode(String phoneOrEmail) {
        return Accounts.lastCode(phoneOrEmail);
    }

    private static <T extends BLBaseResult> T status(T result, int status, String msg) {
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }

    private static BLBaseResult status(int status, String msg) {
        return status(new BLBaseResult(), status, msg);
    }

    private static synchronized BLBaseResult issue(String purpose, String account) {
        if (TextUtils.isEmpty(account)) {
            return status(ERR_PARAM, "no account");
        }
        Accounts.issueCode(purpose, account);
        return status(OK, "success");
    }

    /** A code is good once, for the purpose it was issued for. */
    private static boolean useCode(String purpose, String account, String code) {
        return Accounts.useCode(purpose, account, code);
    }

    private static BLLoginResult signIn(Account account) {
        String session = Accounts.openSession(account);
        sCurrent = account;
        BLLoginResult result = status(new BLLoginResult(), OK, "success");
        result.setUserid(account.userid);
        result.setLoginsession(session);
        result.setNickname(account.nickname);
        result.setIconpath(account.icon);
        result.setSex(account.sex);
        result.setBirthday(account.birthday);
        result.setPwdflag(account.password != null ? 1 : 0);
        result.setCountrycode(account.countrycode);
        notifyListeners(result);
        return result;
    }

    private static void notifyListeners(BLLoginResult result) {
        for (BLAccountLoginListener listener : new ArrayList<>(LISTENERS)) {
            listener.onLogin(result);
        }
    }

    // ---- codes

    public static BLBaseResult sendRegVCode(String phone, String countrycode) {
        return Accounts.byName(phone) != null ? status(ERR_EXISTS, "account exists") : issue("reg", phone);
    }

    public static BLBaseResult sendRegVCode(String email) {
        return Accounts.byName(email) != null ? status(ERR_EXISTS, "account exists") : issue("reg", email);
    }

    public static BLBaseResult sendFastLoginVCode(String phone, String countrycode) {
        return issue("fast", phone);
    }

    public static BLBaseResult sendFastLoginPasswordVCode(String phone, String countrycode) {
        return sCurrent == null ? status(ERR_SESSION, "not signed in") : issue("fastpwd", phone);
    }

    public static BLBaseResult sendRetrieveVCode(String phoneOrEmail) {
        return Accounts.byName(phoneOrEmail) != null ? issue("retrieve", phoneOrEmail) : status(ERR_NO_ACCOUNT, "no such account");
    }

    public static BLBaseResult sendModifyVCode(String phone, String countrycode) {
        return sCurrent == null ? status(ERR_SESSION, "not signed in") : issue("modify", phone);
    }

    public static BLBaseResult sendModifyVCode(String email) {
        return sCurrent == null ? status(ERR_SESSION, "not signed in") : issue("modify", email);
    }

    public static BLBaseResult sendDestroyCode(String account, String countrycode) {
        return sCurrent == null ? status(ERR_SESSION, "not signed in") : issue(DESTROY_CODE, account);
    }

    // ---- sign-up and sign-in

    public static synchronized BLLoginResult regist(BLRegistParam param, File icon) {
        String name = param.getPhoneOrEmail();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(param.getPassword())) {
            return status(new BLLoginResult(), ERR_PARAM, "account and password needed");
        }
        if (Accounts.byName(name) != null) {
            return status(new BLLoginResult(), ERR_EXISTS, "account exists");
        }
        if (!useCode("reg", name, param.getCode())) {
            return status(new BLLoginResult(), ERR_CODE, "wrong verification code");
        }
        Account account = Accounts.register(name, param.getCountrycode(), param.getPassword());
        if (account == null) {
            return status(new BLLoginResult(), ERR_EXISTS, "account exists");
        }
        if (!TextUtils.isEmpty(param.getNickname())) {
            account.nickname = param.getNickname();
        }
        account.sex = param.getSex();
        account.birthday = param.getBirthday();
        account.icon = icon == null ? null : icon.getAbsolutePath();
        return signIn(account);
    }

    public static synchronized BLLoginResult login(String phoneOrEmail, String password) {
        Account account = Accounts.byName(phoneOrEmail);
        if (account == null) {
            return status(new BLLoginResult(), ERR_NO_ACCOUNT, "no such account");
        }
        if (account.password == null || !account.password.equals(password)) {
            return status(new BLLoginResult(), ERR_PASSWORD, "wrong password");
        }
        return signIn(account);
    }

    /** Signs up the phone on its first use. */
    public static synchronized BLLoginResult fastLogin(String phone, String countrycode, String code) {
        if (TextUtils.isEmpty(phone) || !useCode("fast", phone, code)) {
            return status(new BLLoginResult(), ERR_CODE, "wrong verification code");
        }
        Account account = Accounts.byName(phone);
        return signIn(account != null ? account : Accounts.register(phone, countrycode, null));
    }

    /**
     * Every argument is ignored and the result is always ERR_UNAVAILABLE, so no third-party
     * sign-in happens in this stub, whereas the SDK's method signs in through the cloud with the
     * given third-party token.
     */
    public static BLLoginResult oauthLogin(String type, String id, String token, String accesstoken, String nickname, String iconUrl) {
        return status(new BLLoginResult(), ERR_UNAVAILABLE, "third-party sign-in is not available");
    }

    /** Restores a session this run issued; any other result (e.g. an empty one) signs out. */
    public static synchronized void localLogin(BLLoginResult loginResult) {
        String userid = loginResult == null ? null : Accounts.userOfSession(loginResult.getUserid(), loginResult.getLoginsession());
        sCurrent = Accounts.byId(userid);
        notifyListeners(loginResult);
    }

    // ---- the signed-in account

    public static synchronized BLBaseResult checkUserPassword(String password) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        return password != null && password.equals(sCurrent.password) ? status(OK, "success") : status(ERR_PASSWORD, "wrong password");
    }

    public static synchronized BLGetUserInfoResult getUserInfo(List<String> userids) {
        if (sCurrent == null) {
            return status(new BLGetUserInfoResult(), ERR_SESSION, "not signed in");
        }
        BLGetUserInfoResult result = status(new BLGetUserInfoResult(), OK, "success");
        for (String userid : userids) {
            Account account = Accounts.byId(userid);
            if (account != null) {
                BLGetUserInfoResult.UserInfo info = new BLGetUserInfoResult.UserInfo();
                info.setUserid(account.userid);
                info.setNickname(account.nickname);
                info.setIcon(account.icon);
                result.getInfo().add(info);
            }
        }
        return result;
    }

    public static synchronized BLGetUserPhoneAndEmailResult getUserPhoneAndEmail() {
        if (sCurrent == null) {
            return status(new BLGetUserPhoneAndEmailResult(), ERR_SESSION, "not signed in");
        }
        BLGetUserPhoneAndEmailResult result = status(new BLGetUserPhoneAndEmailResult(), OK, "success");
        result.setPhone(sCurrent.phone);
        result.setEmail(sCurrent.email);
        return result;
    }

    public static synchronized BLBaseResult modifyUserNickname(String nickname) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        if (TextUtils.isEmpty(nickname)) {
            return status(ERR_PARAM, "empty nickname");
        }
        sCurrent.nickname = nickname;
        return status(OK, "success");
    }

    public static synchronized BLBaseResult modifyUserGenderBirthday(String gender, String birthday) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        sCurrent.sex = gender;
        sCurrent.birthday = birthday;
        return status(OK, "success");
    }

    public static synchronized BLModifyUserIconResult modifyUserIcon(File icon) {
        if (sCurrent == null) {
            return status(new BLModifyUserIconResult(), ERR_SESSION, "not signed in");
        }
        if (icon == null || !icon.isFile()) {
            return status(new BLModifyUserIconResult(), ERR_PARAM, "no picture");
        }
        sCurrent.icon = icon.getAbsolutePath();
        BLModifyUserIconResult result = status(new BLModifyUserIconResult(), OK, "success");
        result.setIcon(sCurrent.icon);
        return result;
    }

    public static synchronized BLBaseResult modifyPassword(String oldPassword, String newPassword) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        if (oldPassword == null || !oldPassword.equals(sCurrent.password)) {
            return status(ERR_PASSWORD, "wrong password");
        }
        if (TextUtils.isEmpty(newPassword)) {
            return status(ERR_PARAM, "empty password");
        }
        sCurrent.password = newPassword;
        return status(OK, "success");
    }

    public static synchronized BLBaseResult setFastLoginPassword(String phone, String countrycode, String code, String password) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        if (!useCode("fastpwd", phone, code)) {
            return status(ERR_CODE, "wrong verification code");
        }
        if (TextUtils.isEmpty(password)) {
            return status(ERR_PARAM, "empty password");
        }
        sCurrent.password = password;
        return status(OK, "success");
    }

    public static synchronized BLBaseResult retrievePassword(String phoneOrEmail, String code, String newPassword) {
        Account account = Accounts.byName(phoneOrEmail);
        if (account == null) {
            return status(ERR_NO_ACCOUNT, "no such account");
        }
        if (!useCode("retrieve", phoneOrEmail, code)) {
            return status(ERR_CODE, "wrong verification code");
        }
        if (TextUtils.isEmpty(newPassword)) {
            return status(ERR_PARAM, "empty password");
        }
        account.password = newPassword;
        return status(OK, "success");
    }

    public static synchronized BLBaseResult modifyPhone(String phone, String countrycode, String code, String password, String newPassword) {
        return modifyLogin(phone, countrycode, code, password);
    }

    public static synchronized BLBaseResult modifyEmail(String email, String code, String password, String newPassword) {
        return modifyLogin(email, null, code, password);
    }

    private static BLBaseResult modifyLogin(String name, String countrycode, String code, String password) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        if (TextUtils.isEmpty(name)) {
            return status(ERR_PARAM, "no phone or e-mail");
        }
        if (Accounts.byName(name) != null) {
            return status(ERR_EXISTS, "account exists");
        }
        if (!useCode("modify", name, code)) {
            return status(ERR_CODE, "wrong verification code");
        }
        if (sCurrent.password != null && !sCurrent.password.equals(password)) {
            return status(ERR_PASSWORD, "wrong password");
        }
        return Accounts.rename(sCurrent, name, countrycode) ? status(OK, "success") : status(ERR_EXISTS, "account exists");
    }

    public static synchronized BLBaseResult destroyAccount(String name, String countrycode, String code) {
        if (sCurrent == null) {
            return status(ERR_SESSION, "not signed in");
        }
        if (Accounts.byName(name) != sCurrent) {
            return status(ERR_PARAM, "not the signed-in account");
        }
        if (!useCode(DESTROY_CODE, name, code)) {
            return status(ERR_CODE, "wrong verification code");
        }
        Accounts.remove(sCurrent);
        sCurrent = null;
        return status(OK, "success");
    }

    /**
     * Once signed in, this always reports success with no bindings, since no third-party account
     * is ever bound here; the SDK's method instead asks the cloud for the account's actual
     * bindings.
     */
    public static synchronized BLBindInfoResult queryOauthBindInfo() {
        return sCurrent == null ? status(new BLBindInfoResult(), ERR_SESSION, "not signed in")
                : status(new BLBindInfoResult(), OK, "success");
    }

    public static synchronized BLBaseResult unbindOauthAccount(String type, String account, String param) {
        return sCurrent == null ? status(ERR_SESSION, "not signed in") : status(ERR_PARAM, "no such binding");
    }
}
