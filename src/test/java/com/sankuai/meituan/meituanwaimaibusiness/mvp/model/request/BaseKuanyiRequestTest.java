/*
 * Checks how BaseKuanyiRequest builds signed parameter maps and the default day window of two
 * order requests. getKunyiMap must keep the caller's entries and add one fixed-length sign that is
 * stable for a given secret and changes with it; its one-argument form must equal signing with
 * order_key. getMap must add the common keys. The order requests must start at local midnight and
 * end on the last second of that day.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The signed maps the data sources send. */
public class BaseKuanyiRequestTest {

    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "appid-1");
        params.put("order_no", "A100");
        params.put("timestamp", 1700000000L);
        return params;
    }

    @Test
    public void kunyiMapAddsOnlyASignThatDependsOnTheSecret() {
        Map<String, Object> signed = new BaseKuanyiRequest().getKunyiMap("secret-1", params());

        // params() has three entries, so the signed map must have exactly four: nothing is dropped
        // and only the sign is added.
        assertEquals(params().size() + 1, signed.size());
        assertTrue(signed.entrySet().containsAll(params().entrySet()));
        assertEquals(32, signed.get("sign").toString().length());
        assertEquals(signed.get("sign"), new BaseKuanyiRequest().getKunyiMap("secret-1", params()).get("sign"));
        assertNotEquals(signed.get("sign"), new BaseKuanyiRequest().getKunyiMap("secret-2", params()).get("sign"));
        // The one-argument overload must sign with BaseKuanyiRequest.order_key.
        assertEquals(new BaseKuanyiRequest().getKunyiMap(BaseKuanyiRequest.order_key, params()),
                new BaseKuanyiRequest().getKunyiMap(params()));
    }

    @Test
    public void mapAddsTheCommonParametersAndASign() {
        Map<String, Object> signed = new BaseKuanyiRequest().getMap(params());

        for (String key : new String[]{"appKey", "v", "timestamp", "format", "sign"}) {
            assertTrue(key, signed.containsKey(key));
        }
        // Five keys are required, but "timestamp" is already in params(), so the map grows by 4 (3
        // + 4 = 7) and the caller's timestamp is replaced.
        assertEquals(params().size() + 4, signed.size());
        assertEquals("A100", signed.get("order_no"));
    }

    @Test
    public void orderListRequestsCoverTodayOfTheLocalZone() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // a zone whose date differs from the UTC date now
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            TimeZone.setDefault(TimeZone.getTimeZone(utcHour >= 10 ? "GMT+14:00" : "GMT-10:00"));
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            // Start of the local day, in seconds.
            long today = midnight.getTimeInMillis() / 1000;

            KuanyiOrderRequest req = new KuanyiOrderRequest("10681");
            PosKuanyiOrderRequest pos = new PosKuanyiOrderRequest("10681");
            assertEquals(String.valueOf(today), req.getTime_start());
            assertEquals(String.valueOf(today), pos.getTime_start());
            // Moving the start back three days must not move the end, which stays at today +
            // 86399, the last second of today.
            req.setTime_start(String.valueOf(today - 3 * 86400));
            pos.setTime_start(String.valueOf(today - 3 * 86400));
            assertEquals(String.valueOf(today + 86399), req.getTime_end());
            assertEquals(String.valueOf(today + 86399), pos.getTime_end());
        } finally {
            // Restores the JVM-wide default zone so other tests see the original one.
            TimeZone.setDefault(zone);
        }
    }
}
