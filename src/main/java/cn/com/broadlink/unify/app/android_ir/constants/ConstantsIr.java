package cn.com.broadlink.unify.app.android_ir.constants;

/**
 * Constants of the phone IR remotes.
 */
public class ConstantsIr {

    /**
     * Download path of an air-conditioner code file, formatted with the SDK license id and the
     * code id; relative to the IR code cloud.
     */
    public static final String DOWNLOAD_AC_FILE_PATH = "/ircode/v1/accode/download?licenseid=%s&ircodeid=%s";
}
