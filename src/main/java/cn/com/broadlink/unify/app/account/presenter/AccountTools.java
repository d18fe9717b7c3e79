package cn.com.broadlink.unify.app.account.presenter;

import java.util.regex.Pattern;

/**
 * Input rules of the account screens.
 */
public class AccountTools {
    // 6 to 16 visible ASCII characters with at least one letter and one digit
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])[\\x21-\\x7E]{6,16}$");

    private AccountTools() {
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
