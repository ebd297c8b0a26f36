package standins;

import android.content.Context;

import cn.syrora.net.EnvironmentConfig;
import cn.syrora.net.KuanyiEnvironmentConfig;
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager;

import com.sankuai.meituan.meituanwaimaibusiness.socket.Consts;

/**
 * Points the app at the stand-ins through its own settings (not a stand-in itself): the
 * environment URLs the remote managers read (online and test), the RetrofitUrlManager domains, the socket host/port
 * of Consts, and the "default" preferences data_url, main_url and log_server. Call it after the
 * Application's onCreate (which sets the production URLs) and before the first request.
 */
public final class AppSettings {
    static final String[] DOMAINS = {"kuanyi_api", "statistic_api", "shop_api", "fu_api", "jk_api", "old_api", "base_api"};

    private AppSettings() {
    }

    public static void point(StandIns s, Context context) {
        String url = s.backendUrl();
        KuanyiEnvironmentConfig.productionUrl = url;
        KuanyiEnvironmentConfig.fuUrl = url;
        KuanyiEnvironmentConfig.jkUrl = url;
        KuanyiEnvironmentConfig.setOldfUrl(url);
        KuanyiEnvironmentConfig.statisticalUrl = url;
        KuanyiEnvironmentConfig.shopInfoUrl = url;
        KuanyiEnvironmentConfig.baseInfoUrl = url;
        EnvironmentConfig.productionUrl = url;
        // the test environment (MyApplication.setApiEnvironment(false)) reaches the same backend by name
        String testUrl = url.replace(StandIns.HOST, "localhost");
        KuanyiEnvironmentConfig.setTestUrl(testUrl);
        KuanyiEnvironmentConfig.testStatisticalUrl = testUrl;
        KuanyiEnvironmentConfig.testShopInfoUrl = testUrl;
        KuanyiEnvironmentConfig.testFuUrl = testUrl;
        KuanyiEnvironmentConfig.onlineJkUrl = url;
        System.setProperty("jk.url", url);
        for (String domain : DOMAINS) RetrofitUrlManager.getInstance().putDomain(domain, url);
        Consts.mOnlineSocketUrl = StandIns.HOST;
        Consts.mOnlinePort = s.socket.port();
        Consts.mTestSocketUrl = StandIns.HOST;
        Consts.mTestPort = s.socket.port();
        Consts.setmSocketUrl(context.getSharedPreferences("default", Context.MODE_PRIVATE).getBoolean("isOnLine", true));
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                .putString("data_url", url)
                .putString("main_url", url)
                .putString("log_server", StandIns.HOST + ":" + s.log.port())
                .commit();
    }
}
