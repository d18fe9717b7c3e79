// Stand-in for the device SDK's sign-in change listener; not the vendor's code.
package cn.com.broadlink.sdk.interfaces.controller;

public interface BLLoginChangedListener {
    void onChanged();

    void sessionExpired();
}
