/* Stand-in for the Egame statistics SDK's EgameAgent: it logs how long the game was played between resume and pause. */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class EgameAgent {

	static final String TAG = "EgameAgent";
	static long mResumed;

	public static void onResume(Context context) {
		mResumed = SystemClock.elapsedRealtime();
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause: played " + (SystemClock.elapsedRealtime() - mResumed) + " ms");
	}
}
