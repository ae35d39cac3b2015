package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class for rendering {@link Boolean} {@link Parameter}s in a {@link JTableEnsureSelectionVisible}.
 * Uses a normal {@link JRadioButton}s for status visualization.
 * Used as background because it is not possible to add actionlisteners to renderer.
 * Displays the registered Icon on the left and the check state on the right side.
 */
@SuppressWarnings( "serial" )
public class BooleanParameterRendererRBIcon extends JPanel implements TableCellRenderer, ActionListener
{

    /**
     * List of all ActionListeners for this component.
     */
    private ArrayList<ActionListener> actionListeners = new ArrayList<ActionListener>();

    /**
     * The used visual RadioButton to represent the value of an entry in the {@link JTable}.
     */
    private JRadioButton rb = new JRadioButton();

    /**
     * Holds label for icon.
     */
    private JLabel iconL = new JLabel();

    /**
     * Holds the actual used parameter object.
     */
    private Parameter param;

    /** Preferred width of image. */
    protected static final int IMAGE_WIDTH = 24;

    /** Preferred height of image. */
    protected static final int IMAGE_HEIGHT = 24;

    /** Preferred dimension of image. */
    protected static final Dimension IMAGE_DIMENSION = new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT);

    /** 
     * Sets label for icon to visible and radio button right to icon.
     */
    public BooleanParameterRendererRBIcon()
    {
        super();
        setLayout(new GridBagLayout());
        // Neither the panel nor the radio button takes focus, so the table keeps keyboard focus.
        setFocusable(false);
        rb.setFocusable(false);
        rb.setBorder(null);
        // Clicks on the radio button are forwarded to this panel's own listener list through
        // actionPerformed.
        rb.addActionListener(this);

        add(iconL, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        add(rb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 0,
                0), 0, 0));
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent( JTable table, Object param, boolean isSelected, boolean hasFocus, int row,
            int column )
    {
        ConfDlgPaintUtils.updateTableCellRendererColors(table, this, isSelected, row);
        // The table model must be an InstancesWithDefaultButton; any other model fails the cast.
        InstancesWithDefaultButton instances = (InstancesWithDefaultButton) table.getModel();

        setToolTipText(param == null ? null : ((Parameter) param).getInstanceOriginTooltip());
        // Kept as a field because this single renderer instance is shared and later calls need the
        // last rendered parameter.
        this.param = (Parameter) param;
        // The button is enabled only in rows where the model allows choosing the default instance.
        if (!instances.enableDefBut(row))
        {
            rb.setEnabled(false);
        }
        else
        {
            rb.setEnabled(true);
        }

        if (param == null)
        {
            rb.setSelected(false);
            iconL.setIcon(null);
        }
        else
        {
            // Assumes the parameter content is a Boolean; other types throw ClassCastException.
            rb.setSelected(((Boolean) ((Parameter) param).getCurContent()).booleanValue());
            Icon icon = ((Parameter) param).getCtrlIcon(((Parameter) param).getCtrlModel().isSelected());
            iconL.setIcon(icon);
        }
        // Needed because the icon can appear or vanish, which changes the preferred size.
        revalidate();
        return this;
    }

    @Override
    public Dimension getMinimumSize()
    {
        // A minimum equal to the preferred size keeps the layout from shrinking the cell below the
        // icon size.
        return getPreferredSize();
    }

    @Override
    public Dimension getPreferredSize()
    {
        // A label with an icon is taller than 1 pixel, so the cell then asks for a fixed 24 x 24;
        // an empty label falls back to the normal layout size.
        if (iconL.getPreferredSize().height > 1)
            return IMAGE_DIMENSION;
        else
            return super.getPreferredSize();
    }

    /**
     * Has to react to the same test and action calls as a {@link JRadioButton}.
     * @param b Flag to set selected or deselected.
     */
    public void setSelected( boolean b )
    {
        rb.setSelected(b);
    }

    /**
     * Adds an actionlistener to this component.
     * @param a New listener for actionlistnener list.
     */
    public void addActionListener( ActionListener a )
    {
        actionListeners.add(a);
    }

    /**
     * When an actionevent occours it is feeded to all listeners in the list.
     * @param e Occoured {@link ActionEvent}.
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed( ActionEvent e )
    {
        // Listeners are called in the order they were added; there is no removal, and adding the
        // same listener twice calls it twice.
        for (ActionListener actionListner : actionListeners)
        {
            actionListner.actionPerformed(e);
        }
    }

    /**
     * used for {@link JRadioButton} compatibility with {@link JTableEnsureSelectionVisible}.
     *@return Selection status for the used {@link JRadioButton}.
     */
    public boolean isSelected()
    {
        return rb.isSelected();
    }
}
