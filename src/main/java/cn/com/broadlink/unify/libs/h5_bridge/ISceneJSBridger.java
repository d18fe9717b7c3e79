package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Scene data for H5 pages, as JSON strings.
 */
public interface ISceneJSBridger {

    String sceneList();
}
