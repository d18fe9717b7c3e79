package cn.com.broadlink.unify.libs.data_logic.timer.service.data;

/**
 * Query request for one page of a family's timer tasks; page counts from 0.
 */
public class TimerTaskQueryInfo extends TimerTaskBaseRequest {

    private String familyid;
    private int page;
    private int pagesize;

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
