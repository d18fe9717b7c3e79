// Stand-in for the device SDK's sign-in listener (told of each login; an empty result is a logout); not the vendor's code.
package cn.com.broadlink.base;

public interface BLAccountLoginListener {
    void onLogin(BLLoginResult loginResult);
}
