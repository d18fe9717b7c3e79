package cn.com.broadlink.uiwidget.pull;

import android.view.View;

/**
 * What a PtrFrameLayout asks its page: whether a pull may start now, and what to do when the
 * refresh begins. The page ends it with refreshComplete().
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
