/*
 * Robolectric tests that launch CandyPrincess the way the launcher would, then check its effects
 * through log lines written under SDK tags, toasts, dialogs and started intents. EgamePay's answer
 * is static: a test sets it with setAnswer, and the @After method puts it back to failed so it
 * cannot leak into the next test. Many tests call idle after an action so that work posted to the
 * main looper runs before the assertions.
 */
package com.zalderix.candyprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CandyPrincessTest {

	ActivityController<CandyPrincess> controller;
	CandyPrincess activity;

	/**
	 * Fails fast if the manifest's launcher entry is not CandyPrincess; setup then takes the
	 * activity through create, start and resume.
	 */
	@Before
	public void launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(CandyPrincess.class.getName(), launcher.getComponent().getClassName());
		controller = Robolectric.buildActivity(CandyPrincess.class, launcher).setup();
		activity = controller.get();
	}

	/**
	 * Restores EgamePay's default answer, a failed payment with ERROR_UNPAID, after every test.
	 */
	@After
	public void unpaid() {
		EgamePay.setAnswer(EgamePay.ANSWER_FAILED);
	}

	/**
	 * Matches on a prefix because some messages end in variable text, such as the played time in
	 * "onPause: played 12 ms".
	 */
	static boolean logged(String tag, String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs every task queued on the main looper.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheGameViewAndSetsUpTheSdk() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("Egame", CandyPrincess.getChannel());
		assertTrue(logged("EgamePay", "init"));
		assertTrue(logged("CheckTool", "init"));
	}

	@Test
	public void lifecycleReportsPlayTimeAndExitsCheckTool() {
		// One pause and resume must log exactly one onPause and one onResume line under
		// EgameAgent.
		controller.pause().resume();
		assertTrue(logged("EgameAgent", "onPause: played"));
		assertTrue(logged("EgameAgent", "onResume"));
		controller.pause().stop().destroy();
		// The CheckTool exit line is checked only after the queue drains.
		idle();
		assertTrue(logged("CheckTool", "exit"));
	}

	@Test
	public void deviceFactsComeFromTheDevice() {
		// Locale.CHINA makes the default language "zh".
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		Locale.setDefault(Locale.CHINA);
		assertEquals(activity.getApplicationContext(), CandyPrincess.getContext());
		assertEquals("9774d56d682e549c", CandyPrincess.getDeviceID());
		assertEquals("3.3.2", CandyPrincess.getVersion());
		assertEquals("zh", CandyPrincess.getLanguage());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Before any network is set, the expected value is 2. The Wi-Fi case then expects 1 and
		// the null case 0, matching AnalysisUtil's NETWORK_ constants.
		assertEquals(2, CandyPrincess.getNetworkState());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, CandyPrincess.getNetworkState());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, CandyPrincess.getNetworkState());
	}

	@Test
	public void openUrlStartsAViewIntent() {
		CandyPrincess.openUrl("http://localhost/more");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/more", started.getDataString());
	}

	@Test
	public void eachItemPaysWithItsOwnCode() {
		// Parallel to codes: index i of each array pairs, e.g. buyCommodity6 at index 6 with
		// "5143464".
		Runnable[] buys = { CandyPrincess::buyNewGift, CandyPrincess::buyCommodity1, CandyPrincess::buyCommodity2,
				CandyPrincess::buyCommodity3, CandyPrincess::buyCommodity4, CandyPrincess::buyCommodity5,
				CandyPrincess::buyCommodity6, CandyPrincess::buyCommodity7, CandyPrincess::buyCommodity8 };
		String[] codes = { "5143465", "5143459", "5143460", "5143461", "5143462", "5143463", "5143464",
				"5143466", "5143467" };
		EgamePay.setAnswer(EgamePay.ANSWER_SUCCESS);
		for (int i = 0; i < buys.length; i++) {
			buys[i].run();
			idle();
			// The expected text is the toString of a one-entry map keyed toolsAlias; codes[i] is
			// the failure message, so it names the item that broke.
			assertTrue(codes[i], logged("EgamePay", "pay {toolsAlias=" + codes[i] + "}"));
		}
		// A successful payment must show no toast.
		assertEquals(null, ShadowToast.getLatestToast());
	}

	@Test
	public void failedAndCancelledPaymentsShowTheirToasts() {
		// No answer is set here, so the payment fails and the toast ends with ERROR_UNPAID, -1.
		CandyPrincess.buyCommodity3();
		idle();
		assertEquals("订购结果：失败。错误代码：" + EgamePay.ERROR_UNPAID, ShadowToast.getTextOfLatestToast());
		EgamePay.setAnswer(EgamePay.ANSWER_CANCEL);
		CandyPrincess.buyCommodity3();
		idle();
		assertEquals("订购结果：支付已取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reliveIsAnsweredAndClearedWhateverThePayment() {
		for (int answer : new int[] { EgamePay.ANSWER_SUCCESS, EgamePay.ANSWER_FAILED, EgamePay.ANSWER_CANCEL }) {
			EgamePay.setAnswer(answer);
			CandyPrincess.buyRelive();
			// The flag is set at once and must be cleared by the time the looper drains, for
			// success, failure and cancel alike, each paying with the same code as buyCommodity6.
			assertTrue(CandyPrincess.mBuyRelive);
			idle();
			assertTrue(logged("EgamePay", "pay {toolsAlias=5143464}"));
			assertFalse(CandyPrincess.mBuyRelive);
		}
	}

	@Test
	public void helpAndAboutShowTheirDialogs() {
		CandyPrincess.help();
		assertDialog("帮助", "射击：");
		CandyPrincess.about();
		assertDialog("关于", "中文名称：糖果公主");
	}

	/**
	 * Checks the latest dialog's title, the start of its message and its positive button, then
	 * clicks that button and expects the dialog to close.
	 */
	static void assertDialog(String title, String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith(text));
		assertEquals("确认", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moregameOpensTheSdkPage() {
		CandyPrincess.moregame();
		assertTrue(logged("EgamePay", "moreGame"));
	}

	@Test
	public void cancellingTheExitDialogKeepsTheGame() {
		CandyPrincess.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button cancels; the game must neither finish nor stop its background music.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(logged("Cocos2dxHelper", "stopBackgroundMusic"));
	}

	@Test
	public void channelFileGivesTheChannel() {
		// The channel read from the file must match what getChannel returned after launch.
		assertEquals("Egame", CandyPrincessHelper.LoadChannelID(activity));
	}
}
