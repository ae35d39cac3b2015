package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.icons.ConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.piccolo2d.PNode;
import org.piccolo2d.nodes.PImage;
import org.piccolo2d.util.PBounds;

public class ScreenPNode extends PNode {
	
	private ScreenPNodeData data;
	
	private static final int MAX_SLOTS = 8; 
	private ArrayList<ScreenSlot> slots = new ArrayList<ScreenSlot>(MAX_SLOTS);
	private ArrayList<ScreenSlot> usedSlots = new ArrayList<ScreenSlot>(); 
	
	// canvas items
	private boolean indicatorArrowUsed = true;
	private PNode borderActive;
	private PNode background;
	private PNode rotationIndicator;
	private PNode rotationCorner = new PImage();
	private ScreenLabelPNode number;
	private ScreenLabelPNode connector;
    
	public ScreenPNode(ScreenPNodeData data, Color color){
		this.data = data;
		PBounds bounds = data.getResolution();
		setBounds(bounds);
		initSlots(bounds, color);
	}
	
	/**
	 * Eight one-unit slots ring the screen clockwise from the top-left: 0 and 1 above, 2 and 3 on
	 * the right, 4 and 5 below, 6 and 7 on the left.
	 */
	private void initSlots(PBounds bounds, Color color){
		for(int i=0; i<MAX_SLOTS; i++){
			ScreenSlot slot = new ScreenSlot(i, bounds, color);
			slot.setRootScreen(this);
			slots.add(slot);
			addChild(slot);
			
			// Offsets use this node's width and height, so setBounds must run before the slots are
			// created.
			switch(i){
			case 0: slot.setOffset(0.0, 0-slot.getHeight());
				break;
			case 1: slot.setOffset(getWidth()-slot.getWidth(), 0-slot.getHeight());
				break;
			case 2: slot.setOffset(getWidth(), 0.0);
				break;
			case 3: slot.setOffset(getWidth(), getHeight()-slot.getHeight());
				break;
			case 4: slot.setOffset(getWidth()-slot.getWidth(), getHeight());
				break;
			case 5: slot.setOffset(0.0, getHeight());
				break;
			case 6: slot.setOffset(0-slot.getWidth(), getHeight()-slot.getHeight());
				break;
			case 7: slot.setOffset(0-slot.getWidth(), 0.0);
				break;
			default: 
				slot.setOffset(0.0, 0-slot.getHeight());
				break;	
			}
		}
	}
	
	private double halfSize(double size){
		return size * 0.5;
	}
	
	public ArrayList<ScreenSlot> getSlots() {
		return slots;
	}

	public ArrayList<ScreenSlot> getUsedSlots() {
		return usedSlots;
	}
	
	public boolean isIndicatorArrowUsed() {
		return indicatorArrowUsed;
	}

	public void setIndicatorArrowUsed(boolean indicatorArrowUsed) {
		this.indicatorArrowUsed = indicatorArrowUsed;
	}

	/**
	 * Build methods to construct the canvas items
	 */
	
	public void setBorderActive(PNode borderActive) {
		this.borderActive = borderActive;
	}
	
	public void setBackground(PNode background) {
		this.background = background;
	}

	public void setRotationIndicator(PNode rotationIndicator) {
		this.rotationIndicator = rotationIndicator;
	}

	public void setNumber(ScreenLabelPNode number) {
		this.number = number;
	}

	public void setScreenConnector(ScreenLabelPNode connector) {
		this.connector = connector;
	}

	public int getScreenIndex() {
		return data.getScreenIndex();
}

	public void defineImage(Image img) {
		if (img == null) {
			IConfDlgCompositeIconFactory icons = ConfDlgCompositeIconFactory.getInstance();
			String iconString = "action_edit";
			Icon icon = icons.getIcon(iconString, null);
			//FIXME converted icon currently not used
			iconToImage(icon);
		}
	}

