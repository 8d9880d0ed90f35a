/*
 * Opens the app at SplashActivity in a Robolectric sandbox with native graphics on a fixed
 * 360x640dp xhdpi screen. It captures the whole screen through UiAutomation and writes it as a
 * PNG, then prints every visible non-empty text. The servers' URL properties are set before the
 * activity is built, and the main looper is idled so posted work has run before the screenshot.
 */
package com.ym.qqskjj;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ym.qqskjj.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (scripts/start.sh), not a test: starts the stand-in servers, launches
 * SplashActivity with fresh preferences, saves a PNG of the screen it reaches (-Dstart.png) and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIns.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets work posted during startup run, so the capture shows the screen it settles on.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        // Without -Dstart.png the file goes to start-screen.png in the working directory.
        File png = new File(System.getProperty("start.png", "start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
        // Walks every window root, not just the activity's, so dialog texts are printed too.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            printTexts(WindowManagerGlobal.getInstance().getRootView(name));
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
