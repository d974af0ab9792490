/*
 * Converts between milliseconds, a timer label and a progress percentage for an audio player.
 */
package common_logic.playaudio_simpleUI;

public class PlayerUtils {

	/**
	 * m:ss, or h:mm:ss from an hour on.
	 */
	public static String milliSecondsToTimer(long milliseconds) {
		long seconds = milliseconds / 1000;
		long hours = seconds / 3600, minutes = seconds % 3600 / 60;
		seconds = seconds % 60;
		// 3,725,000 ms gives 1:02:05, and 65,000 ms gives 1:05.
		if (hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		return String.format("%d:%02d", minutes, seconds);
	}

	/**
	 * How far currentDuration is into totalDuration, in percent.
	 */
	public static double getProgressPercentage(long currentDuration, long totalDuration) {
		// A total of 0 gives Infinity, or NaN when the current position is 0 as well.
		return currentDuration * 100.0 / totalDuration;
	}

	/**
	 * The position in milliseconds that a progress in percent stands for.
	 */
	public static int progressToTimer(int progress, int totalDuration) {
		// The long product avoids int overflow: 100 times 30,000,000 ms is past the int range.
		return (int) ((long) progress * totalDuration / 100);
	}
}
