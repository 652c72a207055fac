package com.cynovex.menstruation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: the manifest's application and launcher activity are created as
 * Android would, the main looper runs past the splash delay, and each screen reached is written as a PNG under
 * target/screens. A dialog that asks for consent is answered with its agree button, as a user would.
 * Not part of the test run; README: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Counts captures across the run, so file names keep the order screens were reached and a
     * repeated screen name never overwrites an earlier file.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops at five screens, or when the last screen started nothing, so a screen that keeps
        // starting activities cannot loop forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // A short idle lets posted layout work finish before the capture. The longer idle
            // comes after any dialog is answered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            save(activity.getWindow().getDecorView(), type.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
                // getIdentifier gives 0 when the app has no such id, and then no view is found, so
                // a dialog without an agree button is only captured.
                View agree = dialog.findViewById(app.getResources().getIdentifier("btn_agree", "id", app.getPackageName()));
                if (agree != null) agree.performClick();
            }
            // Three seconds runs the clock past the splash delay, so the activity it starts is
            // recorded for the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private void save(View view, String name) throws Exception {
        View root = view.getRootView();
        // Bitmap.createBitmap rejects a zero size, which a view that was never laid out reports,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored, because a folder left by an earlier run is fine.
        dir.mkdirs();
        File file = new File(dir, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
