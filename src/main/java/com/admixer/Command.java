package com.admixer;

/** A piece of work that tells its listener when it has completed, with a result code and data. */
public abstract class Command {
	public interface OnCommandCompletedListener {
		void onCommandCompleted(Command cmd);
	}

	private OnCommandCompletedListener onCommandCompletedListener;

	public void setOnCommandCompletedListener(OnCommandCompletedListener listener) {
		this.onCommandCompletedListener = listener;
	}

	/**
	 * ResultCommand completes later, on the main looper, not inside this call.
	 */
	public abstract void execute();

	public abstract void cancel();

	public abstract int getResultCode();

	public abstract Object getResultData();

	/**
	 * With no listener set the completion is dropped, not kept.
	 */
	protected void fireOnCommandCompleted() {
		if(this.onCommandCompletedListener != null) {
			this.onCommandCompletedListener.onCommandCompleted(this);
		}
	}
}
