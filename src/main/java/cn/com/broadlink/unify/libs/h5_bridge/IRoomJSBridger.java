package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Room data for H5 pages, as JSON strings.
 */
public interface IRoomJSBridger {

    String roomInfo(String roomId);
}
