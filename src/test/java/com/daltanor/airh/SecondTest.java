package com.daltanor.airh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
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
			ShadowMediaPlayer.addMediaInfo(clip(sound[1]), new MediaInfo(300, 0));
		}
	}

	@Test
	public void launcherStartsTheBoard() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.daltanor.airh");
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(second.class, launcher);

		Activity board = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (int[] sound : SOUNDS) {
			assertTrue(board.findViewById(sound[0]).isShown());
		}
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	private static DataSource clip(int raw) {
		return DataSource.toDataSource("android.resource://com.daltanor.airh/" + raw);
	}
}
