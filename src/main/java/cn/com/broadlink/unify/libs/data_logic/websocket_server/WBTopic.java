/*
 * Topic strings set on subscribe messages and used to route incoming pushes.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

public class WBTopic {

    public static final String PUSH_DEV = "devpush";
    public static final String STATUS_EXECUTE_STATUS = "scenestatus";

}
