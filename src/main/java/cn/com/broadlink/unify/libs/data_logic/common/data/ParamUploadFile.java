package cn.com.broadlink.unify.libs.data_logic.common.data;

/**
 * Description part of a file upload; mtag names what the file is for.
 */
public class ParamUploadFile {

    private String mtag;

    public String getMtag() {
        return mtag;
    }

    public void setMtag(String mtag) {
        this.mtag = mtag;
    }
}
