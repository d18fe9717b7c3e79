/*
 * Config that BLLogger fills from JSON; both values default to 0, so omitted keys mean every log
 * level off and no file saving, and saveFile counts as on only when exactly 1.
 */
package cn.com.broadlink.unify.libs.logger;

public class LogConfigInfo {

    private int level    = 0;
    private int saveFile = 0;

    public int getLevel() {
        return level;
    }

    public int getSaveFile() {
        return saveFile;
    }


    public boolean isSaveFile() {
        return getSaveFile() == 1;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSaveFile(int saveFile) {
        this.saveFile = saveFile;
    }
}
