package cn.com.broadlink.unify.libs.data_logic.device.data;

/**
 * Data type of the device's "service_info_get" reply; the reply's data is kept as parsed in
 * BaseDataResult.getData().
 */
public class DataDevServiceResult {
}
