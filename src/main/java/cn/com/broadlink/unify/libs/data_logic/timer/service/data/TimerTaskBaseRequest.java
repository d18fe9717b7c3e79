package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

/**
 * Fields every timer task request carries: the command (query, upsert or delete) and the API
 * version.
 */
public class TimerTaskBaseRequest {

    private String command;
    private String version;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
