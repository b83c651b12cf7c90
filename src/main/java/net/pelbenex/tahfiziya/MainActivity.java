/*
 * Plays a fixed list of network audio streams on one screen, with a track list, previous, next and
 * play/pause buttons, a seek bar and two time labels. onCreate wires everything to one shared
 * MediaPlayer. The row, next and previous handlers set counter, reset the player, load
 * songs_urls[counter] and prepare it synchronously; the play handler loads songs_urls[counter] or
 * resumes a paused track. After a successful load each handler starts playback and refreshes the
 * seek bar range, the duration label and the title from songs_titles. A background thread, started
 * on the first row click or play press, polls the player every 500 ms into currentPosition and the
 * seek bar, and a self-restarting one-second CountDownTimer copies currentPosition into the
 * current-time label. onDestroy cancels the timer and stops the thread before the player is
 * released.
 */
package net.pelbenex.tahfiziya;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Arrays;

/**
 * Streams a fixed list of tracks by index and shows a banner ad plus an interstitial after track
 * changes. counter is the shared index into songs_urls and songs_titles.
 */
public class MainActivity extends Activity implements View.OnClickListener{

	

	/**
	 * Created in onCreate but started only by the first row click or play press, guarded by up,
	 * because calling start a second time on the same Thread throws IllegalThreadStateException.
	 */
	Thread updateSeekBar;

    /**
     * Written by the updater thread and read on the UI thread by the timer and the seek listener,
     * so the current-time label lags the player by up to one poll plus one tick. It stays 0 until
     * the thread starts, so the label reads 0:00 before first playback.
     */
    public int currentPosition;
		CountDownTimer timer;
		AudioManager audioManager;
		private TextView txt_song_title ;
		private MediaPlayer mediaPlayer;
		 /**
		  * Duration of the loaded track in milliseconds, refreshed after each successful prepare
		  * and used only to fill the duration label.
		  */
		 private int total;
				/**
				 * Title label, set from songs_titles[counter] at the end of each play, next,
				 * previous or row action.
				 */
				private TextView name;
			 /**
			  * One interstitial instance serves the whole activity; it is reloaded through
			  * requestNewInterstitial after each close and after each show.
			  */
			 InterstitialAd mInterstitialAd;

