package de.zalrono.gui.swingext;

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
 * JTable which automatically terminates the current edit if focus change
 * happens.
 */
public class ITTable extends JTable
{

    /**
     * Default colour for alternate rows, used for even row indices.
     */
    private Color alternatingColor = new Color(255, 245, 196);
    private boolean alternatingRowColor = false;
    private boolean fillScrollPaneWithBackgroundColor = false;
    private boolean fillScrollPaneWithAlternatingColor = false;

    public ITTable()
    {
        super();
        init();
    }

    public ITTable(TableModel dm)
    {
        super(dm);
        init();
    }

    /**
     * This constructor and the next call init, so these tables end editing on focus loss.
     */
    public ITTable(int visibleRowCount)
    {
        super();
        init();
        this.setVisibleRowCount(visibleRowCount);


    }

    public ITTable(TableModel dm, int visibleRowCount)
    {
        super(dm);
        init();
        this.setVisibleRowCount(visibleRowCount);
    }

    public ITTable(TableModel dm, TableColumnModel cm)
    {
        super(dm, cm);
        init();
    }

    public ITTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
    {
        super(dm, cm, sm);
        init();
    }

    public ITTable(int numRows, int numColumns)
    {
        super(numRows, numColumns);
        init();
    }

    public ITTable(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);
        init();
    }

    public ITTable(Vector rowData, Vector columnNames)
    {
        super(rowData, columnNames);
        init();
    }

    private void init()
    {
        // Set Automatic CellEditor terminage
        this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    /**
     * Die Rows wechseln zwischen alternateColor und background
     *
     * @param alternatingRowColor
     */
    public void setAlternatingRowColor(boolean alternatingRowColor)
    {
        this.alternatingRowColor = alternatingRowColor;
    }

    public void setFillScrollPaneWithBackgroundColor(boolean fillScrollPaneWithBackgroundColor)
    {
        this.fillScrollPaneWithBackgroundColor = fillScrollPaneWithBackgroundColor;
    }

    /**
     * die Alternating Rows bekommen die alternatingColor
     *
     * @param alternatingColor
     */
    public void setAlternatingColor(Color alternatingColor)
    {
        this.alternatingColor = alternatingColor;
    }

    public void paint(Graphics g)
    {
        if (this.fillScrollPaneWithBackgroundColor)
        {
            if (getParent() instanceof JViewport)
            {
                // Set Background of view port otherwise it will be drawn white
                // when table is not filled (less rows than viewport size)
                JViewport parent = (JViewport) getParent();
                // The viewport is set to the look-and-feel table background on every paint.
                parent.setBackground(UIManager.getColor("Table.background"));
            }
        }

        super.paint(g);

        // No setter is shown for this flag, so it stays false and the empty rows are never
        // painted.
        if (this.fillScrollPaneWithAlternatingColor)
        {
            this.paintEmptyRows(g);
        }
    }

    protected void paintEmptyRows(Graphics g)
    {
        if (getParent() instanceof JViewport)
        {
            JViewport parent = (JViewport) getParent();
            Rectangle vrect = parent.getVisibleRect();
        }

        Rectangle clip = g.getClipBounds();
        int rowCount = this.getRowCount();
        // Filling starts at rowCount and runs to clip.height / rowHeight inclusive. For example, 3
        // rows of 16 pixels in a 100-pixel clip fill rows 3 to 6. Row positions are measured from
        // 0, not from clip.y.
        if ((rowCount * this.rowHeight) < clip.height)
        {
            for (int i = rowCount; i <= (clip.height / this.rowHeight); ++i)
            {
                g.setColor(this.colorForRow(i));
                g.fillRect(clip.x, i * this.rowHeight, clip.width, this.rowHeight);
            }
        }
    }

    /**
     * Returns the alternating color for even rows, otherwise the background color
     */
    protected Color colorForRow(int row)
    {
        // Row 0 and every other even row get alternatingColor; odd rows get the table background.
        return (row % 2 == 0) ? alternatingColor : getBackground();
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component c = super.prepareRenderer(renderer, row, column);
        if (this.alternatingRowColor)
        {
            // Selected cells keep the look-and-feel selection colours, so the alternating colour
            // never hides the selection.
            if (!isCellSelected(row, column))
            {
                c.setBackground(this.colorForRow(row));
                c.setForeground(javax.swing.UIManager.getColor("Table.foreground"));
            }
            else
            {
                c.setBackground(javax.swing.UIManager.getColor("Table.selectionBackground"));
                c.setForeground(javax.swing.UIManager.getColor("Table.selectionForeground"));
            }
        }
        return c;
    }

    /**
     * Set the count of row to be visible
     * <p>
     * The preferred viewport height is set to the sum of the row heights of the
     * given number of rows, the preferred width is kept.
     *
     * @param rows
     */
    public void setVisibleRowCount(int rows)
    {
        // Per-row heights are summed, so rows of different heights are honoured; a count of zero
        // or less gives a height of 0.
        int height = 0;
        for (int row = 0; row < rows; row++)
        {
            height += this.getRowHeight(row);
        }
        this.setPreferredScrollableViewportSize(new java.awt.Dimension(this.getPreferredScrollableViewportSize().width,
                height));
    }
	
	
}
