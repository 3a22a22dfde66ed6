package kr.co.brarotia.stubs;

import android.util.Log;

/**
 * Stand-in for the analytics SDK, which no registry here serves: it records each event in the log
 * (tag "Analytics").
 */
public class Analytics {

	public void logEvent(String name, String value) {
		Log.i("Analytics", name + " = " + value);
	}
}
