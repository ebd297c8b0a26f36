// Stand-in for NoHttp's Response: succeeded when the server answered and its text was read as
// the result; otherwise it holds the exception.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T result;
    private final Object tag;
    private final transient Exception exception;

    Response(int responseCode, T result, Object tag, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.tag = tag;
        this.exception = exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public T get() {
        return result;
    }

    public Object getTag() {
        return tag;
    }

    public Exception getException() {
        return exception;
    }
}
