/* Stand-in for the Egame SDK's CheckTool: it logs its calls, and exit answers exit. */
package cn.play.dserv;

import android.content.Context;
import android.util.Log;

public class CheckTool {

	static final String TAG = "CheckTool";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void exit(Context context, ExitCallBack callBack) {
		Log.i(TAG, "exit");
		callBack.exit();
	}
}
