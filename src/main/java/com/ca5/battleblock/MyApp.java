/*
 * Implements GameApp's hooks: exit kills its own process, and the music state is always 0.
 */
package com.ca5.battleblock;

import com.calrezo.GameApp;

	public class MyApp extends GameApp {
		public void gameExit() {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		public int getMusicState(){
			return 0;
		}
		
	}
