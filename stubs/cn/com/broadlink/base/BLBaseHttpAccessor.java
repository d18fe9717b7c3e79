// Stand-in for the device SDK's data-trace upload: keeps the traces in memory; not the vendor's code.
package cn.com.broadlink.base;

import cn.com.broadlink.base.bean.BLDataTraceBean;

import java.util.ArrayList;
import java.util.List;

public class BLBaseHttpAccessor {
    private static final List<BLDataTraceBean.BLDataTraceItemBean> TRACES = new ArrayList<>();

    public static synchronized void insertDataTrace(BLDataTraceBean.BLDataTraceItemBean item) {
        TRACES.add(item);
    }
}
