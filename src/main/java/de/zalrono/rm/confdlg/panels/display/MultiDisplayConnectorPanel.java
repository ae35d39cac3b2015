/*
 * Builds a configuration page that lists satellite display instances, each described by an
 * IP-address pattern and a MAC-address pattern. The page offers buttons to move the selected entry
 * up or down, or to clear its data columns. The constructor keeps the parent window and calls
 * init. init reads the parameter descriptions from the ConfDlgData of the parameter set, creates
 * the instances model and the list view over it, wires the buttons to that model, and lays
 * everything out with a GridBagLayout. The nested factory lets the dialog framework create the
 * page.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.MultiMonitorSatelliteInstanceList;
import de.zalrono.rm.confdlg.ui.instances.MultiMonitorSatelliteInstances;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Parameter panel for instance lists
 */
public class MultiDisplayConnectorPanel extends AbstractConfDlgPanel {
    /** The parent Window */
    protected Window parent = null;
    /** Contains all editable parameters */
    protected ParameterSet paramSet;

    /**
     * List view over mDInsts; each button listener reads its selected row and then moves the
     * selection to match the changed model.
     */
    private InstanceListPanel instListMDDir;

    private GridBagLayout layout = new GridBagLayout();

    /**
     * Row model behind the list; the button listeners change it directly.
     */
    MultiMonitorSatelliteInstances mDInsts;

    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    /**
     * Holds the same two '%' patterns as MultidisplayParams; this array is passed as the column
     * parameters and the other as the row parameters of MultiMonitorSatelliteInstances.
     */
    private static final String[] MultidisplayColParams = new String[] {
            "x.dmx.slave%.ipaddress",
            "x.dmx.slave%.macaddress"
    };

    private static final String[] MultidisplayParams = new String[] {
            "x.dmx.slave%.ipaddress",
            "x.dmx.slave%.macaddress"
    };

    /**
     * Public constructor
     *
     * @param parent          The parent
     * @param ps              The parameter set
     * @param pageDescriptor  The page descriptor
     */
    public MultiDisplayConnectorPanel(Window parent, ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
        this.parent = parent;

        // Any exception from init is only printed, so the constructor still returns a panel,
        // possibly with only part of its UI built.
        try {
            init(parent, ps);    // Create the UI

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the UI.
     *
     * @param parent Parent of this UI.
     * @param ps Parameterset to use with this panel
     */
    public void init(Window parent, ParameterSet ps) {
        paramSet = ps;

        ConfDlgData cdd = ps.getCdd();

        ParamDescSet pds = null;

        try {
            // If the lookup throws, the error is shown to the user and pds stays null, and that
            // null is then passed into MultiMonitorSatelliteInstances.
            pds = cdd.getParamDesc(ParamSetDefinition.displayMultiDisplay);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }

        mDInsts = new MultiMonitorSatelliteInstances(MultidisplayParams, MultidisplayColParams, ps, pds, getPageDescriptor());
        // The dialog factory is given the MAC-address pattern in addition to the parameter set and
        // the parent window.
        DialogFactory df = new AddDMXSlaveDialogFactory.DialogFactory(ps, parent, "x.dmx.slave%.macaddress");
        instListMDDir = new MultiMonitorSatelliteInstanceList(df, cdd.getLabel("Platzhalter"), mDInsts, false);

        JPanel buttonPanel = new JPanel();


        JButton up = new JButton(res.getString("display.screens.satellite_management.move_up.label"));
        up.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int selectedRow = instListMDDir.getSelectedRow();
                mDInsts.moveUp(selectedRow);
                // The selection follows the moved row, so if row 3 moves up, row 2 is selected
                // afterwards.
                instListMDDir.getInstanceList().getSelectionModel().setSelectionInterval(selectedRow-1, selectedRow-1);
            }
        });

        JButton down = new JButton(res.getString("display.screens.satellite_management.move_down.label"));
        down.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int selectedRow = instListMDDir.getSelectedRow();
                mDInsts.moveDown(selectedRow);
                // Mirrors the up button: a row moved down from 3 leaves row 4 selected.
                instListMDDir.getInstanceList().getSelectionModel().setSelectionInterval(selectedRow+1, selectedRow+1);
            }
        });

        JButton replace = new JButton(res.getString("display.screens.satellite_management.replace.label"));
        replace.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int selectedRow = instListMDDir.getSelectedRow();
                // The row stays in the list; only its data columns are cleared, and the same row
                // is selected again.
                mDInsts.clearDataCols(selectedRow);
                instListMDDir.getInstanceList().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            }
        });

        buttonPanel.add(up);
        buttonPanel.add(down);
        buttonPanel.add(replace);

        setLayout(layout);
        // The list spans grid columns 0–6 and rows 1–6, with weight 1 in both directions so that
        // it takes up all extra space.
        add(instListMDDir, new GridBagConstraints(0, 1, 7, 6, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        // The button row sits below the list at grid column 2, row 8; its vertical weight of 0
        // keeps the extra height with the list.
        add(buttonPanel, new GridBagConstraints(2, 8, 1, 1, 1, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.CENTER, ConfDlgGUIConstants.stdIns, 0, 0));
    }


    /**
     * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#makingVisible()
     */
    @Override
    public void makingVisible() {
        super.makingVisible();
        // The list panel must also be told, because the base class call alone does not reach it.
        instListMDDir.makingVisible();
    }

    /**
     * Entry point for the dialog framework; it builds the page with the factory's parent window
     * and page descriptor.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * @see AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, Object[])
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new MultiDisplayConnectorPanel(getParentWindow(), params, getPageDescriptor());
        }
    }

}
