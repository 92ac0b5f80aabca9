/*
 * Writes each message to the Android log under the AdMixer tag, at its level's priority.
 */
package com.admixer;

import android.util.Log;

public class Logger {
	public enum LogLevel {
		Debug(Log.DEBUG);

		final int priority;

		LogLevel(int priority) {
			this.priority = priority;
		}
	}

	public static void writeLog(LogLevel level, String message) {
		Log.println(level.priority, "AdMixer", message);
	}
}
