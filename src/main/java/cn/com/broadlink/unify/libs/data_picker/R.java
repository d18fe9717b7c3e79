package cn.com.broadlink.unify.libs.data_picker;

public final class R {

    private R() {

    }

    /**
     * 字符串资源ID s
     */
    public static final class string {

        /**
         * App Name id
         */
        public static final int app_name = 2131689519;

        private string() {
        }
    }

}
