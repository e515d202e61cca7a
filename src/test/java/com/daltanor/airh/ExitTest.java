/*
 * Robolectric tests for the exit screen, each built through setup() so its views are shown. The
 * checks cover the banner and two labelled controls, Rate finishing and opening the market page
 * with a VIEW intent, and Exit finishing without starting anything. The last test checks that back
 * only finishes after the dialog's positive button, while No and cancel leave the screen open.
 */
package com.daltanor.airh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/**
	 * JUnit makes a new instance for every test method, so each test gets a fresh screen that has
	 * been created, started and resumed.
	 */
	private final exit screen = Robolectric.buildActivity(exit.class).setup().get();

	@Test
	public void opensWithBannerRateAndExit() {
		assertTrue(screen.findViewById(R.id.adView2).isShown());
		assertEquals("Rate", label(R.id.ratebutton));
		assertEquals("Exit", label(R.id.exitbutton));
	}

	@Test
	public void rateFinishesAndOpensTheStorePage() {
		screen.findViewById(R.id.ratebutton).performClick();
		assertTrue(screen.isFinishing());
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.daltanor.airh"), store.getData());
	}

	@Test
	public void exitFinishesAndStartsNothing() {
		screen.findViewById(R.id.exitbutton).performClick();
		assertTrue(screen.isFinishing());
		// getNextStartedActivity gives null when the click started no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void backClosesOnlyOnYes() {
		screen.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit App?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		screen.onBackPressed();
		// Cancelling, as with a tap outside the dialog, must act like No and leave the screen
		// open.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// Idling runs anything the dialog posted to the main looper, so a finish queued by No or
		// cancel would show up before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());

		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	/**
	 * The Rate and Exit controls are view groups whose first child is the text view with the
	 * label; the cast fails if that layout changes.
	 */
	private String label(int control) {
		ViewGroup group = screen.findViewById(control);
		assertTrue(group.isShown());
		return ((TextView) group.getChildAt(0)).getText().toString();
	}
}
