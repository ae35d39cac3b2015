/*
 * Shows one quick link as a single highlight button and, when it is clicked, asks the UI
 * controller to preselect the link's target page. The constructor stores the label, tooltip, link
 * definition and host page descriptor before init runs. init resolves an icon ID, maps it, loads
 * the icon and builds the button. The host descriptor's isLinkListBottom flag selects medium icons
 * and one button style for a bottom row, and small icons and another style for a column. Any
 * failure in init is logged and leaves the panel without a button.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.initialpage.AbstractInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.SessionInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.StandardInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.buttons.AnimatedHighlightButton;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LinkPanelListEntry extends JPanel {
    private static final Log log = LogFactory.getLog(LinkPanelListEntry.class);

    private JButton button;
    private AbstractInitialPageDefinition pageDefinition;

    protected String label;

    protected String tooltipText;
    /**
     * Target page descriptor, looked up on the first click and kept afterwards; getPageDescriptor
     * returns null until then.
     */
    private ConfDlgPageDescriptor pd;

    private GridBagLayout gbl = new GridBagLayout();
    private GridBagConstraints gbc = new GridBagConstraints();
    /**
     * Descriptor of the page hosting the link list, used only for its isLinkListBottom flag.
     */
    private ConfDlgPageDescriptor pageDescriptor;

    public LinkPanelListEntry(String title, String tooltip, AbstractInitialPageDefinition pageDefinition, ConfDlgPageDescriptor pageDescriptor) {
    	this.pageDescriptor = pageDescriptor;
        this.pageDefinition = pageDefinition;
        this.label = title;
        this.tooltipText = tooltip;
        init(false);
    }

    private void init(boolean selected) {
        setLayout(gbl);
        
        try {
            String iconID = null;
            // Standard pages map the icon by page ID; session pages prefer the session page ID and
            // fall back to the icon bean ID. An ID without a mapping is its own icon ID, as in
            // ConfDlgPageDescriptor.getIconId.
            if(pageDefinition instanceof StandardInitialPageDefinition) {
                iconID = ((StandardInitialPageDefinition) pageDefinition).getPageID();
            }
            else if(pageDefinition instanceof SessionInitialPageDefinition) {
                SessionInitialPageDefinition sessionDef = (SessionInitialPageDefinition)pageDefinition;
                iconID = sessionDef.isSessionPageIDSet() ? sessionDef.getSessionPageID() : sessionDef.getIconBeanID();
            }
            // A mapping found for the ID replaces it; a null result keeps the unmapped ID.
            String mappedIconID = SpringContextWrapper.getIconMappings().getMapping4ID(iconID);
            if (mappedIconID != null) {
                iconID = mappedIconID;
            }

            Icon ic = getIcon(iconID);

            button = getAnimatedHighlightButton(selected, ic);
            button.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
                    LinkPanelListEntry.this.actionPerformed();
                }
            });

            button.setBorder(BorderFactory.createLineBorder(Color.RED, 1));
            button.setToolTipText(tooltipText);

            // The button keeps its preferred size and sits at the left of its cell, while the
            // weights let the cell take spare space.
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.ipadx = 1;
            gbc.ipady = 1;

            gbc.insets = new Insets(0, 0, 0, 0);

            add(button, gbc);

        }
        catch (Exception e) {
            log.error(e);
        }
    }

    protected AnimatedHighlightButton getAnimatedHighlightButton(boolean selected, Icon ic) {
    	// Link text uses the look and feel's "text" color, or black if the defaults lack it.
    	Color linkTextColor = UIManager.getDefaults().getColor("text");
    	if(null == linkTextColor) {
    	    linkTextColor = Color.black;
    	}
        AnimatedHighlightButton b;
        // The bottom and column layouts differ only in the fifth constructor flag.
        if (pageDescriptor.isLinkListBottom()){
        	b= new AnimatedHighlightButton(label, ic, selected, linkTextColor, false, true);
        }else{
        	b= new AnimatedHighlightButton(label, ic, selected, linkTextColor, true, true);
        }
        b.setToolTipText(tooltipText);
        return b;
    }

    /**
     * Returns null for a null icon ID, so the button is then built without an icon.
     */
    protected Icon getIcon(String iconID) {
        Icon ic = null;
        if (null != iconID) {
        	if (pageDescriptor.isLinkListBottom()){
        		ic = SpringContextWrapper.getConfDlgIcons().getIconMedium(iconID);
        	}
        	else {
                ic = SpringContextWrapper.getConfDlgIcons().getIconSmall(iconID);
            }
        }
        return ic;
    }

    private void actionPerformed() {
        try {
            // The lookup repeats on later clicks for as long as it keeps returning null.
            if (null == pd)
                pd = pageDefinition.getTargetPageDescriptor();
            if (null != pd) {
                // Preselecting the target descriptor is the only effect of a click; a missing
                // descriptor is logged instead.
                IConfDlgUIController uiController = SpringContextWrapper.getConfDlgUIController();
				uiController.setPreselectedDescriptor(pd);
            }
            else {
                log.error("Page descriptor for quick link button not found: " + pageDefinition.getPageDescription());
            }

        }
        catch (Throwable e1) {
            log.error(e1.getLocalizedMessage(), e1);
        }
    }

    public String getLabel() {
        return label;
    }

	public ConfDlgPageDescriptor getPageDescriptor() {
		return pd;
	}

}