			/**
			 * Its max is the track duration in ms, so a progress value is a position in ms that
			 * can be passed straight to seekTo.
			 */
			SeekBar sb;
			/**
			 * Has 45 slots; onCreate fills only the first songs_urls.length of them from
			 * songs_name, and the rest keep their initial value and are never read because counter
			 * stays below songs_urls.length.
			 */
			public String[] songs_titles=new String [] {"","","","","","","","","","","","","","","",
		"","","","","","","","","","","","","","","",
		"","","","","","","","","","","","","","",""
		};
		/**
		 * The play order. Its length sets the wrap points for next and previous and the number of
		 * list rows, and index i pairs with list row i and songs_titles[i].
		 */
		final String [] songs_urls = new String  [] {
				
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/01%20Alpha%209%20-%20The%20Night%20Is%20Ours.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/01%20Armin%20Van%20Buuren%20-%20This%20Is%20A%20Test.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/02%20%20Joonas%20Hahmo%20X%20K-System%20-%20Yamana.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/02%20Andrew%20Rayel%20Feat.%20Emma%20Hewitt%20-%20My%20Reflection.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/03%20Alexandre%20Bergheau%20-%20Summer's%20Gone%20(Yoel%20Lewis%20Remix).mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/03%20Kyau%20&%20Albert%20-%20Trace.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/04%20Eximinds%20&%20Whiteout%20-%20Lacrimosa.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/04%20Fatum%20-%20Draco.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/05%20Jurgen%20Vries%20-%20The%20Theme%20(Radion6%20Remix).mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/05%20Rodg%20-%20Right%20Away.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/06%20Alexander%20Popov%20-%20Eyes%20To%20Heaven.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/06%20Yoel%20Lewis%20-%20Tuviana.mp3",
				"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/07%20Davey%20Asprey%20-%20Fallout.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/07%20Omnia%20&%20Drym%20-%20Enigma.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/08%20Eskai%20&%20Snr%20-%20Swipe.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/08%20Gaia%20-%20Saint%20Vitus.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/09%20Armin%20Van%20Buuren%20-%20I%20Live%20For%20That%20Energy%20(Asot%20800%20Anthem).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/09%20Orjan%20Nilsen%20Feat.%20Rykka%20-%20The%20Hardest%20Part.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/10%20Armin%20Van%20Buuren%20&%20Garibay%20Feat.%20Olaf%20Blackwood%20-%20I%20Need%20You%20(Standerwick%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/10%20Gareth%20Emery%20&%20Standerwick%20Feat.%20Haliene%20-%20Saving%20Light.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/11%20Denis%20Kenzo%20Feat.%20Sveta%20B.%20-%20Just%20To%20Hear.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/11%20Heaven's%20Cry%20-%20Voices.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/12%20Armin%20Van%20Buuren%20Presents%20Rising%20Star%20Feat.%20Betsie%20Larkin%20-%20Again%20(Alex%20M.O.R.P.H.%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/12%20Marlo%20&%20First%20State%20-%20Falling%20Down.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Ashley%20Wallbridge%20-%20Naughts%20&%20Crosses.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/Born%20Again.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/13%20Bobby%20Neon%20&%20Nick%20Arbor%20Feat.%20Lokka%20Vox%20-%20What%20You%20Said%20(Marlo%20Remix).mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/Bold%20to%20Sacrifice.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/christian_davies_remix.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/kenny_hayes_broken_dub.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/original_extended_mix.mp3",
"http://douniamp3.org/music/test2/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89%20%D9%87%D8%A7%D8%AF%D8%A6%D8%A9/%D9%85%D9%88%D8%B3%D9%8A%D9%82%D9%89-%D8%AD%D9%85%D8%A7%D8%B3%D9%8A%D8%A9/19%20Armin%20Van%20Buuren%20-%20The%20Train.mp3",
		};
		
