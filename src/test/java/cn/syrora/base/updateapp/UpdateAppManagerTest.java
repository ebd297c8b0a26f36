/*
 * Robolectric tests of the update flow: the dialog UpdateAppManager shows, the fragment hosting it
 * across stop and recreation, and DownloadService's binder. The two download tests use a local
 * HttpServer from apkServer that answers with a fixed body, so the saved file and the callbacks
 * can be checked. After each call that posts work to the main thread, the tests idle the main
 * looper so dialogs and fragment transactions run before the assertions.
 */
package cn.syrora.base.updateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A plain Application is configured, so the tests run without the manifest's own Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateAppManagerTest {

    /** Serves "APK-BYTES" at /app.apk. */
    static HttpServer apkServer() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back with
        // getAddress().getPort() to build the apk URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            byte[] body = "APK-BYTES".getBytes(StandardCharsets.UTF_8);
            // Sending the exact length gives the response a fixed size, so the client reads a body
            // of known length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void dialogShowsVersionAndDownloadsApk() throws Exception {
        HttpServer server = apkServer();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            UpdateAppBean bean = new UpdateAppBean();
            bean.setApkUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            bean.setVersionName("9.9.9");
            bean.setVersionTitle("9.9.9更新");
            bean.setRenewContent("修复打印");
            new UpdateAppManager.Builder().buildWithNoParams()
                    .judgeUpdate(bean, activity, new UpdateCallback(), new IUpdateDialogFragmentListener() {
                    }, "当前已经是最新版本了");
            // Idling runs the posted fragment transaction, so the dialog exists before
            // getLatestDialog is read.
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复打印", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Clicking the positive button starts the download into the file checked below.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            // Expects the file name update_ plus the versionName plus .apk, in the external cache
            // dir, or in the internal cache when there is no external one.
            File apk = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                    : activity.getCacheDir(), "update_9.9.9.apk");
            // Polls up to 100 times at 50 ms, about 5 s, idling the looper each round so the
            // download's callbacks can change the button, until the text reads 下载完成.
            for (int i = 0; i < 100 && !"下载完成".contentEquals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(apk.exists());
            assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    /** The update check finds version 9.9.9 for activity. */
    static void offerVersion(FragmentActivity activity) {
        // No server runs for this URL; the tests that use this method check only the dialog
        // fragment, never a download.
        UpdateAppBean bean = new UpdateAppBean();
        bean.setApkUrl("http://127.0.0.1/app.apk");
        bean.setVersionName("9.9.9");
        new UpdateAppManager.Builder().buildWithNoParams()
                .judgeUpdate(bean, activity, new UpdateCallback(), new IUpdateDialogFragmentListener() {
                }, "当前已经是最新版本了");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newVersionFoundAfterTheScreenStoppedIsStillOffered() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // After saveInstanceState, a fragment commit that does not allow state loss throws, so
        // this step checks that the offer is still added under the tag update_app.
        screen.pause().stop().saveInstanceState(new Bundle()); // the user left the app
        offerVersion(screen.get());
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("update_app"));
        // Resuming brings the already added fragment's dialog on screen.
        screen.start().resume(); // back in the app: the offer is on screen
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offerRecreatedByTheSystemClosesInsteadOfCrashing() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        offerVersion(screen.get());
        // Recreation restores fragments from saved state; the test expects the update fragment to
        // be gone afterwards rather than crash.
        screen.recreate(); // e.g. the screen rotated
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("update_app"));
    }

    @Test
    public void stoppedDownloadReportsOnlyTheStop() throws Exception {
        HttpServer server = apkServer();
        try {
            // onBind is called directly on the set-up service, and its result is cast to the
            // binder type.
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder)
                    Robolectric.setupService(DownloadService.class).onBind(null);
            UpdateAppBean bean = new UpdateAppBean();
            bean.setApkUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            bean.setVersionName("9.9.9");
            // Synchronized because callbacks may arrive on the download thread while the test
            // thread reads the list.
            List<String> told = Collections.synchronizedList(new ArrayList<>());
            CountDownLatch started = new CountDownLatch(1);
            binder.start(bean, new DownloadCallback() {
                @Override
                public void onStart() {
                    started.countDown();
                }

                @Override
                public void onFinish(File file) {
                    told.add("finish");
                }

                @Override
                public void onError(String msg) {
                    told.add(msg);
                }
            });
            // Stopping right after start races the download; the test expects only the stop
            // message, with no finish and no second error.
            binder.stop("取消下载");
            assertTrue(started.await(5, TimeUnit.SECONDS));
            // The pause gives any late finish or error callback time to arrive before the list is
            // compared.
            Thread.sleep(500);
            assertEquals(Collections.singletonList("取消下载"), told);
        } finally {
            server.stop(0);
        }
    }
}
