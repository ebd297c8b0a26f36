package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import cn.syrora.net.protocol.YzRequest;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：参数按名排序拼成 k1=v1&k2=v2&...&key=密钥，MD5 大写十六进制放入 sign
 */
public class BaseKuanyiRequest {
    /** 订单接口签名密钥 */
    public static final String order_key = "YOUR_ORDER_KEY";

    /**
     * 用门店密钥签名，返回带 sign 的新参数表
     */
    public HashMap<String, Object> getKunyiMap(String secret, Map<String, ?> params) {
        HashMap<String, Object> map = new HashMap<>(params);
        map.put("sign", sign(map, secret));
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

    static String sign(Map<String, Object> map, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !"".equals(e.getValue().toString())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(secret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
