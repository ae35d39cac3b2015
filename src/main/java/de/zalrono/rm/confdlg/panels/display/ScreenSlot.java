/*
 * Small square marker node attached to a ScreenPNode. Each instance stands for one neighbour
 * position around that screen and records which other screen occupies it. occupy adds the slot to
 * the occupying screen's used-slot list and marks it Occupied. free clears the reference and the
 * state but removes nothing from any used-slot list. The relative position and dual alignment are
 * both derived from slotIndex.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.awt.Color;
import java.awt.geom.Point2D;

import org.piccolo2d.PNode;
import org.piccolo2d.util.PBounds;

public class ScreenSlot extends PNode{
	
	private static final double TRANSPARENT_FACTOR = 1.0;
	
	// maybe screen specific
	private static int slotSize = 1;

	
	public enum ScreenSlotState {
		Free,
		Occupied
	}
	// data
	private ScreenPNode rootScreen;
	private ScreenPNode refScreen;
	private int slotIndex;
	private ScreenSlotState state = ScreenSlotState.Free;
	
	private Point2D anchor;
		
	/**
	 * Every slot is slotSize square at its own origin; ScreenPNode.initSlots then places it around
	 * the screen.
	 */
	public ScreenSlot(int slotIndex, PBounds bounds, Color color){
		this.slotIndex = slotIndex;
		setBounds(0.0, 0.0, slotSize, slotSize);
	}
		
	private double halfSize(double size){
		return size * 0.5;
	}

	/**
	 * setRootScreen must be called first. Example: the root is at (100,50) and the slot's local
	 * offset is (-1,0), so the result is (99,50).
	 */
	@Override
	public Point2D getOffset() {
		// always return the global offset
		Point2D slotOffset = super.getOffset();
		Point2D slotRootOffset = getRootScreen().getOffset();
		return PUtils.addPoint2D(slotRootOffset, slotOffset);
	}
	
	public void free() {
		setRefScreen(null);
		setState(ScreenSlotState.Free);
	}

	/**
	 * There is no duplicate check, so occupying the same slot twice lists it twice in the screen's
	 * used slots.
	 */
	public void occupy(ScreenPNode screen) {
		screen.getUsedSlots().add(this);
		setRefScreen(screen);
		setState(ScreenSlotState.Occupied);
	}
	public boolean isFree() {
		return state.equals(ScreenSlotState.Free);
	}
	public boolean isOccupied() {
		return state.equals(ScreenSlotState.Occupied);
	}

	public ScreenPNode getRootScreen() {
		return rootScreen;
	}

	public void setRootScreen(ScreenPNode rootScreen) {
		this.rootScreen = rootScreen;
	}
	public ScreenPNode getRefScreen() {
		return refScreen;
	}

	public void setRefScreen(ScreenPNode refScreen) {
		this.refScreen = refScreen;
	}

	public Point2D getAnchor() {
		return anchor;
	}

	public void setAnchor(Point2D anchor) {
		this.anchor = anchor;
	}

	public int getSlotIndex() {
		return slotIndex;
	}

	/**
	 * In initSlots order, slots 0 and 1 are above, 2 and 3 right, 4 and 5 below, and 6 and 7 left.
	 * These give 2, 1, 3 and 0 in turn, and any other index gives 1.
	 */
	public int getPositionRelative(){
		int position = 1;
			switch(slotIndex){
			case 0: position = 2; break;
			case 1: position = 2; break;
			case 4: position = 3; break;
			case 5: position = 3; break;
			case 6: position = 0; break;
			case 7: position = 0; break;
			}
		return position;
	}
	
	/**
	 * True for slots 0, 2, 5 and 7, which initSlots places flush with the screen's left or top
	 * edge; the others sit against the right or bottom edge.
	 */
	public boolean isDualALignmentSlot(){
		
		boolean dualAlignment = false;
		switch(slotIndex){
		case 0: dualAlignment = true; break;
		case 2: dualAlignment = true; break;
		case 5: dualAlignment = true; break;
		case 7: dualAlignment = true; break;
		}
		return dualAlignment;
	}

	private void setState(ScreenSlotState state) {
		this.state = state;
	}

}
