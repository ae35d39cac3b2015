/*
 * Command button whose text setter also keeps the inherited title field equal to the new text.
 */
package de.zalrono.rm.guibase.swingx;

import org.jvnet.flamingo.common.JCommandButton;
import org.jvnet.flamingo.common.icon.ResizableIcon;

public class ITCommandButton extends JCommandButton {

	public ITCommandButton(String title, ResizableIcon icon) {
		super(title, icon);
	}
	
	@Override
	public void setText(String text)
	{
		this.setTitle(text);
		super.setText(text);
	}
	
	/**
	 * Assigns the inherited field directly.
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

}
