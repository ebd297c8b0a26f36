/*
 * Feeds a StoreData carrying a pay limit date and a pay count to
 * CheackBindstorceSuccessHandler.INSTANCE and reports what it posts on RxBus as one comma-joined
 * string. MainEventData events appear as "tip N" and SocketEventData events as "action:ispanduan",
 * in the order they were posted.
 */
package com.sankuai.meituan.meituanwaimaibusiness;

import com.sankuai.meituan.meituanwaimaibusiness.utils.MainEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.syrora.base.RxBus;
import cn.syrora.base.SocketEventData;
import cn.syrora.base.StoreData;
import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;

/** The renewal decision taken on storeInfo's licence fields (the prompts stay in force). */
@RunWith(RobolectricTestRunner.class)
public class RenewalDecisionTest {

    @Test
    public void onlyAnExpiredLicencePromptsAndTheTipOnlyAtTheCountsItNames() {
        // Unix seconds; every deadline below is written relative to this value, so ten days ahead
        // is now + 864000.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("", decide(String.valueOf(now + 10 * 86400), "0")); // paid up to a later day
        assertEquals("PayCount:3", decide(String.valueOf(now - 86400), "3"));
        // With the deadline a day past, count "3" yields only the PayCount event, while count "5"
        // also yields a tip with show count 5, posted before it.
        assertEquals("tip 5,PayCount:3", decide(String.valueOf(now - 86400), "5"));
        assertEquals("tip 0,PayCount:3", decide("0", "0")); // no deadline: the count decides
    }

    static String decide(String payLimitDate, String payCount) {
        List<String> posted = new ArrayList<>();
        CompositeDisposable subscriptions = new CompositeDisposable(
                RxBus.register(MainEventData.class).subscribe(e -> posted.add("tip " + e.getShowCount())),
                RxBus.register(SocketEventData.class).subscribe(e -> posted.add(e.getAction() + ":" + e.getStoreData().getispanduan())));
        // The result is read straight after accept returns, so the test relies on both subscribers
        // receiving events before that.
        CheackBindstorceSuccessHandler.INSTANCE.accept(new StoreData().setPay_limit_date(payLimitDate).setPay_count(payCount));
        // Disposing stops later posts, from other tests, from landing in this call's list.
        subscriptions.dispose();
        return String.join(",", posted);
    }
}
