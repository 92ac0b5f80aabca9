package com.admixer;

/** What the host tells every adapter about the ads it asks for. */
public class AdInfo {
	/**
	 * initAdapter keeps this object itself, so later changes reach the adapter.
	 */
	public boolean isTestMode;
}
