/*
 * Holds one timer task as a Serializable bean whose fields mirror the keys listed in the class
 * comment, with the schedule kept in the nested TimerData. The outer object says who owns the
 * task, whether it is on and what kind it is, and TimerData says when it fires. TimerTaskEditInfo
 * wraps an instance as its payload for the edit call.
 */
package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

import java.io.Serializable;

public class TimerTaskDetailInfo implements Serializable{


    /**
     * data : String
     * donedeal : String
     * enable : true
     * extern : String
     * familyid : String
     * jobid : String
     * locate : {}
     * name : String
     * pushurl : String
     * reqtype : String
     * timer : {"endtime":"String","maxinterval":0,"mininterval":0,"time":"String","weekdays":"String","zoneinfo":"String"}
     * type : 0
     * userid : String
     */

    private static final long serialVersionUID = -6482247387502302566L;
    /**
     * Kept as an opaque string; the class neither parses nor checks it.
     */
    private String data;
    private String donedeal;
    /**
     * A new instance starts disabled, since a boolean field defaults to false.
     */
    private boolean enable; //是否启用此定时任务
    private String extern;
    private String familyid; //家庭id
    private String jobid;
    /**
     * Typed as Object, so it holds whatever is assigned, such as the empty object shown in the
     * class comment; nothing here converts it.
     */
    private Object locate;
    private String name;//此定时任务名字，如：定时开关灯等
    private String pushurl;
    private String reqtype; //通知方式
    /**
     * Null until set, so callers of getTimer must handle that on a fresh instance.
     */
    private TimerData timer;
    /**
     * Defaults to 0, so an object built without setType is a timed on/off task.
     */
    private int type; //定时类型，0表示定时开/关，1表示联动控制
    private String userid;

    public String getData() {
        return data;
    }

    public String getDonedeal() {
        return donedeal;
    }

    public String getExtern() {
        return extern;
    }

    public String getFamilyid() {
        return familyid;
    }

    public String getJobid() {
        return jobid;
    }

    public Object getLocate() {
        return locate;
    }

    public String getName() {
        return name;
    }

    public String getPushurl() {
        return pushurl;
    }

    public String getReqtype() {
        return reqtype;
    }

    public TimerData getTimer() {
        return timer;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Read as isEnable rather than getEnable, following the bean convention for boolean fields.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDonedeal(String donedeal) {
        this.donedeal = donedeal;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setLocate(Object locate) {
        this.locate = locate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public void setReqtype(String reqtype) {
        this.reqtype = reqtype;
    }

    public void setTimer(TimerData timer) {
        this.timer = timer;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Must itself be Serializable because the outer class holds one in a field, and Java
     * serialization of the outer object would otherwise throw NotSerializableException.
     */
    public static class TimerData implements Serializable{
        /**
         * endtime : String
         * maxinterval : 0
         * mininterval : 0
         * time : String
         * weekdays : String
         * zoneinfo : String "8", 表示本地时间和格林时间之间的差异
         */
        private static final long serialVersionUID  = -555132431865747434L;
        /**
         * Stored as a string even though it holds a timestamp; converting it is left to the
         * caller.
         */
        private String endtime;  //结束时间戳，格林时间 (UTC)
        /**
         * Both interval fields default to 0 when not set.
         */
        private int maxinterval;  //最大间隔时间 ， 以秒为单位
        private int mininterval;  //最小间隔时间 ， 以秒为单位
        private String time; // 必填项  午夜12点为开始的UTC时间戳
        /**
         * A free-form string with no parsing or checks in this class.
         */
        private String weekdays;
        /**
         * Also a string, so an offset such as 8 is held as "8" rather than as a number.
         */
        private String zoneinfo; //8 表示本地时间和格林时间之间的差异，如上海为先去8个时区，那填写8

        public String getEndtime() {
            return endtime;
        }

        public int getMaxinterval() {
            return maxinterval;
        }

        public int getMininterval() {
            return mininterval;
        }

        public String getTime() {
            return time;
        }

        public String getWeekdays() {
            return weekdays;
        }

        public String getZoneinfo() {
            return zoneinfo;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setMaxinterval(int maxinterval) {
            this.maxinterval = maxinterval;
        }

        public void setMininterval(int mininterval) {
            this.mininterval = mininterval;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeekdays(String weekdays) {
            this.weekdays = weekdays;
        }

        public void setZoneinfo(String zoneinfo) {
            this.zoneinfo = zoneinfo;
        }
    }
}
