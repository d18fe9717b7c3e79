/*
 * A bean whose field names match the JSON keys mkeyid and content, used in
 * ParamUpdatePrivateData.datalist and in the lists of both query results.
 */
package cn.com.broadlink.unify.libs.private_data.data;

/**
 * One private data entry: its key and content.
 */
public class DataPrivateDataInfo {

    private String mkeyid;

    private String content;

    public String getMkeyid() {
        return mkeyid;
    }

    public void setMkeyid(String mkeyid) {
        this.mkeyid = mkeyid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
