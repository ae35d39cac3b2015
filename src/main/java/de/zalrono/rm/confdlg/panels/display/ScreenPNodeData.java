/*
 * Holds one screen's display state for the canvas, read from a ScreenData model: index, selection,
 * position, rotation, resolution and frequency. Positions and sizes are multiplied by
 * BlockPuzzle2.SCALE on the way in and divided by it on the way out. Selection and position
 * changes are written back to the model. The stored resolution is derived: the model's resolution
 * is parsed, a non-positive size falls back to the connector's native size, CW or CCW swaps width
 * and height, and then the result is scaled. Methods that reach sData, rotation or autoResolution
 * need the ScreenData constructor.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.awt.Dimension;
import java.awt.geom.Point2D;

import org.piccolo2d.util.PBounds;

public class ScreenPNodeData {

	private ScreenData sData;
	
	private int screenIndex;
	private boolean selected;
	private Point2D position;
	private PBounds resolution, autoResolution;
	private String rotation;
	private int frequency;
	private boolean connectorVisible;

	public ScreenPNodeData(int screenIndex) {
		this.screenIndex = screenIndex;
	}
	
	public ScreenPNodeData(ScreenData sData) {
		this.sData = sData;
		this.screenIndex = sData.getScreenIndex();
		this.selected = sData.isSelected();
		// Model coordinates are integers and are scaled into canvas units here.
		this.position = new Point2D.Double(scale(sData.getParamPosX().getCurValueAsInt()), scale(sData.getParamPosY().getCurValueAsInt()));
		// Rotation must be assigned before setAutoResolution, because getRotatedResolution reads
		// both rotation and autoResolution.
		this.rotation = sData.getParamRotation().getCurValue();
		setAutoResolution();
		setResolution(getResolutionOriginal());  // get resolution from model
		this.frequency = sData.getParamFrequency().getCurValueAsInt();
		this.connectorVisible = false;
	}
	
	public int getScreenIndex() {
		return screenIndex;
	}
	
	public void setScreenIndex(int screenIndex) {
		this.screenIndex = screenIndex;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		sData.setSelected(selected);
	}

	public Point2D getPosition() {
		return position;
	}

	public void setPosition(Point2D position) {
		this.position = position;
		// reScale truncates toward zero, so a round trip through the model can drop a fraction of
		// a unit.
		sData.setPosX(reScale(position.getX()));
		sData.setPosY(reScale(position.getY()));
	}

	public void setPositionRelative(int position) {
		sData.setPosition(position);
	}

	public void showContextMenu(Object invoker, int x, int y) {
		sData.showContextMenu(invoker, x, y);
	}

	public String getRotation() {
		return rotation;
	}

	public void setRotation(String rotation) {
		this.rotation = rotation;
		// Recomputes from the model's unrotated size, so the swap follows the new rotation instead
		// of being applied to bounds that were already swapped.
		setResolution(getResolutionOriginal());
	}

	public PBounds getResolutionOriginal() {
		// Only the size is set, so the returned bounds keep their origin at 0,0 and are unscaled.
		Dimension dim = PUtils.parseResolution(sData.getParamResolution().getCurValue());
		PBounds bounds = new PBounds();
		bounds.setSize(dim.getWidth(), dim.getHeight());
		return bounds;
	}
	
	public PBounds getResolution() {
		return resolution;
	}

	public void setResolution(PBounds resolution) {
		// Callers pass unscaled, unrotated bounds; the stored value is always rotated and scaled.
		this.resolution = getRotatedResolution(resolution);
	}

	public void setAutoResolution() {
		// The native size is stored unscaled; getRotatedResolution applies the scaling when it
		// uses it as a fallback.
		PBounds bounds = new PBounds(0.0, 0.0, sData.getCurrentConnector().getNativeWidth(), sData.getCurrentConnector().getNativeHeight());
		this.autoResolution = bounds;
		setResolution(getResolutionOriginal());
	}
	
	public boolean isAutoResolution() {
		Dimension dim = PUtils.parseResolution(sData.getParamResolution().getCurValue());
		// A parsed size of 0 by 0 marks the auto setting.
		boolean isAuto = (dim.width == 0 && dim.height == 0);
		return isAuto;
	}
	
	public boolean isConnectorVisible() {
		return connectorVisible;
	}

	public void setConnectorVisible(boolean connectorVisible) {
		this.connectorVisible = connectorVisible;
	}

	private PBounds getRotatedResolution(PBounds resolution) {
		double width = resolution.getWidth();
		double height = resolution.getHeight();
		
		// reset to default, fall back to the auto resolution
		if(width <= 0 || height <= 0){
			width = autoResolution.getWidth();
			height = autoResolution.getHeight();	
		}
		
		//TODO bad programming style
		if(rotation.equalsIgnoreCase("CCW") || rotation.equalsIgnoreCase("CW")){
			double tempWidth = width;
			width = height;
			height = tempWidth;
		}
		PBounds ret = new PBounds();
		ret.setSize(scale(width), scale(height));
		return ret;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	private double scale(double value) {
		return value * BlockPuzzle2.SCALE;
	}
	private int reScale(double value) {
		return (int)(value / BlockPuzzle2.SCALE);
	}
}
