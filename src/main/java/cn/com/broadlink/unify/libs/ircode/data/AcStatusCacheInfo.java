package cn.com.broadlink.unify.libs.ircode.data;

/**
 * The last state sent to an IR air conditioner: power status (1 on), temperature, mode and wind
 * speed, kept per device by IRAcCodeFileManager.
 */
public class AcStatusCacheInfo {

    private int status;

    private int tem;

    private int mode;

    private int windSpeed;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }
}
