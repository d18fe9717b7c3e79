/*
 * WBMessageHandler writes INIT, SUBSCIBE, SUBSCIBE_RESET, UNSUBSCIBE, PING and TRANSIT_CONTROL on
 * outgoing messages, and matches SUBSCIBE_RESET_RT, PUSH and TRANSIT_CONTROL_RT on incoming ones.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

public class WBMessgeType {
    public static final String INIT = "init";
    public static final String SUBSCIBE = "sub";
    public static final String SUBSCIBE_RESET = "subreset";
    public static final String SUBSCIBE_RESET_RT = "subresetk";
    public static final String UNSUBSCIBE = "unsub";
    public static final String PING = "ping";
    public static final String PUSH = "push";
    public static final String TRANSIT_CONTROL = "transit.opencontrol";
    public static final String TRANSIT_CONTROL_RT = "transit.opencontrolk";
}