		/**
		 * Holds 41 entries, one more than songs_urls, so the adapter below drops the last one and
		 * it is never shown or used as a title.
		 */
		final String [] songs_name = new String  [] {
				"Alpha 9 - The Night ",
				"Armin Van Buuren ",
				"Joonas Hahmo X K-System",
				"Andrew Rayel Feat",
				"Alexandre Bergheau ",
				"Kyau & Albert - Trace",
				"Eximinds & Whiteout",
				"Fatum - Draco",
				"urgen Vries - The Theme ",
				"Rodg - Right Away",
				"Alexander Popov ",
				"Yoel Lewis - Tuviana",
				"Davey Asprey - Fallout",
				"Omnia & Drym - Enigma",
				"Eskai & Snr - Swipe",
				"Gaia - Saint Vitus",
				"1Armin Van Buuren",
				"Orjan Nilsen Feat",
				"Armin Van Buuren & Garibay Feat",
				"Gareth Emery & Standerwick Feat",
				"Denis Kenzo Feat",
				"Heaven's Cry - Voices",
				"Armin Van Buuren ",
				"Marlo & First State ",
				"Ashley Wallbridge ",
				"Lokka Vox",
				"Bobina - Lazy World 2017",
				"Robert Nickson - Heliopause",
				"Protoculture - The Descent",
				"Ultimate & Moonsouls Feat",
				"Marjan - No One Else",
				"Shinovi - Indian Summer",
				"Tom Fall - Kaamos",
				"Drym - Wraith",
				"Super8 & Tab - Cosmo",
				"adion6 - World ",
				"cott Bond & Charlie ",
				"Allen Watts - Arizona",
				"christian_davies_remix",
				"enny_hayes_broken_dub ",
				"Armin Van Buuren ",
		};
		
		
		/**
		 * Index of the current track, kept within 0 to songs_urls.length - 1 by the next and
		 * previous wrap logic and by row clicks, which only report existing rows.
		 */
		private int counter=0;
		// 1 until the seekbar updater thread has been started once
		private int up=1;

	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.main);
		
		// These views are final locals so the anonymous listeners can capture them; both the row
		// handler and the play handler swap btn_play's icon.
		final ImageButton btn_prev = findViewById(R.id.imageButton_prev);
        final ImageButton btn_next = findViewById(R.id.imageButton_next);
        final ImageButton btn_play = findViewById(R.id.imageButton_play);
        name = findViewById(R.id.name);
        // Captured by the listeners and the timer instead of being stored in fields.
        final TextView textViewDuration = findViewById(R.id.textViewDuration);
        final TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
		
        // Look up the AdView as a resource and load a request.
        AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is loaded once here; nothing below reloads it.
        mAdView.loadAd(adRequest);
		
		
		 
        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(MainActivity.this);

        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

        // Load ads into Interstitial Ads
        requestNewInterstitial();

        // On close a fresh ad is requested, so the next track change can show one again.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            	
            	requestNewInterstitial();
            }

           
        });
		
		
		 sb = findViewById(R.id.seekBar); // make seekbar object
		
		 
		 
		
		  
		  // Started only once, it polls whichever track is loaded until onDestroy interrupts it.
		  updateSeekBar = new Thread(){

			    @Override
			    public void run() {
			     // Reset at thread start; from then on only this thread writes it.
			     currentPosition= 0;

			     // Checking isInterrupted catches an interrupt that arrives between sleeps; one
			     // that arrives during sleep surfaces as the InterruptedException below.
			     while(!isInterrupted()){
			      try {
			       sleep(500);
			       // Reads the shared player from this background thread, stores the position for
			       // the UI timer and feeds the seek bar directly.
			       currentPosition= mediaPlayer.getCurrentPosition();
			       sb.setProgress(currentPosition);
			      } catch (InterruptedException e) {
			       // Returning ends the thread, which lets the join in onDestroy complete.
			       return;
			      }
			     }
			    }
			   };
		        // A single player is reused for every track: each handler resets it before loading
		        // a new source, and onDestroy releases it.
		        mediaPlayer = new MediaPlayer();		    
				// The stream type has to be set before prepare, so it is set once here, before any
				// source is loaded.
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				
				
				final ListView lv = findViewById(R.id.lv);
				// With 40 URLs this copies songs_name[0..39] into songs_titles[0..39], keeping
				// each title aligned with its URL index.
				for(int i=0;i<songs_urls.length;i++) {
					 // The loop needs songs_name and songs_titles to be at least songs_urls.length
					 // long (40 here).
					 songs_titles[i] = songs_name[i];
				}
				// Arrays.copyOf trims the names to songs_urls.length, so each row position is a
				// valid URL index. Each row is drawn with layout text_style, with its text in view
				// tx.
				ListAdapter ayoubList = new ArrayAdapter<String>(MainActivity.this,R.layout.text_style, R.id.tx,Arrays.copyOf(songs_name, songs_urls.length));
				lv.setAdapter(ayoubList);
		        
		   
		        
		        
		        
		        // Set before any source is loaded; each successful prepare below sets it again
		        // from the new track's duration.
		        sb.setMax(mediaPlayer.getDuration());
		        sb.setOnSeekBarChangeListener(
		         new SeekBar.OnSeekBarChangeListener() {

		          @Override
		          public void onStopTrackingTouch(SeekBar seekBar) {
		        	  // Seeks to the final thumb position. The label is set from currentPosition,
		        	  // the last polled value, and catches up on the next poll and tick.
		        	  mediaPlayer.seekTo(seekBar.getProgress());
		        		textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));

		          }

		          @Override
		          public void onStartTrackingTouch(SeekBar seekBar) {
		        	  // Also seeks when the touch begins, to the position the thumb held at that
		        	  // moment.
		        	  mediaPlayer.seekTo(seekBar.getProgress());

		        	  
		          }

		          // Left empty, so dragging neither seeks nor updates the label until the touch
		          // ends.
		          @Override
		          public void onProgressChanged(SeekBar seekBar, int progress,
		            boolean fromUser) {

		          }
		         });


		        // The row position is used directly as the index into songs_urls and songs_titles.
		        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						 // counter is set before loading, so after a failed load it still points
						 // at the clicked row and play, next or previous work from there. Example:
						 // clicking row 3 sets counter to 3 and loads songs_urls[3].
						 counter=position;
						 
						    try {
				  				// reset returns the player to Idle from any state, which
				  				// setDataSource needs when the player already has a source.
				  				mediaPlayer.reset();
				  				// Failures here are only logged; prepare then runs, and its
				  				// failure is what stops the handler.
				  				mediaPlayer.setDataSource(songs_urls[position]);
				  			} catch (IllegalArgumentException e) {
				  				e.printStackTrace();
				  			} catch (SecurityException e) {
				  				e.printStackTrace();
				  			} catch (IllegalStateException e) {
				  				e.printStackTrace();
				  			} catch (IOException e) {
				  				e.printStackTrace();
				  			}
						    try {
				  			// prepare() is synchronous and blocks this UI thread until the stream
				  			// is ready. A stream that fails is not started.
				  			mediaPlayer.prepare();
				  		} catch (IllegalStateException e) {
				  			e.printStackTrace();
				  			return;
				  		} catch (IOException e) {
				  			e.printStackTrace();
				  			return;
				  		}
				  		// Reached only after prepare succeeded, so the icon, duration, title and
				  		// ad below all belong to a track that is actually loaded.
				  		btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
				  		mediaPlayer.start();
				  		sb.setMax(mediaPlayer.getDuration());
				  		total= mediaPlayer.getDuration();
						 textViewDuration.setText(milliSecondsToTimer(total));
						 
						 // Every successful row click passes here, but up lets the thread start
						 // only once.
						 if(up==1){

							 updateSeekBar.start();//start the seekbar updater thread
						 up=2;
							 }
						 
						 name.setText(songs_titles[position]);
						 
						 
                             
						 // Requesting right after show loads the next ad in the background for a
						 // later track change.
						 if (mInterstitialAd.isLoaded()) {
				             
				             mInterstitialAd.show();
				             // Request for Interstitial Ad
				             requestNewInterstitial();
				         
				        
				         }

					}
		        });

				

				btn_next.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Indices 0 through length-2 advance by one; the last index (39) wraps to
						// 0.
						if (counter < songs_urls.length - 1) {
							
							// add plus 1 to counter and play song from songs array
							counter = counter + 1;
							// Any exception from reset is swallowed; the load that follows logs
							// its own failures.
							try {
								mediaPlayer.reset();
							} catch (Exception e) {
								
							}
							
							try {
								mediaPlayer
										.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							try {
								// A failed prepare returns before the title and ad code, leaving
								// counter advanced while the title label still names the previous
								// track.
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
								return;
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							mediaPlayer.start();
							
							// The range follows the new track so progress values stay valid seek
							// positions.
							sb.setMax(mediaPlayer.getDuration());
					  		total= mediaPlayer.getDuration();
							 textViewDuration.setText(milliSecondsToTimer(total));
							 
						} else {
							// at the end of the list, go back to the first song
							counter = 0;
							
							try {
								// Same reset, load and prepare sequence as above, applied to index
								// 0.
								mediaPlayer.reset();
							} catch (Exception e) {
								
							}
							
							try {
								mediaPlayer
										.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
								return;
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							mediaPlayer.start();
							
							sb.setMax(mediaPlayer.getDuration());
					  		total= mediaPlayer.getDuration();
							 textViewDuration.setText(milliSecondsToTimer(total));
						}
						

						 // Shared by both branches. Example: with counter at 39 and 40 URLs, next
						 // wraps to 0 and shows songs_titles[0].
						 name.setText(songs_titles[counter]);
						 

						 
						 
							// As in the row handler, an ad is shown only if one has finished
							// loading.
							if (mInterstitialAd.isLoaded()) {
					             
					             mInterstitialAd.show();
					             // Request for Interstitial Ad
					             requestNewInterstitial();
					         
					        
					         }
							
					}
				});

				btn_prev.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// check if counter>0 its great because you have not reach
						// the start of the song list
						if (counter > 0) {
							// Example: counter 5 becomes 4 and songs_urls[4] is loaded.
							counter = counter - 1;
							
							try {
								mediaPlayer.reset();
							} catch (Exception e) {
								
							}
							
							
							try {
								mediaPlayer
										.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								// As in next, a failed prepare returns with counter already moved
								// and the title unchanged.
								e.printStackTrace();
								return;
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							mediaPlayer.start();
							
							sb.setMax(mediaPlayer.getDuration());
					  		total= mediaPlayer.getDuration();
							 textViewDuration.setText(milliSecondsToTimer(total)); 
						} else {
							// if counter =0 its mean you in the first song so you
							// move to last one
							counter = songs_urls.length - 1;
							
							// From counter 0 with 40 URLs, this branch loads index 39.
							try {
								mediaPlayer.reset();
							} catch (Exception e) {
							}
							
							try {
								mediaPlayer
										.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
						
								e.printStackTrace();
							} catch (SecurityException e) {
					
								e.printStackTrace();
							} catch (IllegalStateException e) {
							
								e.printStackTrace();
							} catch (IOException e) {
							
								e.printStackTrace();
							}
							try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
								return;
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							mediaPlayer.start();
							
							sb.setMax(mediaPlayer.getDuration());
					  		total= mediaPlayer.getDuration();
							 textViewDuration.setText(milliSecondsToTimer(total));
						}
						

						 // Shared by both branches, so the title always matches the index counter
						 // now holds.
						 name.setText(songs_titles[counter]);
						 
						
						 
					  
						
						 
						 
						 
							if (mInterstitialAd.isLoaded()) {
					             
					             mInterstitialAd.show();
					             // Request for Interstitial Ad
					             requestNewInterstitial();
					         
					        
					         }
						 
						 
					}
				});

				btn_play.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						
						// isPlaying is false both before the first load and while paused, so both
						// cases take the else branch.
						if (mediaPlayer.isPlaying()) {
							//means there is smething playeing so you waant to stop it
							btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
							// pause keeps the loaded source, so a later press resumes it through
							// start in the else branch.
							mediaPlayer.pause();
							
						} else {
							btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
							
						// On first play the player is Idle, so setDataSource and prepare both
						// succeed. After a pause both throw IllegalStateException under the
						// MediaPlayer state rules; that is caught here, and start() below resumes
						// from the paused position. A stream that fails to load is not started.
						try {
			  				
			  				mediaPlayer
			  						.setDataSource(songs_urls[counter]);
			  			} catch (IllegalArgumentException e) {
			  				e.printStackTrace();
			  			} catch (SecurityException e) {
			  				e.printStackTrace();
			  			} catch (IllegalStateException e) {
			  				e.printStackTrace();
			  			} catch (IOException e) {
			  				e.printStackTrace();
			  				// An IOException from setDataSource returns without starting; the
			  				// other exceptions are logged and fall through to prepare.
			  				return;
			  			}
						   try {
				  			// An IllegalStateException here is logged without returning, so the
				  			// resume path still reaches start.
				  			mediaPlayer.prepare();
				  		} catch (IllegalStateException e) {
				  			e.printStackTrace();
				  		} catch (IOException e) {
				  			e.printStackTrace();
				  			return;
				  		}
				  	
				  		// When paused this resumes; on first play it starts the freshly prepared
				  		// stream.
				  		mediaPlayer.start();
				    
				  		sb.setMax(mediaPlayer.getDuration());
				  		// The duration is read again even when resuming, so the label and range
				  		// stay consistent with the loaded track.
				  		total= mediaPlayer.getDuration();
						 textViewDuration.setText(milliSecondsToTimer(total));
						 
						 // Same single-start guard as in the row handler.
						 if(up==1){

							 updateSeekBar.start();//start the seekbar updater thread
						 up=2;
							 }
						
						
							
						}
						

						 // Runs after both branches, so pausing also refreshes the title and may
						 // show an interstitial.
						 name.setText(songs_titles[counter]);
						 
						 
						 
						 if (mInterstitialAd.isLoaded()) {
				             
				             mInterstitialAd.show();
				             // Request for Interstitial Ad
				             requestNewInterstitial();
				         
				        
				         }
						
					}
				});
				
				// With equal total time and interval, onTick fires on start and onFinish after one
				// second; restarting from onFinish gives an endless one-second cycle that only
				// cancel in onBackPressed or onDestroy stops.
				timer=new CountDownTimer(1000,1000){

				@Override
				public void onFinish() {
				// restart so the current time keeps refreshing every second
				timer.start();
				
				}

				@Override
				public void onTick(long millisUntilFinished) {
					// Runs on the UI thread and shows the value the updater thread last stored.
					textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
			
					 
					 
				}
					
				
				};
				// The timer runs from onCreate on, whether or not a track is loaded.
				timer.start();
		 
	}
	
		/**
		 * Formats a millisecond count as h:m:ss or m:ss, with minutes never zero-padded. Example:
		 * 3,725,000 ms gives hours 1, minutes 2 and seconds 5, so "1:2:05"; 65,000 ms gives
		 * "1:05".
		 */
		public String milliSecondsToTimer(long milliseconds){
	         String finalTimerString = "";
	         String secondsString = "";
	         
	         // Convert total duration into time
	            int hours = (int)( milliseconds / (1000*60*60));
	            // The cast applies before the division; the remainder is below 3,600,000, so it
	            // fits in an int.
	            int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
	            // Seconds are what is left below one minute, truncated: 125,000 % 60,000 = 5,000,
	            // which gives 5.
	            int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
	            // Add hours if there
	            if(hours > 0){
	             // Hours appear only from one hour up, so 3,599,000 ms gives "59:59" and 3,600,000
	             // ms gives "1:0:00".
	             finalTimerString = hours + ":";
	            }
	         
	            // Prepending 0 to seconds if it is one digit
	            if(seconds < 10){ 
	             secondsString = "0" + seconds;
	            }else{
	             secondsString = "" + seconds;}
	         
	            // Truncating division keeps every field at zero for -1, so an input of -1 comes
	            // out as "0:00".
	            finalTimerString = finalTimerString + minutes + ":" + secondsString;
	         
	         // return timer string
	         return finalTimerString;
	        }
		
		/**
		 * Stops playback and cancels the self-restarting timer before the screen closes.
		 */
		@Override
		public void onBackPressed(){
			mediaPlayer.stop();
		  timer.cancel();
		  super.onBackPressed();
		}

		/**
		 * Stops the timer and the updater thread and releases the player when the activity goes,
		 * on back as well as on rotation.
		 */
		@Override
		protected void onDestroy(){
			// Cancelling first keeps onFinish from restarting the timer while the activity is torn
			// down.
			timer.cancel();
			// join returns at once if the thread was never started, for example when no track was
			// ever played.
			updateSeekBar.interrupt();
			try {
				// the thread must be done with the player before it is released
				updateSeekBar.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mediaPlayer.release();
			super.onDestroy();
		}

	/**
	 * Left empty; each button gets its own anonymous listener in onCreate.
	 */
	@Override
	public void onClick(View v) {
		
	}
        
        
        /**
         * Builds a fresh request marked with a test device id and loads it into the shared
         * interstitial; it is called from onCreate, from onAdClosed and after each show.
         */
        private void requestNewInterstitial() {
         	
            AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("YOUR_DEVICE_HASH")
  	// Request an interstitial ad.
            .build();

            // The load completes asynchronously, and isLoaded stays false until it does, so a
            // track change right after may show no ad.
            mInterstitialAd.loadAd(adRequest);
        }

       
}
