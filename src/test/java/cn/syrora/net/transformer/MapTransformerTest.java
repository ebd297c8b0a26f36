/*
 * Tests MapTransformer on a Single of YzResponse. It emits the data, emits an empty Store when a
 * success carries no data, or fails with a YzException carrying a code and message. Only three
 * YzResponse arguments vary here: the second and sixth hold codes and the seventh a message.
 */
package cn.syrora.net.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.syrora.base.exceptions.YzException;
import cn.syrora.net.protocol.YzResponse;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

public class MapTransformerTest {

    public static class Store {
        final String name;
        final int count;

        public Store(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    private static TestObserver<Store> unwrap(YzResponse<Store> response) {
        return Single.just(response).compose(new MapTransformer<>(Store.class)).test();
    }

    @Test
    public void dataIsUnwrapped() {
        Store store = new Store("a", 3);
        unwrap(new YzResponse<>(store, "", "", "", "", "0", "")).assertValue(store);
    }

    @Test
    public void successWithoutDataGivesEmptyObject() {
        // With no data a Store is still emitted, holding default field values: null and 0.
        Store store = unwrap(new YzResponse<Store>(null, "1", "", "", "", "1", "")).values().get(0);
        assertEquals(null, store.name);
        assertEquals(0, store.count);
    }

    @Test
    public void errorBecomesYzExceptionWithCodeAndMessage() {
        TestObserver<Store> observer = unwrap(new YzResponse<Store>(null, "", "", "", "", "40001", "签名错误"));
        observer.assertNoValues();
        Throwable error = observer.errors().get(0);
        assertTrue(error instanceof YzException);
        assertEquals("40001", ((YzException) error).getErrorCode());
        assertEquals("签名错误", error.getMessage());
    }

    @Test
    public void failingCodeIsRaisedWhenErrcodeSaysSuccess() {
        // The sixth argument is 1, as in the success case above, yet the second, 40002, is raised
        // as the error code.
        Throwable error = unwrap(new YzResponse<Store>(null, "40002", "", "", "", "1", "店铺不存在")).errors().get(0);
        assertEquals("40002", ((YzException) error).getErrorCode());
    }
}
