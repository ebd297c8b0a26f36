package cn.syrora.net.retrofiturlmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Switches base URLs at run time. A request whose "Domain-Name" header names a domain registered
 * with putDomain is sent to that domain's scheme, host and port (the header is removed); without
 * the header the global domain, when set, is used. In advanced mode the first path segments of
 * the request that belong to the base URL given to startAdvancedModel are replaced by the
 * domain's path segments as well.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    /** A URL ending with this is sent as it is */
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";
    private static final String GLOBAL_DOMAIN_NAME = "me.global_domain_name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final List<onUrlChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int advancedPathSize = -1;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the URL switching interceptor to builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public Request processRequest(Request request) {
        String url = request.url().toString();
        if (url.endsWith(IDENTIFICATION_IGNORE)) {
            return request.newBuilder().url(url.substring(0, url.length() - IDENTIFICATION_IGNORE.length())).build();
        }
        String domainName = request.header(DOMAIN_NAME);
        Request.Builder builder = request.newBuilder();
        HttpUrl domain;
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            domain = fetchDomain(domainName);
        } else {
            domainName = GLOBAL_DOMAIN_NAME;
            domain = getGlobalDomain();
        }
        if (domain == null) {
            return builder.build();
        }
        for (onUrlChangeListener listener : listeners) listener.onUrlChangeBefore(request.url(), domainName);
        HttpUrl newUrl = replace(request.url(), domain);
        for (onUrlChangeListener listener : listeners) listener.onUrlChanged(newUrl, request.url());
        return builder.url(newUrl).build();
    }

    private HttpUrl replace(HttpUrl url, HttpUrl domain) {
        HttpUrl.Builder builder = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        if (advancedPathSize >= 0) {
            List<String> segments = url.encodedPathSegments();
            builder.encodedPath("/");
            for (String segment : domain.encodedPathSegments())
                if (!segment.isEmpty()) builder.addEncodedPathSegment(segment);
            for (int i = Math.min(advancedPathSize, segments.size()); i < segments.size(); i++)
                builder.addEncodedPathSegment(segments.get(i));
        }
        return builder.build();
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public void setGlobalDomain(String globalDomain) {
        domains.put(GLOBAL_DOMAIN_NAME, HttpUrl.get(globalDomain));
    }

    public HttpUrl getGlobalDomain() {
        return domains.get(GLOBAL_DOMAIN_NAME);
    }

    public void removeGlobalDomain() {
        domains.remove(GLOBAL_DOMAIN_NAME);
    }

    /**
     * From now on the path segments of baseUrl at the head of a request's path belong to the
     * base URL and are replaced too.
     */
    public void startAdvancedModel(String baseUrl) {
        List<String> segments = HttpUrl.get(baseUrl).pathSegments();
        int size = segments.size();
        if (size > 0 && segments.get(size - 1).isEmpty()) size--;
        advancedPathSize = size;
    }

    /**
     * @return url marked to be sent as it is
     */
    public String setUrlNotChange(String url) {
        return url + IDENTIFICATION_IGNORE;
    }

    public void registerUrlChangeListener(onUrlChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterUrlChangeListener(onUrlChangeListener listener) {
        listeners.remove(listener);
    }
}
