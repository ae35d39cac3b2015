/*
 * A panel that wraps one large TileButton for a page descriptor. With a negative instance ID the
 * descriptor is looked up by bean id alone; otherwise it is looked up as a session page for that
 * bean id and instance. The descriptor supplies the button's icon, color and selection action, and
 * a GridBag cell centres the button. Mouse events on the tile itself are re-sent to the button, so
 * a click on the tile's margin counts as a click on the button.
 */
package de.zalrono.rm.confdlg.ui.tile;

import de.zalrono.rm.confdlg.initialpage.InitialPageUtil;
import de.zalrono.rm.confdlg.initialpage.SessionInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.buttons.AnimatedHighlightButton;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Tile extends JPanel {

	private static final Log log = LogFactory.getLog(Tile.class);

	private TileButton button;
	private TilePanelBuilder builder;
	private String label;
	private String beanid;
	/**
	 * Set to -1 by the three-argument constructor, which selects the plain bean-id lookup below.
	 */
	private int instanceID;
	private ConfDlgPageDescriptor pd;
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();

	public Tile(TilePanelBuilder builder, String label, String beanid, int instanceID, boolean selected) {
		init(builder,label,beanid,instanceID,selected);
	}

	public Tile(TilePanelBuilder builder, String label, String beanid, int instanceID) {
		this(builder,label,beanid,instanceID,false);
	}

	public Tile(TilePanelBuilder builder, String label, String beanid) {
		this(builder,label,beanid,-1,false);
	}


	private void init(TilePanelBuilder builder, String label, String beanid, int instanceID, boolean selected) {
		addMouseListener(new TileMouseHandler());
		setLayout(gbl);

		this.builder = builder;
		this.label = label;
		this.beanid = beanid;
		this.instanceID = instanceID;

		// Any exception from either lookup is only logged, and construction goes on.
		try {
			if (instanceID < 0) {
				pd = SpringContextWrapper.getPageDescriptor(getBeanID());
			}
			else {
				SessionInitialPageDefinition sessionPageDef = new SessionInitialPageDefinition(getBeanID(), instanceID,"");
				pd = InitialPageUtil.findInitialSessionPage(sessionPageDef);
			}
		} catch (Exception e ) {
			log.error(e);
		}


		button = new TileButton(builder, label, SpringContextWrapper.getConfDlgIcons().getIconLarge(pd.getIconId()), selected, ConfDlgColors.getColor4Descriptor(pd));

		button.setAction(pd.getSelectionAction());
		button.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
		setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 2));

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.ipadx = 1;
		gbc.ipady = 1;
		// These starting insets are replaced by getPreferredSize on each size query.
		gbc.insets = new Insets(10,10,10,10);

		add(button, gbc);
	}
	public void setTilePanelBuilder(TilePanelBuilder builder) {
		this.builder = builder;
	}

	public TilePanelBuilder getTilePanelBuilder() {
		return this.builder;
	}
	/**
	 * centers the button inside the tile by setting its insets from the difference between
	 * the button's preferred size and its super size
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension bd = button.getPreferredSize();
		Dimension sd = button.getSuperSize();

		// Example: button preferred size 200x200 and super size 120x80 give vertical insets of 40
		// and horizontal insets of 60, which centres the natural-size button. Each call also
		// revalidates and repaints.
		int vertical = (int)((bd.getHeight() - sd.getHeight())/2);
		int horizontal = (int)((bd.getWidth()-sd.getWidth())/2);

		gbc.insets = new Insets(vertical,horizontal,vertical,horizontal);
		gbl.setConstraints(button,gbc);
		revalidate();
		repaint();
		return bd;
	}

	public String getBeanID() {
		return beanid;
	}

	public AnimatedHighlightButton getButton() {
		return button;
	}

	private final class TileMouseHandler extends MouseAdapter {

		public TileMouseHandler() {
		}

		private void passthrough(MouseEvent e) {
			// The rectangle starts at 0,0 with the preferred size, so it covers the tile from its
			// top-left corner in the tile's own coordinates.
			Rectangle r = new Rectangle(Tile.this.getPreferredSize());
			if (r.contains(e.getPoint())) {
				// The re-sent event uses fixed coordinates 10,10 in button space and popup trigger
				// false, so the original position is not passed on.
				button.dispatchEvent(new MouseEvent(button, e.getID(), e.getWhen(), e.getModifiers(), 10, 10, e.getClickCount(), false));		  
			}
		}		

		@Override
		public void mouseClicked(MouseEvent e) {
			passthrough(e);
		}

		@Override
		public void mousePressed(MouseEvent e) {
			passthrough(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			passthrough(e);
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			passthrough(e);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			passthrough(e);
		}

		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			passthrough(e);
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			passthrough(e);

		}

		@Override
		public void mouseMoved(MouseEvent e) {
			passthrough(e);

		}

	}


}
