package cn.com.broadlink.tools;

/**
 * Gives the ui widgets their texts by resource id. The app sets a TextProvider at start, so the
 * widgets show the texts of the app's own language files.
 */
public class UIWidgetTextResourceProvider {

    private static UIWidgetTextResourceProvider mInstance;

    private TextProvider mTextProvider;

    private UIWidgetTextResourceProvider() {
    }

    public static synchronized UIWidgetTextResourceProvider getInstance() {
        if (mInstance == null) {
            mInstance = new UIWidgetTextResourceProvider();
        }
        return mInstance;
    }

    public void setTextProvider(TextProvider textProvider) {
        mTextProvider = textProvider;
    }

    /**
     * Null while no provider is set.
     */
    public String getText(int resId, Object... args) {
        return mTextProvider == null ? null : mTextProvider.text(resId, args);
    }

    public interface TextProvider {
        String text(int resId, Object... args);
    }
}
