// Stand-in for the device SDK's sub-device result; not the vendor's code.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLSubdevResult extends BLBaseResult {
}
