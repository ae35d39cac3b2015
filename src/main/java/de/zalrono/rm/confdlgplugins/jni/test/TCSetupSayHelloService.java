/*
 * A plugin service that offers only a button bound to a TCSetupSayHelloAction with no parent
 * window; it ignores initialization data and property changes.
 */
package de.zalrono.rm.confdlgplugins.jni.test;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

public class TCSetupSayHelloService extends AbstractConfDlgService
{
	public TCSetupSayHelloService(String serviceID)
	{
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent()
	{
		return new JButton(new TCSetupSayHelloAction(null));
	}

	@Override
	protected void doInitialize(Object data)
	{

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{

	}
}
