// Stand-in for NoHttp's InitializationConfig: the global timeouts and the headers added to
// every request.
package com.yanzhenjie.nohttp;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitializationConfig {
    final int connectionTimeout;
    final int readTimeout;
    final Map<String, String> headers;

    private InitializationConfig(Builder builder) {
        connectionTimeout = builder.connectionTimeout;
        readTimeout = builder.readTimeout;
        headers = builder.headers;
    }

    /**
     * The context is ignored in this stub, while NoHttp's own builder keeps it to create its
     * default cache and cookie stores.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int connectionTimeout = 10_000;
        private int readTimeout = 10_000;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder connectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
