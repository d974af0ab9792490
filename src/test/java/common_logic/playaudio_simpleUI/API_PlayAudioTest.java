/*
 * Tests API_PlayAudio's player on the pb_play_audio layout with Robolectric's shadow MediaPlayer.
 * PlayAudioWithSimpleUI prepares a player for a link, keeps it in the static mp, and drives the
 * time-left text, the seek bar and the play/pause toggle from it. Time passes only when idle
 * advances the main looper clock, so each check follows an idle of a known length.
 */
package common_logic.playaudio_simpleUI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import bhmedia.benhvathuoc.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class API_PlayAudioTest {

    private static final String LINK = "http://127.0.0.1/song.mp3";

    @Before
    public void playersActAsOnADevice() {
        // Makes calls in the wrong state behave as on a real MediaPlayer rather than being
        // ignored.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setProgress alone fires no touch callbacks; calling both, as after a drag, runs whatever the
     * listener does when the touch starts and ends.
     */
    private static void seek(SeekBar bar, int percent) {
        bar.setProgress(percent);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        l.onStopTrackingTouch(bar);
        idle(100);
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was loaded from, which tells play_icon from pause_icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLinkPlaysWithTimeLeftProgressPauseAndSeeking() {
        // The link lasts 4,000,000 ms, that is 1:06:40, and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK), new MediaInfo(4_000_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pb_play_audio);
        TextView timeLeft = activity.findViewById(R.id.tv_time_left);
        SeekBar bar = activity.findViewById(R.id.audioProgressBar);
        ImageView toggle = activity.findViewById(R.id.toggle_play_pause);

        API_PlayAudio.PlayAudioWithSimpleUI(activity, LINK, false);
        MediaPlayer first = API_PlayAudio.mp;
        // A second call releases the player that is still preparing and puts a new one in mp.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(first).getState());
        API_PlayAudio.PlayAudioWithSimpleUI(activity, LINK, false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        idle(0);
        assertTrue(API_PlayAudio.mp.isPlaying());
        idle(100);
        // After 100 ms of play, 3,999,900 ms are left, shown floored to whole seconds as 1:06:39.
        assertEquals("1:06:39", timeLeft.getText().toString());
        idle(2000);
        assertNotEquals("1:06:39", timeLeft.getText().toString());

        toggle.performClick();
        assertFalse(API_PlayAudio.mp.isPlaying());
        assertEquals(R.drawable.play_icon, icon(toggle));
        seek(bar, 10);
        // While paused, 10% puts the position at 400,000 ms, leaving 3,600,000 ms, or 1:00:00; 95%
        // leaves 200,000 ms, or 3:20.
        assertEquals("1:00:00", timeLeft.getText().toString());
        seek(bar, 95);
        assertEquals("3:20", timeLeft.getText().toString());

        // Starting play makes field_play_audio visible again.
        activity.findViewById(R.id.field_play_audio).setVisibility(View.GONE);
        toggle.performClick();
        assertTrue(API_PlayAudio.mp.isPlaying());
        assertEquals(R.drawable.pause_icon, icon(toggle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.field_play_audio).getVisibility());
        idle(500);
        // 500 ms later, 199,500 ms are left, floored to 3:19.
        assertEquals("3:19", timeLeft.getText().toString());
        idle(40_000);
        // 40,000 ms more brings the position to 3,840,500 ms, which is 96.01% and reads as 96.
        assertEquals(96, bar.getProgress());

        // At the end, pressing play starts again from the beginning.
        seek(bar, 100);
        toggle.performClick();
        assertTrue(API_PlayAudio.mp.isPlaying());
        idle(100);
        assertEquals("1:06:39", timeLeft.getText().toString());
    }

    @Test
    public void aBadLinkStartsNothing() {
        // setDataSource throws for this link, so the player is never prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource("bad link"), new IOException());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pb_play_audio);

        API_PlayAudio.PlayAudioWithSimpleUI(activity, "bad link", false);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(API_PlayAudio.mp).getState());
    }

    @Test
    public void aSecondStopAndTapsAfterAStopDoNothing() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK), new MediaInfo(4_000_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pb_play_audio);
        API_PlayAudio.PlayAudioWithSimpleUI(activity, LINK, false);
        idle(0);

        API_PlayAudio.stopMediaAndReleaseCallbacks();
        // A second stop must not throw; after it, the toggle and the bar change nothing and the
        // time left reads 0:00.
        API_PlayAudio.stopMediaAndReleaseCallbacks();
        activity.findViewById(R.id.toggle_play_pause).performClick();
        seek(activity.findViewById(R.id.audioProgressBar), 50);
        assertEquals("0:00", ((TextView) activity.findViewById(R.id.tv_time_left)).getText().toString());
    }
}
