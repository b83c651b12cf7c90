/*
 * Checks MainActivity's track list, transport buttons, seek bar, time labels, ad logging and
 * shutdown under Robolectric. launch runs before each test and sets up the media player shadow
 * before building the activity. Each created player is captured and given a zero-length idle
 * source, and every other source reports LENGTH ms. Tests act through views or the seek bar
 * listener, then assert on the captured player's shadow, the labels, the play button's background
 * drawable and the count of "Ads" log lines. Looper time is advanced explicitly, and pass also
 * sleeps in real time.
 */
package net.pelbenex.tahfiziya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * 200000 ms is shown as 3:20, which assertPlays expects in the duration label.
	 */
	static final int LENGTH = 200000;

	ActivityController<MainActivity> controller;
	MainActivity activity;
	/**
	 * Reassigned by the create listener, so it always refers to the latest player the activity
	 * made.
	 */
	MediaPlayer player;

	@Before
	public void launch() {
		DataSource idle = DataSource.toDataSource("idle");
		ShadowMediaPlayer.addMediaInfo(idle, new ShadowMediaPlayer.MediaInfo(0, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			player = created;
			shadow.doSetDataSource(idle);
		});
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void tapRow(int row) {
		((ListView) activity.findViewById(R.id.lv)).performItemClick(null, row, row);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private SeekBar seekBar() {
		return activity.findViewById(R.id.seekBar);
	}

	private int playIcon() {
		ImageButton play = activity.findViewById(R.id.imageButton_play);
		return shadowOf(play.getBackground()).getCreatedFromResId();
	}

	/** Plays track {@code index}: its stream is the player's data source and the player plays. */
	private void assertPlays(int index) {
		// Compares whole DataSources, so the player must hold exactly the URL at that index.
		assertEquals(DataSource.toDataSource(activity.songs_urls[index]), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertEquals(activity.songs_name[index], text(R.id.name));
		assertEquals("3:20", text(R.id.textViewDuration));
	}

	/** Lets seconds pass: the clock and timer on the main looper, real time for the updater thread. */
	private void pass(int seconds) throws InterruptedException {
		for (int second = 0; second < seconds; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(1000);
		}
		// A final idle drains whatever was queued during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private long logged(String message) {
		// Counts exact matches only, so two identical lines give 2; this separates the request at
		// launch from later ones.
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
	}

	private String interstitialLog(String what) {
		return "interstitial " + what + ": " + activity.getString(R.string.admob_intersitials);
	}

	@Test
	public void launchListsEveryTrackAndRequestsAds() {
		assertEquals(activity.songs_urls.length,
				((ListView) activity.findViewById(R.id.lv)).getAdapter().getCount());
		// Setup alone makes one banner request and one interstitial request.
		assertEquals(1, logged("banner requested"));
		assertEquals(1, logged(interstitialLog("requested")));
	}

	@Test
	public void tappingARowPlaysThatTrack() {
		tapRow(2);
		assertPlays(2);
		assertEquals(LENGTH, seekBar().getMax());
		assertEquals(android.R.drawable.ic_media_pause, playIcon());
	}

	@Test
	public void nextPlaysTheFollowingTrack() {
		tapRow(2);
		click(R.id.imageButton_next);
		assertPlays(3);
	}

	@Test
	public void previousPlaysThePrecedingTrack() {
		tapRow(2);
		click(R.id.imageButton_prev);
		assertPlays(1);
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		// With N tracks, next from N-1 wraps to 0, and prev from 0 wraps back to N-1.
		tapRow(activity.songs_urls.length - 1);
		click(R.id.imageButton_next);
		assertPlays(0);
		click(R.id.imageButton_prev);
		assertPlays(activity.songs_urls.length - 1);
	}

	@Test
	public void playPausesAndResumesWherePaused() {
		click(R.id.imageButton_play);
		assertPlays(0);
		assertEquals(android.R.drawable.ic_media_pause, playIcon());
		// The clock moves both before the pause and during it; the position read at pause must
		// equal the one after resume, so paused time must not count.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		click(R.id.imageButton_play);
		assertFalse(player.isPlaying());
		assertEquals(android.R.drawable.ic_media_play, playIcon());
		int paused = player.getCurrentPosition();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		click(R.id.imageButton_play);
		assertTrue(player.isPlaying());
		assertEquals(paused, player.getCurrentPosition());
	}

	@Test
	public void seekingMovesPlaybackAndTheTimeFollows() throws InterruptedException {
		tapRow(0);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar()).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(seekBar());
		// Starting from 60000 (1:00), two seconds later the label is expected to read 1:01.
		seekBar().setProgress(60000);
		listener.onStopTrackingTouch(seekBar());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, player.getCurrentPosition());
		pass(2);
		assertEquals("1:01", text(R.id.textViewCurrentTime));
	}

	@Test
	public void timeLabelAndSeekBarFollowPlayback() throws InterruptedException {
		tapRow(0);
		pass(3);
		assertEquals("0:02", text(R.id.textViewCurrentTime));
		assertEquals(3000, seekBar().getProgress());
		// the track ends, the updater sees it, and it still follows the next track played
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
		Thread.sleep(600);
		tapRow(1);
		pass(3);
		// Progress is counted again from the new track's start, so 3000 here means the updater
		// kept running after track 0 ended.
		assertEquals(3000, seekBar().getProgress());
	}

	@Test
	public void trackChangeShowsTheLoadedInterstitialAndRequestsAnother() {
		tapRow(1);
		assertEquals(1, logged(interstitialLog("shown")));
		// One of the three requests comes from launch, so the tap adds two more alongside the
		// single show.
		assertEquals(3, logged(interstitialLog("requested")));
	}

	@Test
	public void backStopsPlaybackAndTheTimerAndCloses() {
		tapRow(0);
		activity.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
		// currentPosition is set after back and the clock runs two seconds; the label staying at
		// 0:00 shows the timer no longer writes it.
		activity.currentPosition = 5000;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("0:00", text(R.id.textViewCurrentTime));
		assertTrue(activity.isFinishing());
		// After the full pause-stop-destroy sequence, the player must be in END and the
		// updateSeekBar thread no longer alive.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(activity.updateSeekBar.isAlive());
	}

	@Test
	public void timerFormatPadsOnlySeconds() {
		// 3725000 ms is 1 h 2 min 5 s, and only the seconds get two digits; a negative input gives
		// 0:00.
		assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
		assertEquals("1:05", activity.milliSecondsToTimer(65000));
		assertEquals("0:00", activity.milliSecondsToTimer(-1));
	}

	@Test
	public void aStreamThatFailsToLoadLeavesTheAppRunning() {
		// Registered on the URL at index 1 alone, so only that track fails to load.
		ShadowMediaPlayer.addException(DataSource.toDataSource(activity.songs_urls[1]), new IOException("unreachable"));
		// from here on the player answers calls in a wrong state as a device does
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		tapRow(1);
		// the player that failed to load is not started, which would put it in the error state
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
		// Next from the failed row still moves to index 2, which plays normally.
		click(R.id.imageButton_next);
		assertPlays(2);
	}
}
