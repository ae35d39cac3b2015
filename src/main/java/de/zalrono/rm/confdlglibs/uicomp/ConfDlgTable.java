package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A JTable with more comfort:
 * <ul>
 * <li>Terminates editing on focus lost
 * <li>Offers alternating row color
 * <li>Sets the "table" background color for parent scrollpanes
 * <li>Defines the number of visible rows depending to the specified rowheight.
 * </ul>
 * 
 * 
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgTable extends JTable
{
	/**
	 * the alternating row color
	 */
	private Color	alternatingColor	= new Color(255, 245, 196);
	
	/**
	 * Decides if the alternate color should be used
	 */
	private boolean	alternatingRowColor	= false;
	
	/**
	 * decide if the table-background-color should be set as background for the scrollpane
	 */
	private boolean	fillScrollPaneWithBackgroundColor	= false;
	
	/**
	 * decide if the scrollpane should be filled with the alternating color in the size of the rows
	 */
	private boolean	fillScrollPaneWithAlternatingColor	= false;
	
	// --- constructors: here for enabling inheriting for all
	// -------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable()
	{
		// Every constructor calls init, which sets terminateEditOnFocusLost.
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(TableModel dm)
	{
		super(dm);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(int visibleRowCount)
	{
		super();
		this.init();
		this.setVisibleRowCount(visibleRowCount);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(TableModel dm, int visibleRowCount)
	{
		super(dm);
		this.init();
		this.setVisibleRowCount(visibleRowCount);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(	TableModel dm, TableColumnModel cm)
	{
		super(dm, cm);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(	TableModel dm, TableColumnModel cm, ListSelectionModel sm)
	{
		super(dm, cm, sm);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(int numRows, int numColumns)
	{
		super(numRows, numColumns);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgTable(Vector rowData, Vector columnNames)
	{
		super(rowData, columnNames);
		this.init();
	}
	
	// ---------------------------------------------------------------------------------------------
	private void init()
	{
		/**
		 * avoids the canceling of editing if the table loses focus. Especially needful for
		 * treetables.
		 * 
		 * @see javax.swing.JTable
		 */
		this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}
	
	/**
	 * Set whether to use Alternate Row Color or not.
	 */
	// ---------------------------------------------------------------------------------------------
	public void setAlternatingRowColor(boolean alternatingRowColor)
	{
		this.alternatingRowColor = alternatingRowColor;
	}
	
	/**
	 * Set whether to use the table-background-color to fill the scrollpane background
	 * 
	 * Important !!! The viewport.setBackground Method must be called each time the viewport has
	 * changed. E.g. a new JScrollPane or ViewportView has set.
	 * 
	 */
	// ---------------------------------------------------------------------------------------------
	public void setFillScrollPaneWithBackgroundColor(boolean fillScrollPaneWithBackgroundColor)
	{
		this.fillScrollPaneWithBackgroundColor = fillScrollPaneWithBackgroundColor;
	}
	
	/**
	 * Set Alternate Row Color.
	 */
	// ---------------------------------------------------------------------------------------------
	public void setAlternatingColor(Color alternatingColor)
	{
		this.alternatingColor = alternatingColor;
	}
	
	/**
	 * paints the table and in case of
	 * <ul>
	 * <li> <code>fillScrollPaneWithAlternatingColor</code> =true the scrollpane with empty rows without any data
	 * <li> <code>fillScrollPaneWithBackgroundColor</code> =true the scrollpanes viewpoint (refer to
	 * {@link #setFillScrollPaneWithBackgroundColor(boolean)} with the background color of the
	 * JTable
	 */
	// ---------------------------------------------------------------------------------------------
	public void paint(Graphics g)
	{
		// The viewport background is reset on every paint while the flag is set.
		if (this.fillScrollPaneWithBackgroundColor)
		{
			// TODO viewport should be set only once
			if (getParent() instanceof JViewport)
			{
				JViewport parent = (JViewport)getParent();
				parent.setBackground(UIManager.getColor("Table.background"));
			}
		}
		
		super.paint(g);
		
		// No setter sets this flag, so subclasses must set it to get empty-row painting.
		if (this.fillScrollPaneWithAlternatingColor)
		{
			paintEmptyRows(g);
		}
	}
	
	/**
	 * Paints empty rows depending of the scroll pane size.
	 * 
	 * @param g
	 *            graphics
	 */
	// ---------------------------------------------------------------------------------------------
	protected void paintEmptyRows(Graphics g)
	{
		// Collected but not used; the row fill uses the clip bounds instead.
		Rectangle viewportHeight = null;
		if (getParent() instanceof JViewport)
		{
			JViewport parent = (JViewport)getParent();
			viewportHeight = parent.getVisibleRect();
		}
		
		Rectangle clip = g.getClipBounds();
		int rowCount = getRowCount();
		
		// Example: 3 rows of 16 px in a 100 px clip gives 48 < 100, so rows 3..6 are filled, the
		// last partly past the clip.
		if (rowCount * rowHeight < clip.height)
		{
			for (int i = rowCount; i <= clip.height / rowHeight; ++i)
			{
				g.setColor(colorForRow(i));
				g.fillRect(clip.x, i * rowHeight, clip.width, rowHeight);
			}
		}
	}
	
	/**
	 * Returns the alternate row color for the specified row. May be overridden in inherited classes.
	 * 
	 * @param row
	 *            num of the row to be painted
	 * @return color
	 */
	// ---------------------------------------------------------------------------------------------
	protected Color colorForRow(int row)
	{
		// Even rows get alternatingColor and odd rows the table background, so row 0 is always
		// tinted.
		return (row % 2 == 0) ? this.alternatingColor : this.getBackground();
	}
	
	// ---------------------------------------------------------------------------------------------
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
	{
		Component c = super.prepareRenderer(renderer, row, column);
		
		if (this.alternatingRowColor)
		{
			// If not selected, set alternate row color
			if (!this.isCellSelected(row, column))
			{
				// Foreground is reset as well, since a renderer reused from a selected cell would
				// keep the selection colors.
				c.setBackground(colorForRow(row));
				c.setForeground(UIManager.getColor("Table.foreground"));
			}
			else
			{
				c.setBackground(UIManager.getColor("Table.selectionBackground"));
				c.setForeground(UIManager.getColor("Table.selectionForeground"));
			}
		}
		return c;
	}
	
	// ---------------------------------------------------------------------------------------------
	public void setVisibleRowCount(int rows)
	{
		// Sums real per-row heights, so rows past the model's end fall back to the default row
		// height; zero or negative rows gives height 0.
		int height = 0;
		for (int row = 0; row < rows; ++row)
		{
			height += getRowHeight(row);
		}
		// Only the height changes; the width stays at the current preferred viewport width.
		this.setPreferredScrollableViewportSize(new Dimension(	this.getPreferredScrollableViewportSize().width,
																height));
	}
}
