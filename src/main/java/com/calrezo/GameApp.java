/*
 * Base Application that stores itself as the static instance and reads the device and subscriber
 * IDs in onCreate. The static Lua-prefixed methods return those IDs, or call the subclass's
 * gameExit and getMusicState, through that instance. They therefore work only after onCreate has
 * run.
 */
package com.calrezo;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class GameApp extends Application {
	/**
	 * 游戏主程序入口。
	 */
	public static GameApp instance = null;
	
	/**
	 * 游戏唯一设备ID
	 */
	protected String mIMEI = null;
	
	/**
	 * SIM卡IMSI（International Mobile Subscriber Identity 国际移动用户标识）， 唯一识别用户
	 */
	protected String mIMSI = null;
	
	/**
	 * 应用程序创建时的回调
	 */
	@Override
	public void onCreate() {
		assert(instance == null);
		super.onCreate();
		GameApp.instance = this;
		TelephonyManager telMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// Either ID can be null; for example, the subscriber ID is null when no SIM is present.
		mIMEI = telMgr.getDeviceId();
		mIMSI = telMgr.getSubscriberId();
	}
	
	public static String LuaGetIMEI() {
		return GameApp.instance.mIMEI;
	}
	
	public static String LuaGetIMSI() {
		return GameApp.instance.mIMSI;
	}
	
	public static void LuaCallExit() {
		GameApp.instance.gameExit();
	}
	
	public static int LuaCallMusicState() {
		return GameApp.instance.getMusicState();
	}
	
	abstract public void gameExit();
	
	abstract public int getMusicState();
	
}
