package cn.com.broadlink.unify.app.main.activity.shortcut;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Quick controls of an air conditioner learned by a remote controller ("/shortcut/rm_ac"): its power key.
 */
@Route(path = "/shortcut/rm_ac")
public class ShortcutRmAcActivity extends ShortcutBaseActivity {

    @Override
    protected void initControl() {
        initRmPowerControl();
    }
}
