/*
 * Writes the bytes of a ByteArrayOutputStream to a file, creating the file if missing, and records
 * the outcome in a static BLBaseResult read through getBaseResult. On success the status is 0 and
 * msg is the file name; an IOException sets status -1 and its message. Both streams are closed in
 * the finally block.
 */
package com.norvidor.lib_data_download.Java;

import cn.com.broadlink.base.BLBaseResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class DataStorageClass implements ISaveDataInterface<ByteArrayOutputStream> {

    /**
     * Static, so every instance shares this result and each save overwrites what the last one
     * left.
     */
    private static BLBaseResult baseResult = new BLBaseResult();

    @Override
    public boolean save(File file, ByteArrayOutputStream byteArrayOutputStream){
        FileOutputStream fileOutputStream = null;
        boolean result = false;
        try {
            if (!file.exists()) {//如果文件不存在，创建文件
                // A failed createNewFile only records an error; the method goes on and the
                // FileOutputStream constructor still tries to open the file.
                if (!file.createNewFile()) {
                        baseResult.setStatus(-1);
                        baseResult.setMsg("save file error");
                }
            }
            fileOutputStream = new FileOutputStream(file);
            byteArrayOutputStream.writeTo(fileOutputStream);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            baseResult.setStatus(-1);
            baseResult.setMsg(e.getMessage());
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                baseResult.setStatus(-1);
                baseResult.setMsg(e.getMessage());
            }
        }
        // Success overwrites any error recorded in the finally block, such as a failed close, with
        // status 0 and the file name.
        if(result){
            baseResult.setMsg(file.getName());
            baseResult.setStatus(0);
        }
        return result;
    }

    public static BLBaseResult getBaseResult() {
        return baseResult;
    }
}
