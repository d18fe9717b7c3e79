/*
 * Wraps the account library and two account cloud endpoints, keeping a local cache of the
 * logged-in user in step with them. Most operations return a cold Observable built with
 * fromCallable, so the library call runs only when subscribed and on the subscriber's scheduler;
 * the two checks instead post an AES-encrypted, signed JSON body and block until the reply
 * arrives. Login, fast login, OAuth login and registration all pass their result to
 * saveLoginResult, which fills the cache only on success. localLogin later restores the library
 * session from that cache, and profile edits write the cache only after the library reports
 * success.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import android.text.TextUtils;
import android.util.Log;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.result.BLBindInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.unify.libs.data_logic.account.data.ParamCheckVerifyCode;
import cn.com.broadlink.unify.libs.data_logic.account.data.ParamLogin;
import cn.com.broadlink.unify.libs.data_logic.common.AppCloudService;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class BLAccountService {

    /**
     * Shared user cache: written by saveLoginResult and the profile setters, read by localLogin,
     * and handed off to its own loginOut.
     */
    private BLAccountCacheHelper mBLAccountManager = BLAccountCacheHelper.userInfo();

    /**
     * Both URL templates take the host through %s: accountExist takes it from its argument,
     * checkVerifyCode from AppServiceFactory.HSOT.
     */
    private static final String LOGIN_URL              = "https://%s/account/login";
    /**
     * Salt appended to the plain JSON body before MD5 to form the token header.
     */
    private static final String ACCOUNT_BODY_ENCRYPT   = "YOUR_ACCOUNT_BODY_KEY";
    /**
     * Salt appended to the timestamp before MD5; that digest is parsed into the AES key for the
     * body.
     */
    private static final String ACCOUNT_TOKEN_ENCRYPT  = "YOUR_ACCOUNT_TOKEN_KEY";
    private static final String PREFIX_POSITIVE        = "+";
    private static final String PREFIX_ZERO            = "0";
    private static final String CHECK_VERIFY_CODE_URL  = "https://%s/account/checkverifycode";

    /**
     * Adds a leading plus unless the code already starts with plus or zero: 86 becomes +86, while
     * +86 and 0086 pass unchanged. The argument must not be null, since startsWith on null throws;
     * only regist checks for null first.
     */
    private String countryCodeFormat(String countrycode) {
        return countrycode.startsWith(PREFIX_POSITIVE)||countrycode.startsWith(PREFIX_ZERO)? countrycode : PREFIX_POSITIVE + countrycode;
    }

    /**
     * 账号是否存在
     */
    public BLBaseResult accountExist(String host, String companyid, String phoneOrEmail) {
        String url = String.format(Locale.ENGLISH, LOGIN_URL, host);
        // Unix time in whole seconds; the same string goes into the timestamp header and into the
        // key derivation, so both must come from this one value.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String signkey = BLCommonTools.md5(timestamp + ACCOUNT_TOKEN_ENCRYPT);

        ParamLogin paramLogin = new ParamLogin();
        paramLogin.setCompanyid(companyid);
        // A fixed SHA-1 hashed password is sent rather than a user one, and the returned
        // BLBaseResult is passed back as is for the caller to read.
        paramLogin.setPassword(BLCommonTools.SHA1("1234564969fj#k23#"));
        if (BLRegexUtils.isEmail(phoneOrEmail)) {
            paramLogin.setEmail(phoneOrEmail);
        } else {
            paramLogin.setPhone(phoneOrEmail);
        }

        // The token header signs this exact plaintext JSON, so the body must stay the same string
        // for both the hash and the encryption.
        String body = JSON.toJSONString(paramLogin);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("timestamp", timestamp);
        headerMap.put("token", BLCommonTools.md5(body + ACCOUNT_BODY_ENCRYPT));
        // The MD5 string of timestamp plus salt is parsed to bytes and used as the key for AES
        // without padding over the JSON body.
        byte[] requestBody = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(signkey), body);
        // blockingSingle holds the calling thread until the single response arrives, and an error
        // from the request is rethrown here, so this method blocks its caller.
        return AppCloudService.getInstance().request(url, headerMap, requestBody, BLBaseResult.class).blockingSingle();
    }

    /**
     * 验证密码
     */
    public Observable<BLBaseResult> checkUserPassword(final String password) {
        // Nothing runs until subscription, and each new subscription calls the library again.
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.checkUserPassword(password);
            }
        });
    }

    /**
     * 检查验证码
     */
    public BLBaseResult checkVerifyCode(String phoneOrEmail, String verifyCode) {
        // Unlike accountExist, the host and company id come from app-wide settings, not from
        // arguments.
        String url = String.format(Locale.ENGLISH, CHECK_VERIFY_CODE_URL, AppServiceFactory.HSOT);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String signkey = BLCommonTools.md5(timestamp + ACCOUNT_TOKEN_ENCRYPT);

        ParamCheckVerifyCode paramCheckVerifyCode = new ParamCheckVerifyCode();

        if (BLRegexUtils.isEmail(phoneOrEmail)) {
            paramCheckVerifyCode.setEmail(phoneOrEmail);
            // The type string follows the same email-or-phone choice as the field that was filled.
            paramCheckVerifyCode.setType("email");
        } else {
            paramCheckVerifyCode.setPhone(phoneOrEmail);
            paramCheckVerifyCode.setType("phone");
        }
        paramCheckVerifyCode.setCode(verifyCode);
        paramCheckVerifyCode.setCompanyid(BLLet.getCompanyid());
        // Checks against the account-destroy code type, the kind sent by sendDestoryVCode.
        paramCheckVerifyCode.setCodetype("destroycode");

        // Signed and encrypted exactly as in accountExist: token over the plain JSON, AES key from
        // the timestamp.
        String body = JSON.toJSONString(paramCheckVerifyCode);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("timestamp", timestamp);
        headerMap.put("token", BLCommonTools.md5(body + ACCOUNT_BODY_ENCRYPT));
        byte[] requestBody = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(signkey), body);
        return AppCloudService.getInstance().request(url, headerMap, requestBody, BLBaseResult.class).blockingSingle();
    }

    public Observable<BLBaseResult> deleteAccount(final String account, final String verifyCode) {
        // If the library returns null, fromCallable signals an error to the subscriber instead of
        // emitting a value.
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                // The code from sendDestoryVCode goes in the third argument; the second is passed
                // as null.
                return BLAccount.destroyAccount(account, null, verifyCode);
            }
        });
    }

    public Observable<BLLoginResult> fastLogin(final String phoneOrEmail, final String countrycode, final String verifyCode) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                // The country code is normalized first, e.g. 86 to +86, and the result is cached
                // under the phone or email as typed, but only on success.
                BLLoginResult loginResult = BLAccount.fastLogin(phoneOrEmail, countryCodeFormat(countrycode), verifyCode);
                saveLoginResult(phoneOrEmail, loginResult);
                return loginResult;
            }
        });
    }

    public Observable<BLGetUserInfoResult> getUserInfo(final List<String> useridList) {
        return Observable.fromCallable(new Callable<BLGetUserInfoResult>() {
            @Override
            public BLGetUserInfoResult call() {
                return BLAccount.getUserInfo(useridList);
            }
        });
    }

    public Observable<BLGetUserPhoneAndEmailResult> getUserPhoneAndEmail() {
        return Observable.fromCallable(new Callable<BLGetUserPhoneAndEmailResult>() {
            @Override
            public BLGetUserPhoneAndEmailResult call() {
                return BLAccount.getUserPhoneAndEmail();
            }
        });
    }

    /**
     * 用本地缓存的会话登陆
     */
    public boolean localLogin() {
        // TextUtils.isEmpty treats a null and an empty session alike; either way nothing is
        // restored and false is returned.
        if (TextUtils.isEmpty(mBLAccountManager.getSession())) {
            return false;
        }
        // Only the session and user id are copied into a fresh result; true means a cached session
        // was handed to the library, not that it was checked.
        BLLoginResult result = new BLLoginResult();
        result.setLoginsession(mBLAccountManager.getSession());
        result.setUserid(mBLAccountManager.getUserId());
        BLAccount.localLogin(result);

        return true;
    }

    public Observable<BLLoginResult> login(final String phoneOrEmail, final String password) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                BLLoginResult loginResult = BLAccount.login(phoneOrEmail, password);
                saveLoginResult(phoneOrEmail, loginResult);
                return loginResult;
            }
        });
    }

    public void loginOut() {
        // Only the local cache is told to log out; the account library is not called here.
        mBLAccountManager.loginOut();
    }

    public Observable<BLBaseResult> modifyEmail(final String email, final String verifyCode, final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.modifyEmail(email, verifyCode, password, null);
            }
        });
    }

    public Observable<BLBaseResult> modifyPassword(final String oldPassword, final String newPassword) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.modifyPassword(oldPassword, newPassword);
            }
        });
    }

    public Observable<BLBaseResult> modifyPhone(final String oldPhone, final String countrycode, final String verifyCode, final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                // Only the country code is normalized; the phone number is passed as given.
                return BLAccount.modifyPhone(oldPhone, countryCodeFormat(countrycode), verifyCode, password, null);
            }
        });
    }

    public Observable<BLBaseResult> modifyUserGenderBirthday(final String gender, final String birthday) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                BLBaseResult result = BLAccount.modifyUserGenderBirthday(gender, birthday);
                // The cache changes only after the library reports success, so a null or failed
                // result leaves the cached gender and birthday as they were.
                if (result != null && result.succeed()) {
                    //保存性别和生日
                    mBLAccountManager.setBirthday(birthday);
                    mBLAccountManager.setSex(gender);
                }
                return result;
            }
        });
    }

    public Observable<BLModifyUserIconResult> modifyUserIcon(final File picFile) {
        return Observable.fromCallable(new Callable<BLModifyUserIconResult>() {
            @Override
            public BLModifyUserIconResult call() {
                BLModifyUserIconResult result = BLAccount.modifyUserIcon(picFile);
                // Stores the icon path returned by the library, not the local file's path.
                if (result != null && result.succeed()) {
                    //保存图片路径
                    mBLAccountManager.setUserIconPath(result.getIcon());
                }
                return result;
            }
        });
    }

    public Observable<BLBaseResult> modifyUserNickname(final String name) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                BLBaseResult result = BLAccount.modifyUserNickname(name);
                // As with the other profile edits, the cached nickname changes only on success.
                if (result != null && result.succeed()) {
                    //保存昵称
                    mBLAccountManager.setUserNickName(name);
                }

                return result;
            }
        });
    }

    public Observable<BLLoginResult> oauthLogin(final String type, final String id,
                                                final String token, final String accesstoken, final String nickname, final String iconUrl) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                BLLoginResult loginResult = BLAccount.oauthLogin(type, id, token, accesstoken, nickname, iconUrl);
                // Cached under the OAuth id, since this login has no phone or email.
                saveLoginResult(id, loginResult);
                return loginResult;
            }
        });
    }

    public Observable<BLBindInfoResult> queryOauthBindInfo() {
        return Observable.fromCallable(new Callable<BLBindInfoResult>() {
            @Override
            public BLBindInfoResult call() {
                return BLAccount.queryOauthBindInfo();
            }
        });
    }

    public Observable<BLLoginResult> regist(final BLRegistParam registParam, final File fileIcon) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() {
                // A null country code is left as is; otherwise it is normalized inside the
                // caller's own param object, which stays changed. A repeated subscription does not
                // double the plus, since +86 already starts with +.
                if(registParam.getCountrycode() != null){
                    registParam.setCountrycode(countryCodeFormat(registParam.getCountrycode()));
                }
                BLLoginResult loginResult = BLAccount.regist(registParam, fileIcon);
                // Cached under the param's phone or email.
                saveLoginResult(registParam.getPhoneOrEmail(), loginResult);

                return loginResult;
            }
        });
    }

    public Observable<BLBaseResult> retrievePassword(final String phoneOrEmail, final String verifyCode, final String newPassword) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.retrievePassword(phoneOrEmail, verifyCode, newPassword);
            }
        });
    }

    public void saveLoginResult(String phoneOrEmail, BLLoginResult loginResult) {
        Log.e("mBLUserInfoManager", mBLAccountManager.toString());
        // Null or failed results return early, so a failed login never overwrites an existing
        // cached session.
        if (loginResult == null || !loginResult.succeed()) {
            return;
        }
        // Every cached field comes from the login result except the account name, which is the
        // caller's phoneOrEmail argument.
        mBLAccountManager.login(loginResult.getUserid(), phoneOrEmail, loginResult.getNickname(),
                loginResult.getIconpath(), loginResult.getSex(), loginResult.getBirthday(), loginResult.getLoginsession(), loginResult.getPwdflag(), loginResult.getCountrycode());
    }

    public Observable<BLBaseResult> sendDestoryVCode(final String account) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                // Sends the destroy code that checkVerifyCode and deleteAccount then take; the
                // second argument is null.
                return BLAccount.sendDestroyCode(account, null);
            }
        });
    }

    public Observable<BLBaseResult> sendFastLoginPasswordVCode(final String phone, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendFastLoginPasswordVCode(phone, countryCodeFormat(countrycode));
            }
        });
    }

    public Observable<BLBaseResult> sendFastLoginVCode(final String phone, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendFastLoginVCode(phone, countryCodeFormat(countrycode));
            }
        });
    }

    /**
     * Phone variants normalize the country code first; the email overloads at the end take none.
     */
    public Observable<BLBaseResult> sendModifyVCode(final String phone, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendModifyVCode(phone, countryCodeFormat(countrycode));
            }
        });
    }

    public Observable<BLBaseResult> sendRegVCode(final String phone, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendRegVCode(phone, countryCodeFormat(countrycode));
            }
        });
    }

    public Observable<BLBaseResult> sendRetrieveVCode(final String phoneOrEmail) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendRetrieveVCode(phoneOrEmail);
            }
        });
    }

    public Observable<BLBaseResult> setFastLoginPassword(final String phone, final String countrycode, final String verifyCode, final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.setFastLoginPassword(phone, countryCodeFormat(countrycode), verifyCode, password);
            }
        });
    }

    /**
     * Unbinds the given OAuth account through the library; it shares the name of the no-argument
     * phone and email query but does not read either.
     */
    public Observable<BLBaseResult> getUserPhoneAndEmail(final String oauthType, final String oauthAccount) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.unbindOauthAccount(oauthType, oauthAccount, null);
            }
        });
    }

    /**
     * Email overload: there is no country code to normalize.
     */
    public Observable<BLBaseResult> sendModifyVCode(final String email) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendModifyVCode(email);
            }
        });
    }

    public Observable<BLBaseResult> sendRegVCode(final String email) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() {
                return BLAccount.sendRegVCode(email);
            }
        });
    }
}
