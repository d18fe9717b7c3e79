/*
 * A plain holder for six string fields, each with a getter and setter and no checks, so any field
 * stays null until it is set. One instance is placed in ParamDeviceControlDirective.Directive next
 * to the endpoint and the payload.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/**
 * Header of a control directive: which interface it speaks, who sends it, and when.
 */
public class DirectiveHeader {

    private String namespace;

    private String name;

    /**
     * The value is kept as a String and is never parsed here, so its format is whatever the caller
     * passes to setTimstamp.
     */
    private String timstamp;

    private String senderId;

    private String interfaceVersion;

    private String messageId;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimstamp() {
        return timstamp;
    }

    public void setTimstamp(String timstamp) {
        this.timstamp = timstamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