	/**
	 * Every call re-lays out the background, corner, number and connector, and their setters must
	 * have been called first or this throws.
	 */
	@Override
	public void repaint() {
		super.repaint();

		PBounds bounds = getBounds();
		double maxSize = Math.min(getWidth(), getHeight());
		// The border width is divided by the view scale so it keeps one on-screen thickness at any
		// zoom, e.g. 8 at viewScale 2 gives 4 units.
		double borderSizeNormalized = BlockPuzzle2.borderSize/BlockPuzzle2.viewScale;

		// background base size
		background.setBounds(0.0, 0.0, bounds.getWidth() - borderSizeNormalized, bounds.getHeight() - borderSizeNormalized);
		addChildCentered(background);

		// Without the arrow the indicator bar is a quarter of the border thickness.
		double indicatorHeight = borderSizeNormalized * 1.0;
		if(!isIndicatorArrowUsed()){
			indicatorHeight = borderSizeNormalized / 4.0;
		}
		
		// generate rotation corner, the indicator arrow is appended to the corner and the corner is appended to the screen
		String rotation = data.getRotation();
		// the corner's base length follows the screen width, swapped for rotated screens
		double cornerBase = bounds.getWidth();
		
		//TODO bad programming style
		if(rotation.equalsIgnoreCase("CW") || rotation.equalsIgnoreCase("CCW")){
			// For CW and CCW the bounds are already width/height swapped, so the height is the
			// unrotated top edge.
			cornerBase = bounds.getHeight();
		}
		
		// base corner size setup
		rotationCorner.setBounds(0.0, 0.0, cornerBase / 4.0, indicatorHeight);
		// Without the arrow the indicator spans the whole corner base instead of a quarter of it.
		rotationIndicator.setBounds(0.0, 0.0, cornerBase / 4.0, indicatorHeight);
		if(!isIndicatorArrowUsed()){
			rotationIndicator.setBounds(0.0, 0.0, cornerBase, indicatorHeight);
		}
		
		// corner indicator base initialization (clockwise)
		rotationIndicator.setRotation(Math.toRadians(0.0));
		
		// The check keeps a repeated repaint from adding the indicator twice.
		if(!rotationCorner.isAncestorOf(rotationIndicator)){
			rotationCorner.addChild(rotationIndicator);
		}
		// The offset is reset because rotateInPlace below moves the offset while turning about the
		// center.
		rotationIndicator.setOffset(0.0, 0.0);
		
		boolean relativeCorner = true;
		if(!isIndicatorArrowUsed()){
			relativeCorner = true;
		}
		double rotationIndicatorPadding = borderSizeNormalized / 2.0;
		
		// position and rotation corner corrections depending on the screens rotation
		
		// bottom right corner, the default position
		if(relativeCorner){
			// The bottom-right placement is the default and the rotation branches below overwrite
			// it.
			addChildBottomRight(rotationCorner, 0.0, rotationIndicatorPadding);
			if(!isIndicatorArrowUsed()){
				addChildTopLeft(rotationCorner, 0.0);
			}
		}
		else{
			addChildTopLeft(rotationCorner, 0.0);
		}
		
		// rotation corrections
		//FIXME nicer rotation handling
		if(rotation.equalsIgnoreCase("CW")){
			// rotateInPlace adds to the rotation, which is why it is reset to zero first on each
			// repaint.
			rotationIndicator.rotateInPlace(Math.toRadians(90.0));
			
			if(relativeCorner){
				addChildBottomLeft(rotationCorner, rotationCorner.getWidth() - rotationIndicatorPadding, 0.0);
				if(!isIndicatorArrowUsed()){
					addChildTopRight(rotationCorner, 0.0);
				}
			}
		}
		if(rotation.equalsIgnoreCase("YY")){
			rotationIndicator.rotateInPlace(Math.toRadians(180.0));
			
			if(relativeCorner){
				addChildTopLeft(rotationCorner, 0.0, rotationIndicatorPadding);
			}
		}
		if(rotation.equalsIgnoreCase("CCW")){
			rotationIndicator.rotateInPlace(Math.toRadians(270.0));
			
			if(relativeCorner){
				addChildTopRight(rotationCorner, rotationIndicatorPadding, borderSizeNormalized - rotationCorner.getWidth());
			}
		}

		// screen number
		//TODO connectorVisible is only used for the mobile setup atm
		// because if this, there might be some differences in size between mobile and normal setups
			
			// set scales and measurements
			number.scaleFont(1.0/BlockPuzzle2.viewScale);
			
			// manually verify and correct size
			double fontScaleCorrect = 1.0;
			// Each pass shrinks the font by a further tenth relative to the view scale until it
			// fits the smaller screen side.
			while(number.getHeight() > maxSize){
				number.scaleFont(1.0/(BlockPuzzle2.viewScale * fontScaleCorrect));
				fontScaleCorrect += 0.1;
			}

			// centered
			addChildCentered(number);
		// screen connector number
		if(data.isConnectorVisible()){
			
		// set scales and measurements
			connector.scaleFont(1.0/BlockPuzzle2.viewScale);
		
		// manually verify and correct size
		double fontScaleCorrect2 = 1.0;
		// The connector label must fit a third of the smaller screen side.
		while(connector.getHeight() > maxSize/3.0){
			connector.scaleFont(1.0/(BlockPuzzle2.viewScale * fontScaleCorrect2));
			fontScaleCorrect2 += 0.1;
		}

		// positioned bottom right
		addChildBottomRight(connector, borderSizeNormalized / 2.5, borderSizeNormalized / 1.5);	
		}
		
	}
	
