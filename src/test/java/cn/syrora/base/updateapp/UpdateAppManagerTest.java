package cn.syrora.base.updateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateAppManagerTest {

    @Test
    public void dialogShowsVersionAndDownloadsApk() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            byte[] body = "APK-BYTES".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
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
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复打印", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            File apk = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                    : activity.getCacheDir(), "update_9.9.9.apk");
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

    @Test
    public void newVersionFoundAfterTheScreenStoppedIsStillOffered() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.pause().stop().saveInstanceState(new Bundle()); // the user left the app
        UpdateAppBean bean = new UpdateAppBean();
        bean.setApkUrl("http://127.0.0.1/app.apk");
        bean.setVersionName("9.9.9");
        new UpdateAppManager.Builder().buildWithNoParams()
                .judgeUpdate(bean, screen.get(), new UpdateCallback(), new IUpdateDialogFragmentListener() {
                }, "当前已经是最新版本了");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("update_app"));
        screen.start().resume(); // back in the app: the offer is on screen
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
