package cn.com.broadlink.unify.libs.notification.tools;

import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide pool of received push messages by message id, plus the id of the one the user
 * opened the app from, which the home page handles once.
 */
public class PushMessagePool {

    private static volatile PushMessagePool mInstance;

    private Map<String, PushMessageInfo> mMessageMap = new HashMap<>();

    private String mOpenMessageId;

    private PushMessagePool() {
    }

    public static PushMessagePool getInstance() {
        if (mInstance == null) {
            synchronized (PushMessagePool.class) {
                if (mInstance == null) {
                    mInstance = new PushMessagePool();
                }
            }
        }
        return mInstance;
    }

    public synchronized void putMessage(String messageId, PushMessageInfo messageInfo) {
        mMessageMap.put(messageId, messageInfo);
    }

    public synchronized PushMessageInfo getMessage(String messageId) {
        return mMessageMap.get(messageId);
    }

    public synchronized void setOpenMessage(String messageId) {
        mOpenMessageId = messageId;
    }

    /**
     * The opened message, or null when none is set or it is not in the pool.
     */
    public synchronized PushMessageInfo getOpenMessageInfo() {
        return mOpenMessageId == null ? null : mMessageMap.get(mOpenMessageId);
    }

    /**
     * Forgets the opened message and drops it from the pool.
     */
    public synchronized void clearOpenMessage() {
        if (mOpenMessageId != null) {
            mMessageMap.remove(mOpenMessageId);
            mOpenMessageId = null;
        }
    }
}
