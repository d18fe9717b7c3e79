package cn.com.broadlink.unify.libs.data_privacy;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;

import java.io.File;

/**
 * App 本地文件位置: 都在 BLSettings.BASE_PATH 之下, 缓存在其 /cache 目录.
 */
public class LocalFileManager {

    public static String CACHE_PATH;

    public static void init() {
        CACHE_PATH = rootPath("/cache");
        new File(CACHE_PATH).mkdirs();
    }

    /**
     * @param path path under the app's folder, starting with "/"
     */
    public static String rootPath(String path) {
        return BLSettings.BASE_PATH + path;
    }
}
