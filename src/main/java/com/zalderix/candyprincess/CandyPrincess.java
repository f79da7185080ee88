/*
 * Android activity that hosts the Cocos2d-x game and exposes the static methods the native game
 * code calls, plus native callbacks through which purchase results go back to it. onCreate stores
 * the activity and its application context in static fields, then initialises analytics,
 * CandyPrincessHelper and IAPHelper4Egame. Every later static call relies on those fields, so none
 * may run before onCreate. Purchases go through IAPHelper4Egame.buyCommodity by index, and
 * IAPListener4Egame answers through the native getCommodity, getNewGift and getRelive methods.
 * Lifecycle events go to CandyPrincessHelper before the superclass, and dialogs and SDK screens
 * are posted to the UI thread with runOnUiThread.
 */
package com.zalderix.candyprincess;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.zalderix.DeviceUtil.AnalysisUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class CandyPrincess extends Cocos2dxActivity {

	/**
	 * Set by buyRelive and read and cleared by the pay listener's callbacks, which use it to also
	 * report a relive result.
	 */
	public static Boolean mBuyRelive = false;
	static{
		// Loads the native game library when the class is first loaded, before any native method
		// below can be called.
		System.loadLibrary("cocos2dcpp");
	}
	/**
	 * Holds the application context rather than the activity, so it outlives a single activity
	 * instance; null until onCreate runs.
	 */
	public static Context STATIC_REF = null;
	static Activity m_activity;
	private static Handler mHandler = new Handler();
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        STATIC_REF = this.getApplicationContext();
        m_activity = this;
        AnalysisUtil.init(m_activity);
        AnalysisUtil.setChannelID("Egame");
        AnalysisUtil.setChannelType("Egame");
        // Both helpers keep this activity statically; IAPHelper4Egame.init also initialises the
        // pay SDK and creates the shared pay listener, so no purchase can start before this line.
        CandyPrincessHelper.init(m_activity);
        IAPHelper4Egame.init(m_activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.d("CandyPrincess", "onActivityResult("+requestCode+","+resultCode+","+data);
    	// The helper gets the first chance at the result; it returns false for every result, so
    	// each one goes on to the superclass.
    	if (!CandyPrincessHelper.activityResult(requestCode, resultCode, data))
    		super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
    
    @Override
    public void onPause() {
    	CandyPrincessHelper.pause();
        super.onPause();
    }
    @Override
    public void onResume() {
    	CandyPrincessHelper.resume();
        super.onResume();
    }
    
    @Override
    public void onDestroy() {
    	CandyPrincessHelper.destroy();
        super.onDestroy();
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
    	// stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
	}
	

	public static Context getContext() {
    	return STATIC_REF;
    }

    public static String getDeviceID() {
        return AnalysisUtil.getDeviceID();
    }
    
    public static void openUrl(final String url) {
    	CandyPrincessHelper.openUrl(url);
    }

    public static String getVersion(){
    	return AnalysisUtil.getVersion();
    }
    
    public static String getChannel(){
    	return AnalysisUtil.getChannelID();
    }
    
    public static String getLanguage(){
    	return AnalysisUtil.getLanguage();
    }
    
    public static int getNetworkState(){
    	return AnalysisUtil.getNetworkState();
    }
    
    public static void showFullAd() {
    	CandyPrincessHelper.showFullAd();
    }
    
    public static void showBannerAd(){
    }
    
    public static void hideBannerAd(){
    }

    /**
     * Each buyCommodityN calls IAPHelper4Egame.buyCommodity(N), which picks the pay code and
     * queues the payment; the result comes back later through the matching native getCommodityN.
     */
    public static void buyCommodity1() {
    	IAPHelper4Egame.buyCommodity(1);
    }
    public static void buyCommodity2() {
    	IAPHelper4Egame.buyCommodity(2);
    }
    public static void buyCommodity3() {
    	IAPHelper4Egame.buyCommodity(3);
    }
    public static void buyCommodity4() {
    	IAPHelper4Egame.buyCommodity(4);
    }
    public static void buyCommodity5() {
    	IAPHelper4Egame.buyCommodity(5);
    }
    public static void buyCommodity6() {
    	IAPHelper4Egame.buyCommodity(6);
    }
    public static void buyCommodity7() {
    	IAPHelper4Egame.buyCommodity(7);
    }   
    public static void buyCommodity8() {
    	IAPHelper4Egame.buyCommodity(8);
    }
    /**
     * The new-gift pack uses index 0.
     */
    public static void buyNewGift() {
    	IAPHelper4Egame.buyCommodity(0);
    }
    /**
     * Relive is bought as commodity 6; the flag is set right after the request is queued, and the
     * listener uses it to add a getRelive call to that result.
     */
    public static void buyRelive() {
    	IAPHelper4Egame.buyCommodity(6);
    	mBuyRelive=true;
    }
    
    /**
     * Implemented in the native library and called from IAPListener4Egame with an order ID built
     * from the device ID and epoch seconds, the same value as tradeID, and bSuccess telling
     * whether payment went through.
     */
    public static native void getCommodity1( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity2( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity3( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity4( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity5( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity6( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity7( String orderID, String tradeID, boolean bSuccess );
    public static native void getCommodity8( String orderID, String tradeID, boolean bSuccess );
    public static native void getNewGift( String orderID, String tradeID, boolean bSuccess );
    public static native void getRelive( String orderID, String tradeID, boolean bSuccess );
    public static native void shareSuccess( String ID );
    
	/**
	 * Leaderboard, achievement and share hooks do nothing here.
	 */
	public static void pushScore(int score){
		
	}

	public static void showLeaderBoards(){
	}

	//成就
	public static void unlockLevelAchievements(int level){
		
	}
	
	public static void incrementKilledAchievements(int killed){
	}
	
	public static void incrementRoleLevelAchievements(int addLevel){
	}
	
	public static void unlockElfAchievements(int elfIndex){
	}
    
	//分享
	public static void share(){
		
	}
	

	public static int getDayCount(){
			return 9999999;
	}
	
	/**
	 * The game calls these static methods from its GL thread, so the dialog is built and shown on
	 * the UI thread.
	 */
	public static void help(){
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(m_activity);
				
				String str_help="射击：移动屏幕中的公主发射子弹消灭敌人和躲避障碍物\n"
						+ "道具使用：点击游戏界面左下角按钮使用无敌道具\n"
						+ "宠物：在宠物商店用小钻石领养和升级\n"
						+ "商店：可购买小钻石和公主无敌道具";
				
				mBuilder.setMessage(str_help);
				mBuilder.setTitle("帮助");
				mBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						}
					});
				mBuilder.create().show();
			}
		});
	}
	
	/**
	 * Opens the pay SDK's more-games screen on the UI thread.
	 */
	public static void moregame() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	EgamePay.moreGame(m_activity);
            }
        });
    }
	
	/**
	 * Shows a fixed about text in a dialog with one button that only dismisses it.
	 */
	public static void about(){
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				AlertDialog.Builder mBuilder = new AlertDialog.Builder(m_activity);
				
				String str_about="中文名称：糖果公主\n"
						+ "应用类型：飞行射击\n"
						+ "公司名称：示例游戏工作室\n"
						+ "客服电话：400-000-0000\n"
						+ "版本号：3.3.2\n"
						+ "免责声明：本游戏的版权归示例游戏工作室所有，"
						+ "游戏中的文字、图片等内容均为游戏版权所有者的个人态度和立场，中国电信对此不承担任何法律责任。";
				
				mBuilder.setMessage(str_about);
				mBuilder.setTitle("关于");
				mBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						}
					});
				
				mBuilder.create().show();
			}
		});
	}
	
	/**
	 * The pay SDK shows its exit confirmation; on confirm, music and effects are stopped, the
	 * activity finished and the process ended, and on cancel nothing happens.
	 */
	public static void exitGame(){
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(m_activity, new EgameExitListener() {

					@Override
					public void exit() {
						Cocos2dxHelper.stopBackgroundMusic();
						Cocos2dxHelper.stopAllEffects();
						m_activity.finish();

						System.exit(0);
					}

					@Override
					public void cancel() {
					}
				});
			}
		});
	}
}
