/*
 * Plays one track at a time through a shared static MediaPlayer and drives a small player view in
 * the given activity: a time-left label, a seek bar and a play/pause icon. Each
 * PlayAudioWithSimpleUI overload first stops and releases any current player, then starts the new
 * one and binds the views. A Handler reposts UpdateTimeleftAndProgressbarTask every 200 ms to
 * refresh the label and bar; pausing, seeking and stopping remove those posts so only one refresh
 * chain runs. The activity must contain views with all four ids used here.
 */
package common_logic.playaudio_simpleUI;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import bhmedia.benhvathuoc.R;

import java.io.IOException;

public class API_PlayAudio {

	static MediaPlayer mp;
	static Handler hChoinhac = new Handler();
	static UpdateTimeleftAndProgressbarTask updateTimeleftAndProgressbarTask;

	// pha't tu` res
	public static void PlayAudioWithSimpleUI(Activity ma, int iRaw,
			boolean isLoop) {
		stopMediaAndReleaseCallbacks();
		// MediaPlayer.create returns an already prepared player, so start can follow at once.
		mp = MediaPlayer.create(ma.getApplicationContext(), iRaw);
		mp.setLooping(isLoop);
		mp.start();
		mapViewsFieldPlayAudioAndListenCallbacks(ma);
	}

	/**
	 * The given player must already be prepared, since start is called directly; it is released on
	 * the next stop or play.
	 */
	public static void PlayAudioWithSimpleUI(Activity ma, MediaPlayer mp,
			boolean isLoop) {
		stopMediaAndReleaseCallbacks();
		API_PlayAudio.mp = mp;
		API_PlayAudio.mp.setLooping(isLoop);
		API_PlayAudio.mp.start();
		mapViewsFieldPlayAudioAndListenCallbacks(ma);
	}

	// pha'p link cua nhac
	public static void PlayAudioWithSimpleUI(final Activity ma, String linkNhac,
			final boolean isLoop) {
		stopMediaAndReleaseCallbacks();
		mp = new MediaPlayer();
		try {
			mp.setDataSource(linkNhac);
			// prepareAsync returns at once; the player starts and the views are mapped once the link
			// is ready. A failure is only logged, and nothing starts.
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.setLooping(isLoop);
					player.start();
					mapViewsFieldPlayAudioAndListenCallbacks(ma);
				}
			});
			mp.prepareAsync();
		} catch (IllegalArgumentException | SecurityException
				| IllegalStateException | IOException e) {
			e.printStackTrace();
		}
	}

	public static void stopMediaAndReleaseCallbacks() {
		// A null token removes every pending callback on this handler, which ends any refresh
		// chain before the player goes away.
		hChoinhac.removeCallbacksAndMessages(null);
		if (mp != null) {
			if (mp.isPlaying())
				mp.stop();
			mp.release();
			// Dropped, so a second stop, or a tap or seek after it, finds no player and does nothing.
			mp = null;
		}
	}

	static void mapViewsFieldPlayAudioAndListenCallbacks(final Activity ma) {

		final TextView tvTimeleft = (TextView) ma
				.findViewById(R.id.tv_time_left);
		final SeekBar audioProgressbar = (SeekBar) ma
				.findViewById(R.id.audioProgressBar);
		final ImageView togglePlayPause = (ImageView) ma
				.findViewById(R.id.toggle_play_pause);
		final View fieldPlay = ma.findViewById(R.id.field_play_audio);

		// A new task is built on each binding, holding this activity's views, and it replaces the
		// one used before.
		updateTimeleftAndProgressbarTask = new UpdateTimeleftAndProgressbarTask(
				tvTimeleft, audioProgressbar);

		togglePlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mp == null)
					return;
				if (mp.isPlaying()) {
					// Removing the updates first freezes the label at the pause position.
					hChoinhac.removeCallbacksAndMessages(null);
					mp.pause();
					togglePlayPause.setImageResource(R.drawable.play_icon);
				} else {
					// The player area is made visible on resume; it is never hidden here.
					fieldPlay.setVisibility(View.VISIBLE);
					mp.start();
					updateGiaodienPhatnhac();
					togglePlayPause.setImageResource(R.drawable.pause_icon);
				}
			}
		});

		audioProgressbar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						if (mp == null)
							return;
						// The pending refresh is dropped so it cannot move the bar back while the
						// seek is applied; refreshing restarts after seekTo.
						hChoinhac
								.removeCallbacks(updateTimeleftAndProgressbarTask);
						int totalDuration = mp.getDuration();
						int currentPosition = PlayerUtils.progressToTimer(
								seekBar.getProgress(), totalDuration);
						mp.seekTo(currentPosition);
						updateGiaodienPhatnhac();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						hChoinhac
								.removeCallbacks(updateTimeleftAndProgressbarTask);
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

					}
				});
		updateGiaodienPhatnhac();

	}

	/**
	 * Clearing first keeps a single chain; without it each call would add another self-reposting
	 * runnable.
	 */
	static void updateGiaodienPhatnhac() {
		hChoinhac.removeCallbacksAndMessages(null);
		// The first refresh comes 100 ms later; after that the task reposts itself every 200 ms.
		hChoinhac.postDelayed(updateTimeleftAndProgressbarTask, 100);
	}

	static class UpdateTimeleftAndProgressbarTask implements Runnable {
		TextView tvTimeleft;
		SeekBar audioProgressbar;

		public UpdateTimeleftAndProgressbarTask(TextView tvTimeleft,
				SeekBar audioProgressbar) {
			this.tvTimeleft = tvTimeleft;
			this.audioProgressbar = audioProgressbar;
		}

		@Override
		public void run() {
			// Reads mp without a null check; stopMediaAndReleaseCallbacks removes the pending
			// posts before setting mp to null.
			long totalDuration = mp.getDuration();
			long currentDuration = mp.getCurrentPosition();
			long timeLeft = totalDuration - currentDuration;
			// At or past the end the player is paused and rewound, so play starts the track again;
			// since nothing is reposted the update chain ends.
			if (timeLeft <= 0) {
				mp.pause();
				mp.seekTo(0);
				return;
			}
			String sTime = PlayerUtils.milliSecondsToTimer(timeLeft);
			tvTimeleft.setText(sTime);

			int progress = (int) (PlayerUtils.getProgressPercentage(
					currentDuration, totalDuration));
			audioProgressbar.setProgress(progress);
			// Reposts itself until the track ends or a removal cancels it.
			hChoinhac.postDelayed(this, 200);
		}
	}

}
