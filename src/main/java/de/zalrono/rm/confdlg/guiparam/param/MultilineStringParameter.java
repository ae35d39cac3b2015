package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.PTextArea;
import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Parameter (of a panel) which is as an edit able String.
 */
public class MultilineStringParameter extends StringParameter {
	
	private static final Logger log =
		Logger.getLogger(MultilineStringParameter.class.getName());
	
	/**
	 * Constructs a new Parameter object.
	 * @param vno Value and origin
	 * @param value The initial value.
	 * @param displayname The name as displayed in the gui.
	 * @param tooltip tip to display (if any)
	 * @param owner The panel which this parameter is part of.
	 * @param orgProfileName the name of the profile the param's value originates from
	 */
	public MultilineStringParameter(ValueNOrigin vno,
									String value,
									String displayname,
									String tooltip,
									PropertyObject owner,
									String orgProfileName)
		throws IllegalArgumentException
	{
		super(vno, displayname, tooltip, owner, orgProfileName);
		// The document holds text with LF only; CRLF is rebuilt on read and on commit.
		model = new PlainDocument();
		this.value = value;
		rollback();
	}

	/**
	 * @see StringParameter#rollback()
	 */
	public void rollback()
	{
		try
		{
			model.remove(0, model.getLength());
			// Removes CRs so the text area shows LF-only line breaks.
			model.insertString(0, filterCRs(value), null);
			ctrlModel.setSelected(ctrlState);
		}
		catch (BadLocationException ex)
		{
			log.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}
	/**
	 * @see StringParameter#getCurValue()
	 */
	public String getCurValue()
	{
		try {
			String ret = model.getText(0, model.getLength());
			// Turns each LF into CRLF, so the current value matches the stored format.
			ret = lf2crlf(ret);
        	return ret;
		} catch (BadLocationException e) {
			Logger.getLogger(getClass().getName()).log(
				Level.SEVERE, "Could not retrieve current value");
			return "";
		}
	}
	/**
	 * @see StringParameter#commit()
	 */
	public void commit()
	{
		try
		{
			String newVal = lf2crlf(model.getText(0, model.getLength()));
			// newVal is converted to CRLF, so it compares against value in the stored format.
			if(!newVal.equals(value))
			{
				value = newVal;
				changed = true;
			}
			checkCtrlState();
		}
		catch (BadLocationException ex)
		{
			log.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.ParameAble#ignorePrefSize()
	 */
	public boolean ignorePrefSize() { return false; }
	
	/**
	 * @see de.zalrono.rm.confdlg.guiparam.param.Parameter#getValue()
	 */
	public String getValue()
	{
		return value;
	}
	
	public JComponent getGuiInputComp()
	{
		PTextArea area = new PTextArea(model,null,0,0);
		area.setRows(5);
		area.setColumns(30);
		JScrollPane comp = new JScrollPane(area);
		comp.setMinimumSize(new Dimension(200,100));
		return comp;
	}
	
	/**
	 * removes all CARRIAGE RETURN characters
	 */
	public static String filterCRs(String s)
	{
		// null passes through unchanged.
		if(s == null)
			return null;
		int strLen = s.length();
		StringBuffer buff = new StringBuffer(strLen);
		for(int i = 0; i < strLen; i++)
		{
			char c = s.charAt(i);
			if(c != '\r')
			{
				buff.append(c);
			}
		}
		return buff.toString();
	}
	/**
	 * transform each LINEFEED into a CARRIAGE+LINEFEED pair
	 */
	public static String lf2crlf(String s)
	{
		// Input that already has CRLF gets an extra CR, e.g. "\r\n" becomes "\r\r\n"; rollback
		// strips CRs first to avoid this.
		return s.replaceAll("\n", "\r\n");
	}
}
