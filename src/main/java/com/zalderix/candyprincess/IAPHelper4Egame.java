/*
 * Starts in-app purchases through the pay SDK. init keeps the activity, initialises the pay SDK
 * and the check tool, and creates the single IAPListener4Egame that receives every payment result.
 * buyCommodity maps a commodity index to a pay code and posts the pay call to mHandler, so the SDK
 * is invoked on that handler's thread.
 */
package com.zalderix.candyprincess;

import android.app.Activity;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;
import cn.play.dserv.CheckTool;

import java.util.HashMap;

public class IAPHelper4Egame {

	private static Activity m_activity;
	private static IAPListener4Egame mListener;



	// 计费点ID
	public static final String LEASE_PAYCODE_Commodity1 = "5143459";
    public static final String LEASE_PAYCODE_Commodity2 = "5143460";
    public static final String LEASE_PAYCODE_Commodity3 = "5143461";
    public static final String LEASE_PAYCODE_Commodity4 = "5143462";
    public static final String LEASE_PAYCODE_Commodity5 = "5143463";
	public static final String LEASE_PAYCODE_Commodity6 = "5143464";
	public static final String LEASE_PAYCODE_Commodity7 = "5143466";
	public static final String LEASE_PAYCODE_Commodity8 = "5143467";
	public static final String LEASE_PAYCODE_NewGift = "5143465";

	public static void init(Activity activity) {
		m_activity = activity;
		// 初始化SDK
		EgamePay.init(m_activity);
		
		CheckTool.init(m_activity);

        mListener = new IAPListener4Egame();
	}

	/**
	 * The no-argument Handler takes the looper of the thread that loads this class.
	 */
	static Handler mHandler = new Handler();
	
	/**
	 * Index 0 is the new gift and 1 to 8 the numbered commodities; any other index, such as 9 or
	 * -1, falls back to commodity 1's code.
	 */
	public static void buyCommodity(int Commodity) {
		String priceCode;
		switch (Commodity){
		case 0:
			priceCode = LEASE_PAYCODE_NewGift;
			break;
		case 1:
			priceCode = LEASE_PAYCODE_Commodity1;
			break;
		case 2:
			priceCode = LEASE_PAYCODE_Commodity2;
			break;
		case 3:
			priceCode = LEASE_PAYCODE_Commodity3;
			break;
		case 4:
			priceCode = LEASE_PAYCODE_Commodity4;
			break;
		case 5:
			priceCode = LEASE_PAYCODE_Commodity5;
			break;
		case 6:
			priceCode = LEASE_PAYCODE_Commodity6;
			break;
		case 7:
			priceCode = LEASE_PAYCODE_Commodity7;
			break;
		case 8:
			priceCode = LEASE_PAYCODE_Commodity8;
			break;
		default:
			priceCode = LEASE_PAYCODE_Commodity1;
			break;
		}
		final String s = priceCode;
		// Posting moves the pay call off the caller's thread onto the handler's looper; mListener
		// must already exist, so init has to run first.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				//启动计费
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", s);
				EgamePay.pay(m_activity, payParams, mListener);
			}
		});
	}
}
