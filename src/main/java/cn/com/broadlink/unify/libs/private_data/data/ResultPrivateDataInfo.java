/*
 * The reply to privateDataQuery: the BaseResult fields plus the entries under the JSON key data;
 * ResultPrivateDataList holds the same entries as dataList.
 */
package cn.com.broadlink.unify.libs.private_data.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import java.util.List;

/**
 * The cloud's reply to a private data query.
 */
public class ResultPrivateDataInfo extends BaseResult {

    private List<DataPrivateDataInfo> data;

    public List<DataPrivateDataInfo> getData() {
        return data;
    }

    public void setData(List<DataPrivateDataInfo> data) {
        this.data = data;
    }
}
