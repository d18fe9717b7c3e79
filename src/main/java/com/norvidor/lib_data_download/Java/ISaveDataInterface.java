/*
 * Writes data of type T to the given file and returns true when the write completed.
 */
package com.norvidor.lib_data_download.Java;

import java.io.File;

interface ISaveDataInterface<T> {
   boolean save(File file, T byteArrayOutputStream);
}