	// public methods for easy and centralized handling relative positioning of children inside the root screen
	
	/**
	 * Append a node to the screen and position it in an given offset relative to the screen's top left bound corner
	 */
	public void addChildTopLeft(PNode node) {
		addChildTopLeft(node, 0.0, 0.0);
	}
	public void addChildTopLeft(PNode node, double padding) {
		addChildTopLeft(node, padding, padding);
	}
	/**
	 * The order of the arguments is top then left, while setOffset takes x (left) first.
	 */
	public void addChildTopLeft(PNode node, double paddingTop, double paddingLeft) {
		if(!isAncestorOf(node)){
			addChild(node);
		}
		node.setOffset(paddingLeft, paddingTop);
	}
	
	/**
	 * Append a node to the screen and position it in an given offset relative to the screen's top right bound corner
	 */
	public void addChildTopRight(PNode node, double padding) {
		addChildTopRight(node, padding, padding);
	}
	public void addChildTopRight(PNode node, double paddingTop, double paddingRight) {
		if(!isAncestorOf(node)){
			addChild(node);
		}
		node.setOffset(getWidth() - node.getWidth() - paddingRight, paddingTop);
	}
	/**
	 * Append a node to the screen and position it to the center of the screen
	 */
	public void addChildCentered(PNode node) {
		if(!isAncestorOf(node)){
			addChild(node);
		}
		// The offset moves the node's center onto the screen's center, which assumes the node's
		// own bounds start at the origin.
		node.setOffset(PUtils.subPoint2D(getBounds().getCenter2D(), node.getBounds().getCenter2D()));
	}
	/**
	 * Append a node to the screen and position it in an given offset relative to the screen's bottom left bound corner
	 */
	public void addChildBottomLeft(PNode node, double padding) {
		addChildBottomLeft(node, padding, padding);
	}
	public void addChildBottomLeft(PNode node, double paddingBottom, double paddingLeft) {
		if(!isAncestorOf(node)){
			addChild(node);
		}
		node.setOffset(paddingLeft, getHeight() - node.getHeight() - paddingBottom);
	}
	/**
	 * Append a node to the screen and position it in an given offset relative to the screen's bottom right bound corner
	 */
	public void addChildBottomRight(PNode node, double padding) {
		addChildBottomRight(node, padding, padding);
	}
	public void addChildBottomRight(PNode node, double paddingBottom, double paddingRight) {
		if(!isAncestorOf(node)){
			addChild(node);
		}
		node.setOffset(getWidth() - node.getWidth() - paddingRight, getHeight() - node.getHeight() - paddingBottom);
	}
	
	public void setScreenConnectorVisible(boolean visible) {
		connector.setVisible(visible);
	}
	
	/**
	 * The padding argument is not used; setting the text triggers a full re-layout.
	 */
	public void setScreenConnectorText(final String text, final double padding) {
		connector.setText(text);
		repaint();
	}

	public Point2D getCenter() {
		return getFullBounds().getCenter2D();
	}

	/**
	 * Non-ImageIcon icons are painted into an image that matches the default screen device.
	 */
	private static Image iconToImage(Icon icon) {
		if (icon instanceof ImageIcon) {
			return ((ImageIcon)icon).getImage();
		} else {
			int w = icon.getIconWidth();
			int h = icon.getIconHeight();
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gd.getDefaultConfiguration();
			BufferedImage image = gc.createCompatibleImage(w, h);
			Graphics2D g = image.createGraphics();
			icon.paintIcon(null, g, 0, 0);
			g.dispose();
			return image;
		}
	}

	public void setSelected(boolean selected) {
		data.setSelected(selected);
		borderActive.setVisible(selected);
	}
	
	public ScreenPNodeData getData() {
		return data;
	}
	public Point2D getPosition() {
		return data.getPosition();
	}
	public String getDisplayNumber() {
		// Screen indices count from zero, so index 0 is displayed as "1".
		return String.valueOf(getScreenIndex()+1);
	}
	/**
	 * Only used slots are listed, one "[screen/slot]" line each.
	 */
	public String printSlots() {
		String ret = "";
		ret += "Slots for Screen " + getScreenIndex() +" : [Screen/Slot]\n";
		for(ScreenSlot slot : getUsedSlots()) {
			ret +=  "["+slot.getRootScreen().getScreenIndex()+"/"+slot.getSlotIndex()+"]\n";
		}
		return ret;
	}

}
