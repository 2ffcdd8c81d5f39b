/*
 * Runs Speedo under Robolectric as a command-line program: main hands its arguments to a JUnit run
 * of the one test method, which drives the app and saves a picture. The light names go through the
 * speedo.lights system property, joined with spaces in main and split again in run. Each click is
 * followed by idling the main looper, so posted work, such as the stub's interstitial load, has
 * run before the latest dialog is read. The exit code is 0 only when that run had no failures.
 */
package com.bradevex.raealshas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on these machines: Robolectric is the Android host. Starts Speedo, closes the
 * intro, taps each light named on the command line, closes every dialog and interstitial, and
 * saves the screen to target/speedo.png. Not a test: surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedoHost {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric loads this class again in its own class loader, so the names go by property.
        System.setProperty("speedo.lights", String.join(" ", args));
        // runClasses goes through RobolectricTestRunner, named by @RunWith, so the Android classes
        // work inside run but not in main.
        Result result = JUnitCore.runClasses(SpeedoHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void read(Dialog dialog) {
        System.out.println(((TextView) dialog.findViewById(R.id.text_dialog)).getText());
        dialog.findViewById(R.id.btn_dialog).performClick();
        idle();
    }

    @Test
    public void run() throws Exception {
        Speedo speedo = Robolectric.buildActivity(Speedo.class).setup().get();
        idle();
        read(ShadowDialog.getLatestDialog());
        // Runs of spaces count as one separator, so "abs  zet" gives two names.
        for (String name : System.getProperty("speedo.lights").split(" +")) {
            int id = speedo.getResources().getIdentifier(name, "id", speedo.getPackageName());
            View light = id == 0 ? null : speedo.findViewById(id);
            if (light == null || !light.isClickable()) {
                System.out.println("no light named " + name);
                continue;
            }
            System.out.println("== " + name);
            light.performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            read(dialog);
            Dialog ad = ShadowDialog.getLatestDialog();
            // A latest dialog that is not the light's and still shows was opened by the close,
            // which makes it the interstitial; the stub's one is closed by back.
            if (ad != dialog && ad.isShowing()) {
                System.out.println("== interstitial on screen; closed with back");
                ad.onBackPressed();
                idle();
            }
        }
        View screen = speedo.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw put real pixels into the bitmap.
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/speedo.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/speedo.png");
    }
}
