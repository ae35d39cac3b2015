/*
 * A test action whose "SAY HELLO" button calls the native greeting. It prints java.library.path
 * and the reply to standard output, shows the reply in a message dialog and returns it.
 */
package de.zalrono.rm.confdlgplugins.jni.test;

import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.rm.confdlgplugins.jni.TCSetupJniService;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class TCSetupSayHelloAction extends AbstractJNIAction
{
	private Window parent;

	public TCSetupSayHelloAction(Window parent)
	{
		this.parent = parent;
		putValue(NAME,"SAY HELLO");

	}

	@Override
	protected Object execute(ActionEvent e)
	{

		// java.library.path is the path where System.loadLibrary searches for the tcsetup library.
		System.out.println("lib path = " + System.getProperty("java.library.path"));
		TCSetupJniService service = new TCSetupJniService();
		String hello = service.sayHello("Hi linux team");
		System.out.println("TCSetupSayHelloAction.execute");
		System.out.println("hello = " + hello);
		JOptionPane.showMessageDialog(parent,hello);
		return hello;
	}
}
