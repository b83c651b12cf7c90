/*
 * Drives MainActivity from system properties without a device. Before the activity is built, the
 * media player shadow is set up so each new player is stored in the player field and given a
 * zero-length idle source, and every other source reports the duration property as its length.
 * After setup, each comma-separated tap is parsed and sent to the matching view or listener. The
 * main looper is then drained and print writes one line of screen state. Taps run strictly in the
 * given order, and each printed line reflects all work that tap queued.
 */
package net.pelbenex.tahfiziya;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app: launches MainActivity under Robolectric, does the host's part, performs the taps
 * given in -Dtaps (row:N, next, prev, play, seek:MS, wait:S, back) and prints what the screen
 * shows after each. -Dduration sets every stream's length in ms; -Dfail=N makes track N's stream fail
 * to load.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * Reassigned by the create listener, so it holds the latest player the activity made; print
	 * calls isPlaying on it, so a player must exist before the first print.
	 */
	MediaPlayer player;

	@Test
	public void launch() throws Exception {
		// The default of 200000 ms is a track length of 3:20.
		final int duration = Integer.getInteger("duration", 200000);
		// Sends Log output, including the "Ads" lines, to stdout next to the printed states.
		ShadowLog.stream = System.out;
		final DataSource idle = DataSource.toDataSource("idle");
		ShadowMediaPlayer.addMediaInfo(idle, new ShadowMediaPlayer.MediaInfo(0, 0));
		// Giving each new player a known zero-length source happens before the activity sets a
		// track URL on it.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			player = created;
			shadow.doSetDataSource(idle);
		});
		// Any source without registered info, which means every track URL, reports the chosen
		// length and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration, 0));

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// This comes after setup because the failing URL is read from the activity's songs_urls,
		// and the player set up during launch is the one switched to emulated behaviour.
		if (System.getProperty("fail") != null) {
			ShadowMediaPlayer.addException(DataSource.toDataSource(activity.songs_urls[Integer.getInteger("fail")]),
					new IOException("unreachable"));
			// and the player answers calls in a wrong state as a device does
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
		print(activity, "launch");
		String taps = System.getProperty("taps", "");
		// An empty taps property runs no taps; splitting "" would yield one empty tap and reach
		// the default branch.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
			// "seek:60000" splits into seek and 60000; a tap without a colon leaves only part[0],
			// which is enough for next, prev, play and back.
			String[] part = tap.trim().split(":");
			SeekBar sb = activity.findViewById(R.id.seekBar);
			switch (part[0]) {
			case "row":
				// The row is passed as both the position and the item id.
				int row = Integer.parseInt(part[1]);
				((ListView) activity.findViewById(R.id.lv)).performItemClick(null, row, row);
				break;
			case "next":
				activity.findViewById(R.id.imageButton_next).performClick();
				break;
			case "prev":
				activity.findViewById(R.id.imageButton_prev).performClick();
				break;
			case "play":
				activity.findViewById(R.id.imageButton_play).performClick();
				break;
			case "seek":
				// Imitates a drag: start and stop tracking bracket setProgress, so the activity
				// sees a complete touch, with MS as progress on the seek bar's range.
				SeekBar.OnSeekBarChangeListener listener = shadowOf(sb).getOnSeekBarChangeListener();
				listener.onStartTrackingTouch(sb);
				sb.setProgress(Integer.parseInt(part[1]));
				listener.onStopTrackingTouch(sb);
				break;
			case "wait":
				// Each pass advances the main looper clock by one second, so wait:3 moves it three
				// seconds.
				for (int second = 0; second < Integer.parseInt(part[1]); second++) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
					// the updater thread sleeps in real time
					Thread.sleep(600);
				}
				break;
			case "back":
				// Calls the handler directly rather than dispatching a key event.
				activity.onBackPressed();
				break;
			default:
				throw new IllegalArgumentException("unknown tap: " + tap);
			}
			// Runs anything the tap posted, so print reads settled views.
			shadowOf(Looper.getMainLooper()).idle();
			print(activity, tap);
		}
	}

	private void print(MainActivity activity, String step) {
		SeekBar sb = activity.findViewById(R.id.seekBar);
		ImageButton play = activity.findViewById(R.id.imageButton_play);
		// The button's background resource shows its mode: the pause drawable means the screen
		// presents playback as running.
		boolean pause = shadowOf(play.getBackground()).getCreatedFromResId() == android.R.drawable.ic_media_pause;
		// The " closed" suffix appears only while the activity is finishing, as after back.
		System.out.println("[" + step + "] title=\"" + text(activity, R.id.name) + "\" time="
				+ text(activity, R.id.textViewCurrentTime) + " / " + text(activity, R.id.textViewDuration)
				+ " seek=" + sb.getProgress() + "/" + sb.getMax() + " button=" + (pause ? "pause" : "play")
				+ " rows=" + ((ListView) activity.findViewById(R.id.lv)).getAdapter().getCount()
				+ " playing=" + player.isPlaying() + (activity.isFinishing() ? " closed" : ""));
	}

	private static CharSequence text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
