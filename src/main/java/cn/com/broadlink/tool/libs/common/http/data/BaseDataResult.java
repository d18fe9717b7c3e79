package cn.com.broadlink.tool.libs.common.http.data;

import com.alibaba.fastjson.JSON;

/**
 * A BaseResult carrying a "data" payload. The payload is kept as parsed (a map or JSON object)
 * and turned into the wanted class by dataInfo().
 */
public class BaseDataResult<T> extends BaseResult {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The payload as an object of cls, or null when there is none.
     */
    public <D> D dataInfo(Class<D> cls) {
        if (data == null) {
            return null;
        }
        if (cls.isInstance(data)) {
            return cls.cast(data);
        }
        return JSON.parseObject(data instanceof String ? (String) data : JSON.toJSONString(data), cls);
    }
}
