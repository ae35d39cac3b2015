/*
 * Builds a settings page for four font-service parameters taken from a ParameterSet. An enable
 * checkbox sits on top. Below it, a bordered sub-panel holds the server and port fields with their
 * labels and a prefer-local-fonts checkbox. Each input widget is produced by its Parameter, so
 * init replaces the widgets created at declaration. An item listener on the enable checkbox
 * switches the sub-panel's enabled state, and dispose detaches all four parameter widgets again. A
 * nested factory lets the dialog create the page from a ParameterSet.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class XCFontPanel extends JPanel {

    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComponent jChBEnableXCFS = new JCheckBox();
    private JPanel jPXCFontMain = new JPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel jLPortNumber = new JLabel();
    private JLabel jLXCFontServer = new JLabel();
    private JComponent jTFXCFontServer = new JTextField();
    private JComponent jTFPortNumber = new JTextField();
    private Border border1;
    private JComponent jChBPreferLocalFonts = new JCheckBox();

    /**
     * Any exception from init is only printed, so a failed lookup such as a missing parameter key
     * leaves a partly built panel instead of failing construction.
     */
    public XCFontPanel(ParameterSet ps) {
        try {
            init(ps);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Component initialization
    private void init(ParameterSet ps) {
        setLayout(gridBagLayout1);
        border1 = ConfDlgGUIConstants.border;
        // Size passed to getGuiRepresentation for both the server and the port field.
        int prefTFSize = 100;
        jPXCFontMain.setLayout(gridBagLayout2);

        Parameter param = ps.getParameter("x.xc_fontservice.port");
        jLPortNumber.setText(param.getDisplayName());
        // The widget returned here, not the JTextField created at declaration, is what gets laid
        // out and what dispose later casts to ParamGuiComp.
        jTFPortNumber = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("x.xc_fontservice.enabled");
        jChBEnableXCFS = param.getGuiRepresentation();

        param = ps.getParameter("x.xc_fontservice.fontserver");
        jLXCFontServer.setText(param.getDisplayName());
        jTFXCFontServer = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("x.xc_fontservice.prefer_localfonts");
        jChBPreferLocalFonts = param.getGuiRepresentation();

        jPXCFontMain.setBorder(border1);
        // Outer grid: row 0 holds the enable checkbox at its natural size. Row 1 holds the
        // sub-panel, which takes all extra space (weights 1.0) and stretches horizontally.
        add(jChBEnableXCFS, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPXCFontMain, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // Inside the sub-panel, labels sit in column 0 and their inputs in column 1 on rows 0 and
        // 1. The prefer-local-fonts checkbox fills row 2 across both columns (gridwidth 2).
        jPXCFontMain.add(jLXCFontServer, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPXCFontMain.add(jLPortNumber, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPXCFontMain.add(jTFXCFontServer, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPXCFontMain.add(jTFPortNumber, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPXCFontMain.add(jChBPreferLocalFonts, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

        // Requires the enable widget to be a ParamGuiComp; getInputCompAsTogBut gives the
        // underlying toggle button the listener is attached to.
        JToggleButton cb = ((ParamGuiComp) jChBEnableXCFS).getInputCompAsTogBut();
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPXCFontMain);
        cb.addItemListener(il);
        // An item listener fires only on later selection changes, so this call brings the
        // sub-panel into line with the checkbox value as loaded.
        il.enableComps(cb.isSelected());
    }

    /**
     * Calls detachComp on each widget obtained from a Parameter. Every one must be a ParamGuiComp
     * or the cast throws ClassCastException, so this relies on init having replaced all four
     * fields.
     */
    public void dispose() {
        ((ParamGuiComp) jChBEnableXCFS).detachComp();
        ((ParamGuiComp) jTFXCFontServer).detachComp();
        ((ParamGuiComp) jTFPortNumber).detachComp();
        ((ParamGuiComp) jChBPreferLocalFonts).detachComp();

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Builds a fresh panel on every call; args is not used.
            XCFontPanel p = new XCFontPanel(params);
            return p;
        }
    }

}
