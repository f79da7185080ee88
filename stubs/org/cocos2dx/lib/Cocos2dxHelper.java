/* Stand-in for cocos2d-x's Cocos2dxHelper: the engine's sound is not here, so stopping it only logs the call. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {

	static final String TAG = "Cocos2dxHelper";

	public static void stopBackgroundMusic() {
		Log.i(TAG, "stopBackgroundMusic");
	}

	public static void stopAllEffects() {
		Log.i(TAG, "stopAllEffects");
	}
}
