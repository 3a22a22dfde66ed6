/*
 * Lazily builds one shared wrapper around the system vibrator service from the first Context
 * given, then vibrates for a requested time unless the caller's flag is zero.
 */
package kr.co.brarotia.utility;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {
	
	private static VibratorManager vibratorManager;
	
	private Vibrator vibrator;
	
	
	private VibratorManager(final Context cont) {
		vibrator = (Vibrator) cont.getSystemService(Context.VIBRATOR_SERVICE);

	}
	
	public static VibratorManager getInstance(final Context cont) {
		
		// Once the instance exists, later contexts are ignored.
		if(vibratorManager == null) {
			vibratorManager = new VibratorManager(cont);
		}
		
		return vibratorManager;
	}
	
	/** Vibrator On　*/
	public void playVibrator(int isVibrator, long timer){
		
		// Zero disables vibration; any other value vibrates for timer milliseconds.
		if(isVibrator == 0)
			return;
		
		vibrator.vibrate(timer);
	}

}
