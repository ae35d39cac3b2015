/*
 * A Swing action base that routes actionPerformed to the subclass's execute and keeps the value it
 * returns.
 */
package de.zalrono.rm.confdlgplugins.jni;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class AbstractJNIAction extends AbstractAction
{
	private Object result;

	@Override
	public void actionPerformed(ActionEvent e)
	{
		result = execute(e);
	}

	protected abstract Object execute(ActionEvent e);
}
