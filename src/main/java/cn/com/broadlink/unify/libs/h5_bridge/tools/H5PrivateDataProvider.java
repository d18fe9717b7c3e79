package cn.com.broadlink.unify.libs.h5_bridge.tools;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;

import java.io.File;

/**
 * Small files an H5 page (or the home list for it) keeps per device, under the app's files folder.
 */
public class H5PrivateDataProvider {

    private static volatile H5PrivateDataProvider mInstance;

    private H5PrivateDataProvider() {
    }

    public static H5PrivateDataProvider getInstance() {
        if (mInstance == null) {
            synchronized (H5PrivateDataProvider.class) {
                if (mInstance == null) {
                    mInstance = new H5PrivateDataProvider();
                }
            }
        }
        return mInstance;
    }

    private File file(String fileName) {
        return new File(new File(BLAppUtils.getApp().getFilesDir(), "h5_private_data"), fileName);
    }

    /**
     * Null when nothing was written under this name.
     */
    public String readData(String fileName) {
        File file = file(fileName);
        return file.exists() ? BLFileIOUtils.readFile2String(file.getPath()) : null;
    }

    public boolean writeData(String fileName, String data) {
        File file = file(fileName);
        file.getParentFile().mkdirs();
        return BLFileIOUtils.writeFileFromString(file.getPath(), data);
    }
}
