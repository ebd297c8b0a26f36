/*
 * Builds signed parameter maps. Each method copies the caller's map, and the two-argument
 * getKunyiMap drops null values, signs the rest with SignUtils.kunaYiOrderSign and stores the
 * result under sign. getMap first adds common fields, which overwrite caller keys of the same
 * name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import cn.syrora.net.protocol.SignUtils;
import cn.syrora.net.protocol.YzRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 请求参数签名：SignUtils.kunaYiOrderSign 对全部参数签名，结果放入 sign
 */
public class BaseKuanyiRequest {
    /** 订单接口签名密钥 */
    public static final String order_key = "YOUR_ORDER_KEY";

    /**
     * 用门店密钥签名，返回带 sign 的新参数表；值为 null 的参数不发送，也不签名
     */
    public HashMap<String, Object> getKunyiMap(String secret, Map<String, ?> params) {
        HashMap<String, Object> map = new HashMap<>(params);
        map.values().removeIf(Objects::isNull);
        // A sign already present in params is skipped when signing and then overwritten, so
        // re-signing a signed map gives the same sign as signing it fresh.
        map.put("sign", SignUtils.kunaYiOrderSign(map, Collections.singleton("sign"), secret));
        return map;
    }

    /**
     * 无门店密钥时用订单密钥签名
     */
    public HashMap<String, Object> getKunyiMap(Map<String, ?> params) {
        return getKunyiMap(order_key, params);
    }

    /**
     * 加上公共参数（appKey、v、timestamp、format）后用应用密钥签名
     */
    public HashMap<String, Object> getMap(Map<String, ?> params) {
        YzRequest base = new YzRequest();
        HashMap<String, Object> map = new HashMap<>(params);
        map.put("appKey", base.getAppKey());
        map.put("v", base.getV());
        map.put("timestamp", base.getTimestamp());
        map.put("format", base.getFormat());
        return getKunyiMap(YzRequest.Companion.getAPP_SECRET(), map);
    }
}
