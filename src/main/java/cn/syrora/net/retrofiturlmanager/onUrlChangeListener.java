package cn.syrora.net.retrofiturlmanager;

import okhttp3.HttpUrl;

/**
 * Told before and after RetrofitUrlManager points a request at another base URL.
 */
public interface onUrlChangeListener {

    void onUrlChangeBefore(HttpUrl oldUrl, String domainName);

    void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl);
}
