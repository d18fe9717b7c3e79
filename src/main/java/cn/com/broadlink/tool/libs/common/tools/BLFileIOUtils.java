/*
 * Reads a whole file as UTF-8 text and writes a string or an input stream over a file. Both writes
 * first make the parent folders. Every public method reports failure by returning null or false
 * instead of throwing. copy moves the bytes for these methods and is also used by other classes in
 * this package.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Whole-file reads and writes; parent folders are created on write.
 */
public class BLFileIOUtils {

    /**
     * The file as UTF-8 text, or null when it does not exist or cannot be read.
     */
    public static String readFile2String(String filePath) {
        File file = new File(filePath);
        // isFile is false both for a missing path and for a folder, so either case returns null
        // without opening anything.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's content with the UTF-8 text.
     */
    public static boolean writeFileFromString(String filePath, String content) {
        if (content == null) {
            return false;
        }
        File file = new File(filePath);
        if (!createParent(file)) {
            return false;
        }
        // The false append flag truncates an existing file, so old content never survives past the
        // new text.
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the stream into the file and closes the stream.
     */
    public static boolean writeFileFromIS(String filePath, InputStream is) {
        if (is == null) {
            return false;
        }
        File file = new File(filePath);
        // A null resource is allowed here and is skipped at close, so when the parent folders
        // cannot be made, the method returns false and the caller's stream is still closed.
        try (InputStream in = is; OutputStream out = createParent(file) ? new FileOutputStream(file, false) : null) {
            if (out == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean createParent(File file) {
        File parent = file.getParentFile();
        // A path with no folder part has a null parent and counts as success; mkdirs returns false
        // when a folder cannot be made.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies until read returns -1 and neither flushes nor closes either stream; the callers
        // own both streams.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
