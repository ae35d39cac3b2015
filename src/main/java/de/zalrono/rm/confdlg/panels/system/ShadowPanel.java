/*
 * Builds the VNC shadowing page: a master enable parameter, followed by an indented sub-panel of
 * dependent settings for secure mode, password, prompts, icons, remote input, overlay picture and
 * client scaling. Several enable listeners are then chained so that one control can be switched by
 * more than one toggle: the master enable drives all of them, and auth, use_scale, secure_mode,
 * vnc_overlay and remoteinput each drive their own subset. The builder's column count and
 * indentation are changed between calls, so the order of the addParam calls sets both the
 * placement and the nesting.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

/* 
 * -----------------------------------------------------------------------------
 * Functions of Shadowing
 */
public class ShadowPanel extends AbstractConfDlgPanel
{
    /**
     * Initialize this panel
     */
    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor pd) throws Exception
    {
        // super.init runs first so the base panel is prepared before the builder adds components
        // to this panel.
        super.init(ps, pd);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        //Enable the shadowing feature of VNC
        LabeledParamGuiComp jChBEnableShadowing = ppb.addParam(ps.getParameter("network.vncserver.enabled"));

        //Define some controls for the shadowing process 
        JPanel intendedPanel = ppb.addPanel(true);
        // A second builder targets the indented sub-panel, so all settings below the master
        // checkbox go into it and not into this panel.
        ParamPanelBuilder intendedBuilder = new ParamPanelBuilder(intendedPanel, true);

        LabeledParamGuiComp secureModeLPGC = intendedBuilder.addParam(ps.getParameter("network.vncserver.secure_mode"));
        // Two elements per row from here on, placing the auth checkbox and the password field side
        // by side.
        intendedBuilder.setElementColumnCount(2);
        LabeledParamGuiComp jChUseVNCPassword = intendedBuilder.addParam(ps.getParameter("network.vncserver.auth"));

        //In some cases the crypt_password feature is not supported
        Parameter param = ps.getParameter("network.vncserver.crypt_password");
        // When crypt_password is reported as NAParameter, the plain password parameter is shown in
        // its place.
        if ( param instanceof NAParameter ) param = ps.getParameter("network.vncserver.password");
        LabeledParamGuiComp jTfVNCPassword = intendedBuilder.addParam(param);
        
        //Some switches
        intendedBuilder.setElementColumnCount(1);
        LabeledParamGuiComp jChBPromptUser = intendedBuilder.addParam(ps.getParameter("network.vncserver.promptuser"));
        LabeledParamGuiComp jChBDisplayIcon = intendedBuilder.addParam(ps.getParameter("network.vncserver.showconnectedicon"));
        LabeledParamGuiComp showDisButtonLPGC = intendedBuilder.addParam(ps.getParameter("network.vncserver.showdisconnectbtn"));
        LabeledParamGuiComp jChBAllowRemoteInput = intendedBuilder.addParam(ps.getParameter("network.vncserver.remoteinput"));
        
        // One indent before the overlay checkbox, and a second indent before the draw mode, so
        // draw mode sits one step deeper than the picture path.
        intendedBuilder.indent();
        LabeledParamGuiComp vncOverlayLPGC = intendedBuilder.addParam(ps.getParameter("network.vncserver.vnc_overlay"));
        LabeledParamGuiComp vncOverlayPicPathLPGC = intendedBuilder.addParamIndented(ps.getParameter("network.vncserver.vnc_overlay_picpath"));
        intendedBuilder.indent();
        LabeledParamGuiComp vncOverlayDrawmodeLPGC = intendedBuilder.addParamIndented(ps.getParameter("network.vncserver.vnc_overlay_drawmode"));
        
        // Undoes the indentation so the scaling row lines up with the earlier switches.
        intendedBuilder.restoreDefaultInsets();
        //Client scaling
        intendedBuilder.setElementColumnCount(2);
        LabeledParamGuiComp jChUseScale = intendedBuilder.addParam(ps.getParameter("network.vncserver.use_scale"));
        LabeledParamGuiComp jTfScale = intendedBuilder.addParam(ps.getParameter("network.vncserver.scale"));

        // Returned to one column per row after the auth/password and scale pairs.
        intendedBuilder.setElementColumnCount(1);

        //Some listeners to enable or disable the dependent controls
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jChBPromptUser, jChBDisplayIcon, jChBAllowRemoteInput,
                jChUseVNCPassword, jTfVNCPassword, jChUseScale, jTfScale, showDisButtonLPGC, secureModeLPGC, vncOverlayLPGC,
                vncOverlayPicPathLPGC, vncOverlayDrawmodeLPGC);
        // Every dependent control is enabled only while shadowing is on.
        il.attachToTogBut(jChBEnableShadowing);

        il = new ConfDlgEnableOnSelectIL(true, jTfVNCPassword);
        il.attachToTogBut(jChUseVNCPassword);

        il = new ConfDlgEnableOnSelectIL(true, jTfScale);
        il.attachToTogBut(jChUseScale);

        // disable vncdisplaypw if security mode is set
        il = new ConfDlgEnableOnSelectIL(false, jChUseVNCPassword, jTfVNCPassword);
        // With false, the auth checkbox and password field are disabled while secure mode is
        // selected.
        il.attachToTogBut(secureModeLPGC);

        // disable overlaypic when "show overlay picture" is false
        il = new ConfDlgEnableOnSelectIL(true, vncOverlayPicPathLPGC, vncOverlayDrawmodeLPGC);
        il.attachToTogBut(vncOverlayLPGC);

        // disable overlay when "allow remote input" is false
        il = new ConfDlgEnableOnSelectIL(true, vncOverlayLPGC, vncOverlayPicPathLPGC, vncOverlayDrawmodeLPGC);
        // The overlay trio is also driven by the master toggle and by vnc_overlay, so each of
        // those toggles can change its enabled state.
        il.attachToTogBut(jChBAllowRemoteInput);
    }

    /***************************************************************************
     * Component Factory
     **************************************************************************/
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // Created without a parent window, unlike the other panels, and initialised before
            // being returned.
            ShadowPanel panel = new ShadowPanel();
            panel.init(params, getPageDescriptor());

            return panel;
        }
    }
}
