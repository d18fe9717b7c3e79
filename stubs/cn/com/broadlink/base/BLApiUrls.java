// Stand-in for the device SDK's cloud URL settings; not the vendor's code.
package cn.com.broadlink.base;

public class BLApiUrls {

    public static class Family {
        public static String urlBase;
        public static String privateUrlBase;

        public static void setUrlBase(String url) { urlBase = url; }
        public static void setPrivateUrlBase(String url) { privateUrlBase = url; }
    }

    public static class Account {
        public static String urlBase;

        public static void setUrlBase(String url) { urlBase = url; }
    }

    public static class APPFront {
        public static String urlBase;

        public static void setUrlBase(String url) { urlBase = url; }
    }

    public static class APPManager {
        public static String urlBase;

        public static void setUrlBase(String url) { urlBase = url; }
    }

    public static class IRCode {
        public static String urlBase;

        public static void setUrlBase(String url) { urlBase = url; }
    }
}
