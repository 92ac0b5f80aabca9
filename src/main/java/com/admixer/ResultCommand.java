package com.admixer;

import android.os.Handler;
import android.os.Looper;

/** Delivers a set result code and message on the main looper after a delay, unless cancelled. */
public class ResultCommand extends Command {
	public int resultCode;
	public String resultMessage;
	private final int delay;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One Runnable instance, so cancel's removeCallbacks finds exactly what execute posted.
	 */
	private final Runnable completion = new Runnable() {
		public void run() {
			fireOnCommandCompleted();
		}
	};

	public ResultCommand(int delay) {
		this.delay = delay;
	}

	@Override
	public void execute() {
		// delay is in milliseconds; calling execute twice posts twice and completes twice.
		this.handler.postDelayed(this.completion, this.delay);
	}

	@Override
	public void cancel() {
		this.handler.removeCallbacks(this.completion);
	}

	@Override
	public int getResultCode() {
		return this.resultCode;
	}

	@Override
	public Object getResultData() {
		return this.resultMessage;
	}
}
