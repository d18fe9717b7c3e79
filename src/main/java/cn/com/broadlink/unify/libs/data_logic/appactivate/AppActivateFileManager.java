package cn.com.broadlink.unify.libs.data_logic.appactivate;

import android.text.TextUtils;
import android.util.Base64;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * The app's activation, kept in files of the app's own folder: the activation (code and family)
 * and the icon the About page shows.
 */
public class AppActivateFileManager {

    private static final String FOLDER    = "app_activate";
    private static final String INFO_FILE = "activate.json";
    private static final String ICON_FILE = "about_icon.png";

    private static AppActivateFileManager mInstance;

    private AppActivateFileManager() {
    }

    public static AppActivateFileManager getInstance() {
        if (mInstance == null) {
            synchronized (AppActivateFileManager.class) {
                if (mInstance == null) {
                    mInstance = new AppActivateFileManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Path of the activation's icon, null when the app is not activated or got no icon.
     */
    public String aboutAppIcon() {
        File icon = new File(folder(), ICON_FILE);
        return icon.exists() ? icon.getAbsolutePath() : null;
    }

    /**

    /**
     * iconBase64 may be empty: a stored icon of an earlier activation is then removed.
     */
    public boolean saveActivateInfo(String code, String familyId, String iconBase64) {
        JSONObject info = new JSONObject();
        info.put("code", code);
        info.put("familyId", familyId);
        File icon = new File(folder(), ICON_FILE);
        if (TextUtils.isEmpty(iconBase64)) {
            icon.delete();
        } else if (!BLFileIOUtils.writeFileFromIS(icon.getAbsolutePath(), new ByteArrayInputStream(Base64.decode(iconBase64, Base64.DEFAULT)))) {
            return false;
        }
        return BLFileIOUtils.writeFileFromString(new File(folder(), INFO_FILE).getAbsolutePath(), info.toJSONString());
    }

    private File folder() {
        File folder = new File(BLAppUtils.getApp().getFilesDir(), FOLDER);
        folder.mkdirs();
        return folder;
    }
}
