package cn.com.broadlink.unify.app.product.constants;

/**
 * State shared along the add-device screens.
 */
public class ActivityPathProduct {

    /**
     * The category picked on the category screen; the guide screens that follow read it.
     */
    public static String CATEGORY_ID;
}
