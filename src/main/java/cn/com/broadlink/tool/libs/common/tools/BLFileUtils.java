package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asset copies and folder clean-up.
 */
public class BLFileUtils {

    /**
     * Copies an asset file, or an asset folder with everything below it, to destPath. Returns
     * false when the asset does not exist or a write fails.
     */
    public static boolean copyAssertFile(Context context, String assetPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                File dir = new File(destPath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return false;
                }
                for (String child : children) {
                    if (!copyAssertFile(context, assetPath + "/" + child, destPath + "/" + child)) {
                        return false;
                    }
                }
                return true;
            }
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
                BLFileIOUtils.copy(in, out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetsFile(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BLFileIOUtils.copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String readTextFileContent(String filePath) {
        return BLFileIOUtils.readFile2String(filePath);
    }

    /**
     * Size in bytes, 0 when the file does not exist.
     */
    public static long getFileLength(String filePath) {
        return new File(filePath).length();
    }

    /**
     * Deletes everything inside the folder (files and sub-folders), keeping the folder.
     */
    public static boolean deleteAllInDir(String dirPath) {
        return deleteInDir(dirPath, true);
    }

    /**
     * Deletes only the files directly inside the folder.
     */
    public static boolean deleteFilesInDir(String dirPath) {
        return deleteInDir(dirPath, false);
    }

    private static boolean deleteInDir(String dirPath, boolean withFolders) {
        if (dirPath == null) {
            return false;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isFile()) {
                ok &= file.delete();
            } else if (withFolders) {
                ok &= deleteAllInDir(file.getPath()) && file.delete();
            }
        }
        return ok;
    }
}
