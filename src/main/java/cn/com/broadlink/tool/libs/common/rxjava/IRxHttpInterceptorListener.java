package cn.com.broadlink.tool.libs.common.rxjava;

/**
 * What the HTTP layer asks the app: texts in the current language, and what to do when the
 * server reports the sign-in session as no longer valid.
 */
public interface IRxHttpInterceptorListener {

    String multiLanguageText(int resId);

    String multiLanguageText(String code);

    void onAccountSessionInvalid();
}
