package com.sankuai.meituan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.LoginActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import standins.AppSettings;
import standins.StandIns;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B -Pstart test): Robolectric is the app's host here. It creates the
 * manifest's Application, points its server settings at the stand-ins of stubs/server, starts
 * the launcher activity as Android would, follows the activity that opens up to the login screen, prints its name and
 * visible texts, saves a screenshot under target/ and names any page opened over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-ins listen before the app's start sends its first lines
@Config(qualifiers = "w400dp-h720dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns standIns = StandIns.shared();
        AppSettings.point(standIns, RuntimeEnvironment.getApplication());
        System.out.println("Stand-ins: " + standIns);
        Activity current = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int hop = 0; hop < 5 && !(current instanceof LoginActivity); hop++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        Intent over = null; // a page the login screen's start-up answers open over it
        for (int i = 0; i < 60 && over == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            over = shadowOf(current).getNextStartedActivity();
        }

        System.out.println("Screen: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  " + text);

        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        if (over != null) System.out.println("Opened over it: " + over.getComponent().getClassName() + " " + over.getStringExtra("action_url"));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
