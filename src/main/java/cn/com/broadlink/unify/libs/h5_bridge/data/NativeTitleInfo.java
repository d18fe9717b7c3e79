package cn.com.broadlink.unify.libs.h5_bridge.data;

import java.util.List;

/**
 * A device page's native title bar (navbar.json): the bar, its left and right buttons, and
 * whether the page reports the end of its own loading.
 */
public class NativeTitleInfo {

    private TitleBarInfo titleBar;
    private TitleBtnInfo leftButton;
    private List<TitleBtnInfo> rightButtons;
    private boolean cordovaLoading;

    public TitleBarInfo getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(TitleBarInfo titleBar) {
        this.titleBar = titleBar;
    }

    public TitleBtnInfo getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(TitleBtnInfo leftButton) {
        this.leftButton = leftButton;
    }

    public List<TitleBtnInfo> getRightButtons() {
        return rightButtons;
    }

    public void setRightButtons(List<TitleBtnInfo> rightButtons) {
        this.rightButtons = rightButtons;
    }

    public boolean isCordovaLoading() {
        return cordovaLoading;
    }

    public void setCordovaLoading(boolean cordovaLoading) {
        this.cordovaLoading = cordovaLoading;
    }
}
