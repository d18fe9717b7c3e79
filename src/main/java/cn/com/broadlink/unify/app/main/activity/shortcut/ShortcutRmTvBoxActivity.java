package cn.com.broadlink.unify.app.main.activity.shortcut;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Quick controls of a TV box learned by a remote controller ("/shortcut/rm_tvBox"): its power key.
 */
@Route(path = "/shortcut/rm_tvBox")
public class ShortcutRmTvBoxActivity extends ShortcutBaseActivity {

    @Override
    protected void initControl() {
        initRmPowerControl();
    }
}
