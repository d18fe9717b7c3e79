package cn.com.broadlink.unify.app.main.activity.shortcut;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Quick controls of a set-top box learned by a remote controller ("/shortcut/rm_stb"): its power key.
 */
@Route(path = "/shortcut/rm_stb")
public class ShortcutRmSTBActivity extends ShortcutBaseActivity {

    @Override
    protected void initControl() {
        initRmPowerControl();
    }
}
