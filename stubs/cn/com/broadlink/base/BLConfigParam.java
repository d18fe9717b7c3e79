// Stand-in for the device SDK's config parameter map; not the vendor's code.
package cn.com.broadlink.base;

import java.util.HashMap;

public class BLConfigParam extends HashMap<String, String> {
}
