// Stand-in for the device SDK's file reader; not the vendor's code.
package cn.com.broadlink.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class BLFileUtils {

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String readTextFileContent(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            in.close();
            return new String(data, 0, off, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
