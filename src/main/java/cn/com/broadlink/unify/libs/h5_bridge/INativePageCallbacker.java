package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Receives what a native page opened from H5 hands back.
 */
public interface INativePageCallbacker {

    void onBack(String param);
}
