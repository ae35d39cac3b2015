/*
 * Builds the global iSeries window page as two sections. The first holds only the newsessionwindow
 * parameter and is added with addPanel(false), and the second holds eight menu parameters, from
 * editmenu through fontmenu. The constructor runs init, so the page is built on construction, and
 * the nested factory passes through only the parameter set and the page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IseriesGlobalWindowPanel extends AbstractConfDlgPanel {

    public IseriesGlobalWindowPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        // create parameter panel builder
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Both inner builders use top alignment and HIDE_EMPTY_PANEL; the two sections differ only
        // in how they are added to the outer builder.
        JPanel jPSessionWindow = ppb.addPanel(false);
        ParamPanelBuilder ppbSessionWindow = new ParamPanelBuilder(jPSessionWindow, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        ppbSessionWindow.addParam(ps.getParameter("iseriesaccessglobal.newsessionwindow"));

        JPanel jPMenus = ppb.addPanel();
        ParamPanelBuilder ppbMenus = new ParamPanelBuilder(jPMenus, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        ppbMenus.addParams(ps.getParameter("iseriesaccessglobal.editmenu"),
                ps.getParameter("iseriesaccessglobal.optionmenu"),
                ps.getParameter("iseriesaccessglobal.helpmenu"),
                ps.getParameter("iseriesaccessglobal.controlmenu"),
                ps.getParameter("iseriesaccessglobal.miscprefmenu"),
                ps.getParameter("iseriesaccessglobal.commandmenu"),
                ps.getParameter("iseriesaccessglobal.localprintmenu"),
                ps.getParameter("iseriesaccessglobal.fontmenu"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Construction can throw because init declares Exception, and doCreatePage passes that
            // on to its caller.
            return new IseriesGlobalWindowPanel(params, getPageDescriptor());
        }
    }
}
