/*
 * Holds one activity and two channel strings in static fields, and reads device facts through that
 * activity: the Android ID, the app's version name, the default locale's language and the kind of
 * active network. init must run before getDeviceID, getVersion or getNetworkState, because those
 * dereference the stored activity and would throw NullPointerException while it is null.
 * getLanguage needs no activity. The channel setters and getChannelID only store and return
 * strings.
 */
package com.zalderix.DeviceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Locale;

public class AnalysisUtil {

	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_MOBILE = 2;

	/**
	 * Shared by every getter that needs a Context; it is replaced on each init call.
	 */
	static Activity m_activity;
	/**
	 * Both channel strings read as empty until their setter is called.
	 */
	static String mChannelID = "";
	static String mChannelType = "";

	public static void init(Activity activity) {
		m_activity = activity;
	}

	public static void setChannelID(String channelID) {
		mChannelID = channelID;
	}

	public static void setChannelType(String channelType) {
		mChannelType = channelType;
	}

	public static String getChannelID() {
		return mChannelID;
	}

	public static String getDeviceID() {
		return Settings.Secure.getString(m_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getVersion() {
		try {
			return m_activity.getPackageManager().getPackageInfo(m_activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package should always be found, so this branch yields an empty version
			// rather than an exception.
			return "";
		}
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A missing active network and one that is present but not connected both count as no
		// network.
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		// Any connected type other than Wi-Fi, mobile or ethernet alike, is reported as
		// NETWORK_MOBILE (2).
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
	}
}
