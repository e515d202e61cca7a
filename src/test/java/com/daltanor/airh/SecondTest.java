/*
 * Robolectric tests for the sound board activity second, which the launcher opens. The SOUNDS
 * table drives most tests: a @Before hook gives every clip a length, and the click test walks the
 * table, comparing which players newly play. assertBuzzed reads the shadow vibrator and then
 * resets it, so each check sees only the buzz since the last one. players() reads second's
 * MediaPlayer fields by reflection, so it depends on those fields being static. Other tests cover
 * the options menu, its intents, the Like fallback, the back dialog and a board rebuilt after
 * destroy.
 */
package com.daltanor.airh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {
	/** Button id, the raw clip it plays and its vibration in ms. */
	private static final int[][] SOUNDS = {
		{R.id.horn_btn, R.raw.hornair, 11000}, {R.id.whip_btn, R.raw.whip, 1000},
		{R.id.fart_btn, R.raw.fartsound, 1000}, {R.id.hotgirl_btn, R.raw.hot_girl, 1000},
		{R.id.gun_btn, R.raw.gunn, 1000}, {R.id.claps, R.raw.claps, 100},
		{R.id.nuclear_btn, R.raw.nuclearsound, 17000}, {R.id.tv_btn, R.raw.tv_bip, 100},
		{R.id.train_btn, R.raw.train, 5000}, {R.id.army_btn, R.raw.army, 100},
		{R.id.truck_btn, R.raw.truck, 100}, {R.id.heart_btn, R.raw.heartbeat, 100},
		{R.id.hat_btn, R.raw.hatcap, 100}, {R.id.bull_btn, R.raw.bullole, 3000},
	};

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void registerClips() {
		// The host's part: Robolectric decodes no media, so each raw clip is given a length.
		for (int[] sound : SOUNDS) {
			// MediaInfo(300, 0) gives each clip 300 ms of length and no prepare delay, keyed by
			// the exact data source the app sets.
			ShadowMediaPlayer.addMediaInfo(clip(sound[1]), new MediaInfo(300, 0));
		}
	}

	@Test
	public void launcherStartsTheBoard() throws Exception {
		// The launcher is resolved from the manifest, so this fails if another activity takes the
		// launcher category.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.daltanor.airh");
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(second.class, launcher);

		Activity board = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling runs the load the interstitial stub posted; exactly one log line under its tag
		// means show() ran once.
		shadowOf(Looper.getMainLooper()).idle();
		for (int[] sound : SOUNDS) {
			assertTrue(board.findViewById(sound[0]).isShown());
		}
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void eachButtonPlaysItsClipAndVibratesItsTime() throws Exception {
		second board = board();
		for (int[] sound : SOUNDS) {
			// Diffing the playing players before and after a click isolates the one it started,
			// even while earlier 300 ms clips still play. For example, after the horn, a whip
			// click leaves started with only the whip's player.
			List<MediaPlayer> before = players(true);
			board.findViewById(sound[0]).performClick();
			List<MediaPlayer> started = players(true);
			started.removeAll(before);
			assertEquals(1, started.size());
			assertEquals(clip(sound[1]), shadowOf(started.get(0)).getDataSource());
			assertBuzzed(sound[2]);
		}

		// No button uses the banner's id, so onClick with this view must start no player and buzz
		// nothing. The 0 holds because the previous assertBuzzed reset the vibrator.
		View unlisted = new View(board);
		unlisted.setId(R.id.adView1);
		List<MediaPlayer> playing = players(true);
		board.onClick(unlisted);
		assertEquals(playing, players(true));
		assertBuzzed(0);
	}

	@Test
	public void menuControlBuzzesAndOpensTheOptionsMenu() {
		second board = board();
		ArrayList<View> found = new ArrayList<>();
		// The menu control is found by its visible text rather than by an id.
		board.getWindow().getDecorView().findViewsWithText(found, "Menu", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertBuzzed(100);

		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(board.getWindowManager())).getViews();
		// Opening the options menu adds a second window, so index 0 is the activity and index 1 is
		// the menu panel.
		assertEquals(2, windows.size());
		for (String title : new String[] {"Share", "Contact", "Like", "More apps", "Exit"}) {
			found.clear();
			windows.get(1).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
			assertEquals(title, 1, found.size());
		}
	}

	@Test
	public void optionsMenuItemsBuzzAndStartTheirIntents() {
		second board = board();
		// clickMenuItem selects the item directly, without opening the menu panel.
		shadowOf(board).clickMenuItem(R.id.share);
		assertBuzzed(100);
		Intent chooser = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.contains("http://play.google.com/store/apps/details?id=com.daltanor.airh"));

		shadowOf(board).clickMenuItem(R.id.contact);
		assertBuzzed(100);
		Intent mail = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Air Horn", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(board).clickMenuItem(R.id.MoreApps);
		assertBuzzed(100);
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"),
				shadowOf(board).getNextStartedActivity().getData());

		// Exit from the menu must both finish the board and start the exit screen.
		shadowOf(board).clickMenuItem(R.id.Exit);
		assertBuzzed(100);
		assertTrue(board.isFinishing());
		assertEquals(exit.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void likeOpensTheAppOrElseTheWebPage() {
		Uri fb = Uri.parse("fb://profile/000000000000000");
		Uri web = Uri.parse("http://www.facebook.com/example");
		second board = board();
		shadowOf(app).checkActivities(true);
		handle(web);
		shadowOf(board).clickMenuItem(R.id.like);
		assertBuzzed(100);
		assertEquals(web, shadowOf(board).getNextStartedActivity().getData());

		handle(fb);
		shadowOf(board).clickMenuItem(R.id.like);
		assertEquals(fb, shadowOf(board).getNextStartedActivity().getData());
	}

	@Test
	public void backAsksBeforeLeavingForTheExitScreen() {
		second board = board();
		board.onBackPressed();
		assertEquals("Do you really want to exit App?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// No still buzzes for 100 ms but leaves the board open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertBuzzed(100);
		assertFalse(board.isFinishing());

		board.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertBuzzed(100);
		assertTrue(board.isFinishing());
		assertEquals(exit.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reopenedBoardPlaysAgain() throws Exception {
		ActivityController<second> first = Robolectric.buildActivity(second.class).setup();
		// All players are collected before destroy; each must then be in END, meaning it was
		// released.
		List<MediaPlayer> released = players(false);
		first.pause().stop().destroy();
		for (MediaPlayer player : released) {
			assertEquals(State.END, shadowOf(player).getState());
		}

		// This passes only if the new board's static hornmp is a fresh, playable player and not
		// the released one.
		board().findViewById(R.id.horn_btn).performClick();
		assertTrue(second.hornmp.isPlaying());
	}

	private second board() {
		return Robolectric.buildActivity(second.class).setup().get();
	}

	private static DataSource clip(int raw) {
		// The android.resource URI of the raw id is what the app's clips resolve to; data sources
		// compare by this string.
		return DataSource.toDataSource("android.resource://com.daltanor.airh/" + raw);
	}

	private void handle(Uri page) {
		// An empty ResolveInfo is enough for the shadow package manager to treat the VIEW intent
		// for this page as handled.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
	}

	private void assertBuzzed(long ms) {
		// getMilliseconds holds the length of the last vibrate call.
		assertEquals(ms, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		ShadowVibrator.reset();
	}

	/** The board's players: all of them, or only those that play now. */
	private static List<MediaPlayer> players(boolean playingOnly) throws IllegalAccessException {
		List<MediaPlayer> players = new ArrayList<>();
		for (Field field : second.class.getDeclaredFields()) {
			if (field.getType() == MediaPlayer.class) {
				// get(null) works only for static fields, since an instance field throws here, and
				// the fields must be reachable from this package because setAccessible is never
				// called.
				MediaPlayer player = (MediaPlayer) field.get(null);
				if (!playingOnly || player.isPlaying()) {
					players.add(player);
				}
			}
		}
		return players;
	}
}
