package cn.syrora.net.protocol;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：MD5 摘要与参数签名
 */
public class SignUtils {

    public static byte[] getMD5Digest(String data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return lower-case hex of bytes
     */
    public static String kuanyibyte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * @return the 32-character lower-case hex MD5 of data
     */
    public static String getPassword32(String data) {
        return kuanyibyte2hex(getMD5Digest(data));
    }

    /**
     * Upper-case MD5 of secret + each key and value in key order + secret.
     */
    public static String sign(Map<String, ?> params, String secret) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(secret);
        return getPassword32(sb.toString()).toUpperCase();
    }

    /**
     * Upper-case MD5 of "k1=v1&k2=v2...&key=" + key over the params in key order, leaving out the
     * keys in ignoreKeys (may be null).
     */
    public static String kunaYiOrderSign(Map<String, ?> params, Collection<String> ignoreKeys, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            if (ignoreKeys != null && ignoreKeys.contains(e.getKey())) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return getPassword32(sb.toString()).toUpperCase();
    }
}
