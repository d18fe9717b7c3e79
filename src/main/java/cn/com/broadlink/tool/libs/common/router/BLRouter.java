package cn.com.broadlink.tool.libs.common.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to page routing; routes through ARouter.
 */
public class BLRouter {

    private static final BLRouter INSTANCE = new BLRouter();

    public static BLRouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
