package cn.com.broadlink.unify.libs.notification.model.message;

/**
 * What a push message's data asks for: nothing (NOMARL, text only), a web page (URL) or adding a
 * Fastcon device that a gateway found (FASTCON_CONFIG).
 */
public enum PushMessageType {
    NOMARL, URL, FASTCON_CONFIG
}
