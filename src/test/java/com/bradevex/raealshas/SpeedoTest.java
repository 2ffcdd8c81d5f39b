/*
 * Robolectric tests of Speedo's dialogs and interstitial: each test starts from a freshly set-up
 * activity with the main looper idled, so the intro dialog is already showing. The helpers read
 * and close a dialog through its text_dialog and btn_dialog views and idle the looper after every
 * click, so posted work, such as the stub's ad load, has finished before asserting. ShadowDialog's
 * latest and shown lists tell which dialogs appeared.
 */
package com.bradevex.raealshas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedoTest {
    private Speedo speedo;

    @Before
    public void start() {
        speedo = Robolectric.buildActivity(Speedo.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString();
    }

    private static void close(Dialog dialog) {
        dialog.findViewById(R.id.btn_dialog).performClick();
        idle();
    }

    /** Taps a view as a person would and returns the dialog it opened. */
    private Dialog tap(int id) {
        speedo.findViewById(id).performClick();
        idle();
        // If the tap opened no dialog this is still the previous one, so callers get a stale
        // dialog rather than null.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheIntroOverTheDashboardUntilItsButton() {
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertEquals("اضغط على الاضواء في اللوحة لتتلقى الشرح الكافي", text(intro));
        assertNotNull(speedo.findViewById(R.id.zet));
        assertEquals("إعلان", ((TextView) speedo.findViewById(R.id.adView)).getText().toString());
        intro.onBackPressed();
        assertTrue(intro.isShowing());
        close(intro);
        assertFalse(intro.isShowing());
    }

    @Test
    public void tappingALightExplainsItWithItsPicture() {
        Dialog abs = tap(R.id.abs);
        assertTrue(abs.isShowing());
        assertTrue(text(abs).startsWith("ضوء تحذير نظام الفرامل المانعة للانغلاق"));
        // Drawables loaded from one resource share a constant state, so comparing states checks
        // which picture the dialog shows even though the objects differ.
        assertSame(speedo.getDrawable(R.drawable.abs).getConstantState(),
                ((ImageView) abs.findViewById(R.id.a)).getDrawable().getConstantState());
        abs.onBackPressed();
        assertTrue(abs.isShowing());
        close(abs);
        Dialog oil = tap(R.id.zet);
        assertTrue(text(oil).startsWith("ضوء تحذير الزيت"));
        assertSame(speedo.getDrawable(R.drawable.zet1).getConstantState(),
                ((ImageView) oil.findViewById(R.id.a)).getDrawable().getConstantState());
    }

    @Test
    public void closingEveryFourthCountShowsTheLoadedInterstitialOnce() {
        close(tap(R.id.gas));
        close(tap(R.id.dor));
        // The intro and two lights: no ad yet.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        Dialog third = tap(R.id.hwa);
        // The idles after each click have already delivered the stub's posted load, so an ad is
        // ready when the fourth dialog, hwa, is closed; showing it clears the field.
        assertNotNull(speedo.mInterstitialAd);
        close(third);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(third, ad);
        assertTrue(ad.isShowing());
        assertNull(speedo.mInterstitialAd);
    }

    @Test
    public void aTurnWithNoAdLoadedShowsNothingAndStartsALoad() {
        close(tap(R.id.gas));
        close(tap(R.id.dor));
        Dialog third = tap(R.id.hwa);
        // With the field cleared the close shows nothing, so shown dialogs stay at four (intro and
        // three lights), and the idle in close delivers the load it starts.
        speedo.mInterstitialAd = null;
        close(third);
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertNotNull(speedo.mInterstitialAd);
    }

    @Test
    public void aViewWithNoCaseKeepsTheLayoutsTextAndStillCounts() {
        close(tap(R.id.gas));
        close(tap(R.id.dor));
        // Calling checkable directly with the banner, a view the app has no case for, opens a
        // dialog with empty text and no picture; it stands third after gas and dor, like hwa
        // above, so closing it brings up the interstitial.
        speedo.checkable(speedo.findViewById(R.id.adView));
        Dialog plain = ShadowDialog.getLatestDialog();
        assertTrue(plain.isShowing());
        assertEquals("", text(plain));
        assertNull(((ImageView) plain.findViewById(R.id.a)).getDrawable());
        close(plain);
        assertNotSame(plain, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBackControlEndsTheActivity() {
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its label; get(0) takes the first match.
        speedo.getWindow().getDecorView().findViewsWithText(back, "رجوع", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(speedo.isFinishing());
    }
}
