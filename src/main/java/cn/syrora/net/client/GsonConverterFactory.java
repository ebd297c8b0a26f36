/*
 * Retrofit converter factory that passes every request and response conversion to Retrofit's stock
 * Gson converter factory, built around the Gson that GsonUtils supplies.
 */
package cn.syrora.net.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import cn.syrora.base.gson.GsonUtils;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit's Gson converter with the project's lenient Gson from GsonUtils.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Built when this factory is constructed, so each create() call gets its own delegate; both
     * converter methods just forward their arguments to it unchanged.
     */
    private final Converter.Factory delegate =
            retrofit2.converter.gson.GsonConverterFactory.create(GsonUtils.INSTANCE.getGson());

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
