package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

/**
 * Extra scene settings, stored as JSON in BLSceneInfo's extend column. A new scene shows on the
 * home page (isShowHomePage 1) and may run at any time of day (periodTime 0x0f: bits 0-3 for am,
 * pm, night and midnight). content is the JSON of the template the scene was made from, typeId
 * its category.
 */
public class BLSceneExtendInfo {

    private int isShowHomePage = 1;
    private int periodTime = 0x0f;
    private String typeId;
    private String content;

    public String getContent() {
        return content;
    }

    public int getIsShowHomePage() {
        return isShowHomePage;
    }

    public int getPeriodTime() {
        return periodTime;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsShowHomePage(int isShowHomePage) {
        this.isShowHomePage = isShowHomePage;
    }

    public void setPeriodTime(int periodTime) {
        this.periodTime = periodTime;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
