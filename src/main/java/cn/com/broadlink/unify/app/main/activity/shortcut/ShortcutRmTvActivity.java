package cn.com.broadlink.unify.app.main.activity.shortcut;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Quick controls of a TV learned by a remote controller ("/shortcut/rm_tv"): its power key.
 */
@Route(path = "/shortcut/rm_tv")
public class ShortcutRmTvActivity extends ShortcutBaseActivity {

    @Override
    protected void initControl() {
        initRmPowerControl();
    }
}
