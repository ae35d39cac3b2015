/*
 * Places tiles into the destination panel on a grid. All tiles share one constraints object that
 * is updated before each add. After each tile the column moves on by 3 grid columns, and after
 * maxElementColumns tiles the next tile starts a new row. getWidth reports the width of the
 * destination's parent, which TileButton divides by maxElementColumns.
 */
package de.zalrono.rm.confdlg.ui.tile;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public class TilePanelBuilder extends ParamPanelBuilder {

	private final Insets defaultInsets = new Insets(0, 0, 0, 0);
	private final int multiColumnStep = 3;

	/**
	 * Each tile spans 2 grid columns; gridx and gridy are overwritten for every tile.
	 */
	private GridBagConstraints gc2Cols	= new GridBagConstraints(0,  0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, (Insets)defaultInsets.clone(), 0, 0);
	private JPanel destination;
	private int row = 0;
	private	int col = 0;
	private int maxElementColumns = 3;

	public TilePanelBuilder(JPanel dest) {
		super(dest, InputCompAlignment.CENTER,true);
		this.destination = dest;
	}


	public void addTile(Tile tile) {
		tile.setTilePanelBuilder(this);
		gc2Cols.gridx = col;
		gc2Cols.gridy = row;
		gc2Cols.fill = GridBagConstraints.HORIZONTAL;
		gc2Cols.anchor = GridBagConstraints.CENTER;
		destination.add(tile, gc2Cols);
		setNextComponentPosition();
	}



	public JPanel getDestination() {
		return destination;
	}

	public int getMaxElementColumns() {
		return maxElementColumns;
	}

	public int getWidth() {
		// The destination must already have a parent, or the parent lookup fails.
		return destination.getParent().getWidth();
	}



	/**
	 * this method set the logical position of the next element. 
	 */
	private void setNextComponentPosition() {
		// Trace: col 0 gives 0/3 = 0, which is less than 2, so col becomes 3; 3/3 = 1 is less than
		// 2, so col becomes 6; 6/3 = 2 is at least 2, so col resets to 0 and row increases, giving
		// tiles at columns 0, 3 and 6 in each row.
		if ((col/multiColumnStep) >= maxElementColumns - 1) {
			col = 0;
			row++;
		}
		else {
			col+= multiColumnStep;
		}
	}


}
