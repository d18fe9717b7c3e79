/*
 * Reads the guide page entries from the app_guide XML resource into a list, walking parser events
 * and building one entry per item tag. Nothing is cached, so each call parses the resource again.
 */
package cn.com.broadlink.unify.app.main.common;

import android.content.Context;
import android.content.res.XmlResourceParser;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.AppGuideInfo;
import cn.com.broadlink.unify.common.AppFunctionConfigs;

import java.util.ArrayList;
import java.util.List;

public class AppGuideManager {

    private static volatile AppGuideManager mInstance;

    private AppGuideManager() {}

    public static AppGuideManager getInstance() {
        if (mInstance == null) {
            synchronized (AppGuideManager.class) {
                if (mInstance == null) {
                    mInstance = new AppGuideManager();
                }
            }
        }
        return mInstance;
    }

    public List<AppGuideInfo> guideResId(Context context) {
        XmlResourceParser guideXml = context.getResources().getXml(R.xml.app_guide);
        List<AppGuideInfo> guides = new ArrayList<>();
        try {
            while (guideXml.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (guideXml.getEventType() == XmlResourceParser.START_TAG) {
                    if (guideXml.getName().equals("item")) {
                        // Items marked ir are dropped when IR support is disabled in the app
                        // function configs.
                        boolean ir = guideXml.getAttributeBooleanValue(null, "ir", false);
                        if (ir && !AppFunctionConfigs.androidIREnable) {
                            //不展示
                        } else {
                            AppGuideInfo info = new AppGuideInfo();
                            int currentSelectIcon = guideXml.getAttributeResourceValue(null, "icon", -1);
                            // An item without an icon resource is skipped; title and tips fall
                            // back to -1 when their attributes are missing.
                            if (currentSelectIcon != -1) {
                                info.setIcon(currentSelectIcon);
                                info.setTitle(guideXml.getAttributeResourceValue(null, "title", -1));
                                info.setTips(guideXml.getAttributeResourceValue(null, "tips", -1));
                                guides.add(info);
                            }
                        }

                    }
                }
                // Advancing after every event, not only item tags, keeps the loop moving toward
                // END_DOCUMENT.
                guideXml.next();
            }

        } catch (Exception e) {
            // A parse error stops the walk, and the entries read so far are still returned.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the parser on both the normal and the error path.
            guideXml.close();
        }
        return guides;
    }

}
