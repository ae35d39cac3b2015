/*
 * Dialog settings with their defaults: an integer divider position and an integer performance
 * level, plus boolean flags, all defaulting to true, that say whether each message dialog is
 * shown.
 */
package de.zalrono.rm.confdlg.prefs;

import de.zalrono.confdlgapi.IConfDlgConfigParam;

public enum ConfDlgParams implements IConfDlgConfigParam {
	mainTreeContentSplitpaneDividerPosition(200), 
	confdlgGraphicalPerformanceLevel(1),
	
	// General MessageDialogs
	showMessageIcaGlobalMultimedia(true),
	showMessageIcaGlobalCodec(true),
	
	showMessageRdpGlobalMultimedia(true),
	showMessageRdpGlobalPerformance(true),
	showMessageRdpSessionMultimedia(true),
	showMessageRdpSessionPerformance(true),
	
	showMessageHorizonGlobalMultimedia(true),
	
	showMessageVWorkspaceGlobalMultimedia(true);
	
	/**
	 * Held as Object, so whether a setting is an Integer or a Boolean is fixed only by the literal
	 * passed for each constant.
	 */
	private Object defaultValue;
	
	ConfDlgParams(Object defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public Object getDefaultValue() {
		return defaultValue;
	}
}
