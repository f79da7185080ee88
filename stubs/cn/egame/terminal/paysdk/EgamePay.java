/* Stand-in for the Egame pay SDK's EgamePay. No payment can be made here: pay answers unpaid, as a failed
   payment with ERROR_UNPAID, unless a test's own call to setAnswer says otherwise. exit asks in a dialog. */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	static final String TAG = "EgamePay";
	public static final int ANSWER_FAILED = 0;
	public static final int ANSWER_SUCCESS = 1;
	public static final int ANSWER_CANCEL = 2;
	public static final int ERROR_UNPAID = -1;
	static int mAnswer = ANSWER_FAILED;

	public static void setAnswer(int answer) {
		mAnswer = answer;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		if (mAnswer == ANSWER_SUCCESS) {
			listener.paySuccess(params);
		} else if (mAnswer == ANSWER_CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				})
				.show();
	}
}
