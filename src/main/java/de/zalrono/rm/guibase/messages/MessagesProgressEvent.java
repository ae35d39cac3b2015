/*
 * Progress event that can also carry a task result, so listeners of a finished task can read its
 * outcome; the result stays null unless setResult is called.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;

public class MessagesProgressEvent extends ITProgressEvent {
	private ITMessageResult result;

	public MessagesProgressEvent(Object source) {
		super(source);
	}

	public void setResult(ITMessageResult result) {
		this.result = result;
	}

	public ITMessageResult getResult() {
		return result;
	}

}
