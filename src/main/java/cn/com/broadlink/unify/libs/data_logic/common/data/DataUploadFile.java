package cn.com.broadlink.unify.libs.data_logic.common.data;

/**
 * Reply data of a file upload: where the server stored the file.
 */
public class DataUploadFile {

    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
