package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import com.alibaba.fastjson.JSON;

/**
 * Reads a product profile (the JSON the product info and the device SDK carry) into a
 * BLProductProfileInfo.
 */
public class BLProductProfileParser {

    private BLProductProfileParser() {
    }

    /**
     * An empty profile gives an info with nothing set; malformed JSON throws.
     */
    public static BLProductProfileInfo parseObject(String profile) {
        if (TextUtils.isEmpty(profile)) {
            return new BLProductProfileInfo();
        }
        return JSON.parseObject(profile, BLProductProfileInfo.class);
    }
}
