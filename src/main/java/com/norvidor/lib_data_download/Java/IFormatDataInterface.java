/*
 * Converts parsed data of type T into output of type P; GifFormatClass renders rows into GIF
 * bytes.
 */
package com.norvidor.lib_data_download.Java;

interface IFormatDataInterface<T, P> {
    P formatData(T lines);
}
