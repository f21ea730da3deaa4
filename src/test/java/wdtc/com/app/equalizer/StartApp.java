/*
 * Boots the app under Robolectric with native graphics and records what its first screen shows.
 * start() wires the binder of a created EQService into the shadow application so that EQActivity's
 * bindService reaches it. startTheApp saves a PNG of the window and prints the band labels, levels
 * and preset text. Only the binding is asserted; the printed output is for reading.
 */
package wdtc.com.app.equalizer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, the way a phone starts it: BaseApplication from the manifest,
 * EQActivity through the launcher intent, EQService created and its binding connected (the host's
 * part). Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Opens EQActivity with the given intent, bound to a running EQService. */
    public static EQActivity start(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, EQService.class);
        // Only create runs; no start command is delivered before the binding.
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class, service).create();
        // Without this registration Robolectric's bindService has no binder for the intent; with
        // it, the activity connects to this very service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, EQService.class), controller.get().onBind(service));
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, launch).setup().get();
        // Runs the main-looper work due within 100 ms, including the connection callback that sets
        // equalizerService.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher activity that the manifest declares.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void startTheApp() throws Exception {
        EQActivity activity = start(launcherIntent());
        assertTrue(activity.equalizerService != null);

        View root = activity.getWindow().getDecorView();
        // setup() has laid out the decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screenshots if
        // it is missing.
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot " + out.getAbsolutePath());
        System.out.println("[start] bands " + activity.eq_bar1_top.getText() + " " + activity.eq_bar2_top.getText()
                + " " + activity.eq_bar3_top.getText() + " " + activity.eq_bar4_top.getText() + " "
                + activity.eq_bar5_top.getText());
        System.out.println("[start] levels " + activity.eq_bar1_bottom.getText() + " " + activity.eq_bar2_bottom.getText()
                + " " + activity.eq_bar3_bottom.getText() + " " + activity.eq_bar4_bottom.getText() + " "
                + activity.eq_bar5_bottom.getText());
        System.out.println("[start] preset " + activity.preset_text.getText());
    }
}
