/*
 * Platform helper for the CandyPrincess activity. It keeps the activity in a static field set by
 * init, forwards pause and resume to the analytics agent for play-time statistics, and starts the
 * check tool's exit flow on destroy. It also shows toasts, opens URLs, and reads class-path
 * resources, which LoadChannelID uses to pull the text of a channel element out of an XML file and
 * cache it in ChannelID. Methods that touch m_activity need init to have run first.
 */
package com.zalderix.candyprincess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CandyPrincessHelper {

	static final String TAG = "CandyPrincessHelper";
	static Activity m_activity;
	/**
	 * The no-argument Handler uses the looper of the thread that loads this class; alert posts
	 * through it.
	 */
	static Handler mHandler = new Handler();

	public static void init(Activity activity) {
		m_activity = activity;
	}

	public static boolean activityResult(int requestCode, int resultCode,
			Intent data) {

		return false;
	}

	public static void pause() {
		EgameAgent.onPause(m_activity); // 统计时长
	}

	public static void resume() {
		EgameAgent.onResume(m_activity); // 统计时长
	}

	public static void destroy() {
		// The check tool's exit flow is started on the UI thread; both callbacks are empty, so its
		// outcome changes nothing here.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.exit(m_activity, new ExitCallBack() {

					@Override
					public void exit() {
					}

					@Override
					public void cancel() {
					}

				});
			}
		});
	}

	/**
	 * Posting through mHandler lets callers on any thread, such as the pay callbacks, show a long
	 * toast.
	 */
	static void alert(final String text) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(m_activity, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Opens the URL in whatever app handles ACTION_VIEW; any exception, for example when no app
	 * can handle it, is caught and ignored.
	 */
	public static void openUrl(final String url) {
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			m_activity.startActivity(it);
		} catch (Exception e) {

		}
	}

	public static void showFullAd() {
		
	}
	
	/**
	 * Reads the resource line by line and joins the lines with no separator, so lines a and b give
	 * ab; returns null if the resource is missing or a read fails.
	 */
	public static String getResFileContent(String file, Context context) {
	    
	    String text = null;
	    InputStream is = context.getClass().getClassLoader().getResourceAsStream(
	            file);
	    if (is != null) {
	        StringBuilder sb = new StringBuilder();
	        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	        String line;
	        
	        try {
	            while ((line = reader.readLine()) != null) {
	                sb.append(line);
	            }
	            reader.close();
	        } catch (IOException e) {
	            return null;
	        }
	        
	        text = sb.toString();
	    }
	    return text;
	}
	
	static String ChannelID = "";
	static final String CHANNEL_FILE = "mmiap.xml";
	public static String LoadChannelID(Context context){
		// A channel value cached by an earlier parse is returned without reading the file again.
		if(ChannelID != ""){
			return ChannelID;
		}
		String content = getResFileContent(CHANNEL_FILE, context);
		// A missing or empty file yields the fallback string and leaves ChannelID unset, so the
		// next call reads the file again.
		if(content == null || content.length() == 0){
			return "MM_No_Net";
		}
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();  
	        XmlPullParser parser = factory.newPullParser();
	        ByteArrayInputStream bais = new ByteArrayInputStream(content.getBytes());
	        parser.setInput(bais, "utf-8");
	        int eventType = parser.getEventType(); //产生第一个事件  
	        // Walks every event to the end of the document, so if several channel elements appear,
	        // the last one's text is kept.
	        while (eventType != XmlPullParser.END_DOCUMENT) {  //只要不是文档结束事件  
	            switch (eventType) {  
	            case XmlPullParser.START_TAG://判断当前事件是否为标签元素事件  
	                String tag = parser.getName();  
	                if( "channel".equals(tag) )  
	                {  
	                	ChannelID = parser.nextText();
	                }  	                
	                break;   
	            }  
	            eventType = parser.next();//进入下一个元素并触发相应事件  
	        }  
		}		
		catch (XmlPullParserException e) {
			// Any parse or read error resets the cache and returns the same fallback as a missing
			// file.
			ChannelID = "";
			return "MM_No_Net";
		}
		catch (IOException e) {
			ChannelID = "";
			return "MM_No_Net";
		}
		catch (Exception e) {
			ChannelID = "";
			return "MM_No_Net";
		}
		// If no channel element was found, this is still the empty initial value.
		return ChannelID;
	}
	
}
