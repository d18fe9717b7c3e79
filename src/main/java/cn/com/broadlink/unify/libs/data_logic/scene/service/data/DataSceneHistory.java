package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import cn.com.broadlink.unify.libs.data_logic.scene.data.SceneExecuteTaskInfo;

import java.util.List;

/**
 * Reply data of a scene's history request: its finished runs, newest first.
 */
public class DataSceneHistory {

    private List<SceneRunRecord> historylist;

    public List<SceneRunRecord> getHistorylist() {
        return historylist;
    }

    public void setHistorylist(List<SceneRunRecord> historylist) {
        this.historylist = historylist;
    }

    /**
     * One run: its end state, the nickname of the account that ran it and its start time in
     * milliseconds.
     */
    public static class SceneRunRecord extends SceneExecuteTaskInfo {

        private String nickname;
        private long time;

        public String getNickname() {
            return nickname;
        }

        public long getTime() {
            return time;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
