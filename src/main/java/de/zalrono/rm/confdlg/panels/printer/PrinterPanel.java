/*
 * Configuration page for LPD printcap printers, showing a list of printer instances with a default
 * marker and an enable checkbox for the whole list. The constructor builds the container layout
 * through jbInit. init runs once and loads the parameter descriptions, builds the column labels,
 * instance model, add dialog and list panel, and ties the list's enabled state to the checkbox.
 * The nested factory creates and initializes the page.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.InstancesWithDefaultButton;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PrinterPanel extends AbstractPrinterPanel {
    /**
     * Every printer instance carries all of these patterns.
     */
    public static final String[] LPDParams = new String[]{
            "print.lpd.printcap%.aliases",
            "print.lpd.printcap%.defaultprinter",
            "print.lpd.printcap%.device",
            "print.lpd.printcap%.enabled",
            "print.lpd.printcap%.filter",
            "print.lpd.printcap%.fo",
            "print.lpd.printcap%.mx",
            "print.lpd.printcap%.name",
            "print.lpd.printcap%.ns",
            "print.lpd.printcap%.pl",
            "print.lpd.printcap%.pw",
            "print.lpd.printcap%.px",
            "print.lpd.printcap%.py",
            "print.lpd.printcap%.remoteprinter",
            "print.lpd.printcap%.sb",
            "print.lpd.printcap%.server",
            "print.lpd.printcap%.sf",
            "print.lpd.printcap%.sh",
            "print.lpd.printcap%.spooldirectory",
            "print.lpd.printcap%.usedevice",
            "print.lpd.printcap%.usenetwork",
            "print.lpd.printcap%.wd"
    };
    /**
     * Subset shown as table columns. Their order, default, name, enabled, server, matches the
     * column names built in init.
     */
    private static final String[] LPDColParams = new String[]{
            "print.lpd.printcap%.defaultprinter",
            "print.lpd.printcap%.name",
            "print.lpd.printcap%.enabled",
            "print.lpd.printcap%.server"
    };
    private BorderLayout borderLayout1 = new BorderLayout();

    private JPanel jPLPDPrinterList = new JPanel();
    private JPanel jPLPD = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * parent is a superclass field. A layout failure in jbInit is only printed, and construction
     * continues.
     */
    public PrinterPanel(Window parent) {
        this.parent = parent;

        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        // Makes repeated calls no-ops, so components are never added twice.
        if (isInit) {
            return;
        }

        isInit = true;

        // Kept in the superclass field for later use.
        paramSet = ps;
        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        // If loading fails, the error is shown and pds stays null.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.lpdprinter_lx);
        } catch (Exception ex) {

            ConfDlgErrorHandler.showError(ex, parent);
        }

        // LPD panel
        List<String> colNames = new Vector<String>();

        // Columns 0 and 2 use labels with English fallbacks, and columns 1 and 3 use the display
        // names of the name and server parameters.
        colNames.add(cdd.getLabel("print.lpd.isdefault", "Default"));
        colNames.add(ps.getParameter(LPDColParams[1], -1).getDisplayName());
        colNames.add(cdd.getLabel("print.lpd.isenabled", "Enabled"));
        colNames.add(ps.getParameter(LPDColParams[3], -1).getDisplayName());


        Instances lpInsts = new InstancesWithDefaultButton(LPDParams, LPDColParams, colNames, ps, pds, descriptor, 0);

        // The add dialog is keyed on the name parameter.
        DialogFactory lpDF = new AddLPDlg.DialogFactory(ps, parent, LPDColParams[1]);

        InstanceListPanel instListPrinters = new InstanceListPanel(lpDF, cdd.getLabel("print.lpd.title", "List of LPD Printers"), lpInsts);
        Parameter param = ps.getParameter("print.lpd.enabled");
        // The component must be a ParamGuiComp, because it is cast to one below to get its toggle
        // button.
        JComponent jChBEnableLPD = param.getGuiRepresentation();

        // The checkbox goes in row 0 of jPLPD, above the printer list panel that jbInit already
        // put in row 1.
        jPLPD.add(jChBEnableLPD, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Weights of 1.0 and BOTH fill let the list take all the free space.
        jPLPDPrinterList.add(instListPrinters, new GridBagConstraints(0, 1, 1, 4, 1.0, 1.0
                , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        // The printer list panel is enabled or disabled together with the LPD enable checkbox.
        ConfDlgEnableOnSelectIL eosl = new ConfDlgEnableOnSelectIL(true, jPLPDPrinterList);
        eosl.attachToTogBut(((ParamGuiComp) jChBEnableLPD).getInputCompAsTogBut());
    }

    /**
     * Called from the constructor, so the containers exist before init fills them; jPLPD takes the
     * center of the border layout.
     */
    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPLPD.setLayout(gridBagLayout2);
        this.add(jPLPD, BorderLayout.CENTER);
        jPLPDPrinterList.setLayout(gridBagLayout1);
        jPLPD.add(jPLPDPrinterList, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }

    /**
     * Creates the page with the factory's parent window and initializes it before handing it out.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            PrinterPanel pp = new PrinterPanel(this.getParentWindow());

            pp.init(params, getPageDescriptor());

            return pp;
        }
    }
}
