package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * An activity that hosts H5 pages: hands the page's native UI bridge to the plugin.
 */
public interface IAppJsBridgeActivityProvider {

    IAppUIJSBridger appJsBridge();

    void setSupportNightMode(boolean support);
}
