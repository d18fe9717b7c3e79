// Local stand-in for the vendor's cloud: its accounts, sign-in sessions and verification codes, in memory.
package localcloud;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The one account book of the process: the cloud's endpoints and the sign-in SDK stand-in
 * (cn.com.broadlink.account.BLAccount) both read and write it, so a session the SDK hands out is one
 * the cloud accepts. An account is found by its phone or its e-mail as typed; codes are kept per
 * purpose and name.
 */
public final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account; the sign-in stand-in edits its profile fields in place. */
    public static final class Account {
        public String userid, phone, email, countrycode, password, nickname, icon, sex, birthday;
    }

    private static final Map<String, Account> BY_NAME = new HashMap<>();
    private static final Map<String, Account> BY_ID = new HashMap<>();
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, String> LAST_CODE = new HashMap<>();

    private Accounts() {
    }

    /** Creates the account under a phone or an e-mail (it has an "@"), or returns null when the name is taken or empty. */
    public static synchronized Account register(String name, String countrycode, String password) {
        if (name == null || name.isEmpty() || BY_NAME.containsKey(name)) {
            return null;
        }
        Account account = new Account();
        account.userid = randomHex(16);
        if (name.contains("@")) {
            account.email = name;
        } else {
            account.phone = name;
            account.countrycode = countrycode;
        }
        account.password = password;
        account.nickname = name;
        BY_NAME.put(name, account);
        BY_ID.put(account.userid, account);
        return account;
    }

    public static synchronized Account byName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    public static synchronized Account byId(String userid) {
        return userid == null ? null : BY_ID.get(userid);
    }

    /** Moves the account to a new phone or e-mail; false when another account has it. */
    public static synchronized boolean rename(Account account, String name, String countrycode) {
        if (BY_NAME.containsKey(name)) {
            return false;
        }
        if (name.contains("@")) {
            BY_NAME.remove(account.email);
            account.email = name;
        } else {
            BY_NAME.remove(account.phone);
            account.phone = name;
            account.countrycode = countrycode;
        }
        BY_NAME.put(name, account);
        return true;
    }

    /** Removes the account, its names and its sessions. */
    public static synchronized void remove(Account account) {
        BY_NAME.remove(account.phone);
        BY_NAME.remove(account.email);
        BY_ID.remove(account.userid);
        SESSIONS.values().removeAll(Collections.singleton(account.userid));
    }

    /** A new session of the account; earlier ones stay valid. */
    public static synchronized String openSession(Account account) {
        String session = randomHex(16);
        SESSIONS.put(session, account.userid);
        return session;
    }

    /** The user id when the session is one issued to that user, else null. */
    public static synchronized String userOfSession(String userid, String session) {
        return userid != null && session != null && userid.equals(SESSIONS.get(session)) && BY_ID.containsKey(userid) ? userid : null;
    }

    /** Issues a six-digit code for the purpose and name (the stand-in's SMS or mail); it replaces an earlier one. */
    public static synchronized String issueCode(String purpose, String name) {
        String code = String.format(Locale.ENGLISH, "%06d", RANDOM.nextInt(1000000));
        CODES.put(purpose + ":" + name, code);
        LAST_CODE.put(name, code);
        return code;
    }

    /** True when the code is the live one of that purpose and name; it stays live. */
    public static synchronized boolean checkCode(String purpose, String name, String code) {
        return code != null && code.equals(CODES.get(purpose + ":" + name));
    }

    /** Like checkCode, but a matching code is spent. */
    public static synchronized boolean useCode(String purpose, String name, String code) {
        return checkCode(purpose, name, code) && CODES.remove(purpose + ":" + name) != null;
    }

    /** The last code issued to the name for any purpose, or null. */
    public static synchronized String lastCode(String name) {
        return LAST_CODE.get(name);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format(Locale.ENGLISH, "%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static String sha1Hex(String text) {
        return digestHex("SHA-1", text);
    }

    static String digestHex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ENGLISH, "%0" + (d.length * 2) + "x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
