/*
 * Combo box that lists every dial-up session of the ppp, isdn and pppadsl kinds and writes the
 * chosen one into two parameters, its name and its GUID. The constructor fills the model,
 * preselects the stored session and only then adds action and focus listeners, so the preselection
 * itself writes nothing back. Each later selection change or focus loss calls
 * dialupSessionChanged, which copies the selected item's label and value into the name and GUID
 * parameters.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.util.GuiParamUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class AvailableDialupSessionsComboBox extends ParamGuiComp {
    private Parameter dialupSessionNameParam;
    private Parameter dialupSessionGuidParam;

    private void dialupSessionChanged() {
        StringrangeItem selItem = (StringrangeItem)((PComboBox)getInputComp()).getSelectedItem();

        // Null when the model is empty, for example when no sessions exist; then neither parameter
        // is changed.
        if (selItem != null) {
            dialupSessionNameParam.setCurrentContent(selItem.getLabel());
            dialupSessionGuidParam.setCurrentContent(selItem.getValue());
        }
    }

    public AvailableDialupSessionsComboBox(ParameterSet ps, Parameter dialupSessionGuidParam, Parameter dialupSessionNameParam) {
        // The control checkbox comes from the name parameter when the GUID parameter is not
        // available, otherwise from the GUID parameter.
        super(new PComboBox(), 2, 
        		dialupSessionGuidParam.paramNotAvailable()?dialupSessionNameParam.getCtrlCB():dialupSessionGuidParam.getCtrlCB()
                );

        this.dialupSessionGuidParam = dialupSessionGuidParam;
        this.dialupSessionNameParam = dialupSessionNameParam;

        PComboBox jCoBAvailDialupSessions = (PComboBox)getInputComp();
        jCoBAvailDialupSessions.setToolTipText(dialupSessionGuidParam.getToolTip());
        DefaultComboBoxModel model = new DefaultComboBoxModel();

        // If one lookup throws, the items added before it stay, e.g. a failure on isdn keeps the
        // ppp entries and skips pppadsl; the model is set either way.
        try {
            addInstances(ps, model, "sessions.ppp%.name");
            addInstances(ps, model, "sessions.isdn%.name");
            addInstances(ps, model, "sessions.pppadsl%.name");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        jCoBAvailDialupSessions.setModel(model);

        // Gespeicherte aktuelle Einwahlverbindung auswaehlen
        if (dialupSessionGuidParam.paramNotAvailable()) {
            String selSessName = dialupSessionNameParam.getCurContent().toString();

            for(int i = 0; i < jCoBAvailDialupSessions.getItemCount(); i++) {
                String sessName = ((StringrangeItem)jCoBAvailDialupSessions.getItemAt(i)).getLabel();
                if (sessName.equals(selSessName)) {
                    jCoBAvailDialupSessions.setSelectedIndex(i);
                    break;
                }
            }
        }
        else {
            String selSessGuid = dialupSessionGuidParam.getCurContent().toString();

            for(int i = 0; i < jCoBAvailDialupSessions.getItemCount(); i++) {
                String sessGuid = ((StringrangeItem)jCoBAvailDialupSessions.getItemAt(i)).getValue();
                if (sessGuid.equals(selSessGuid)) {
                    jCoBAvailDialupSessions.setSelectedIndex(i);
                    break;
                }
            }
            ((RedGreenCheckBox)getCtrlComp()).addItemListener(new ConfDlgSynchronizeIL(dialupSessionNameParam.getCtrlModel()));
        }

        jCoBAvailDialupSessions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialupSessionChanged();
            }
        });

        jCoBAvailDialupSessions.addFocusListener(new FocusListener() {

            public void focusLost(FocusEvent e) {
                dialupSessionChanged();

            }

            public void focusGained(FocusEvent e) {
            }
        });
    }

    /**
     * paramName holds a % placeholder for the instance number; a null iterator adds nothing and
     * negative instance ids are skipped. Each item pairs the instance's real GUID as value with
     * the name parameter's text as label.
     */
    private void addInstances(ParameterSet ps, DefaultComboBoxModel model, String paramName) {
        Iterator<Integer> instIds = ps.getAllInstanceIds(paramName);

        while(instIds!=null && instIds.hasNext()) {

            int instId = instIds.next();
            if (instId >= 0) {
                String guid = ps.getPropObj().getValues().getRealInstanceGuid(GuiParamUtil.getTemplateName(paramName), instId);
                String name = ps.getParameter(paramName, instId).toString();
                model.addElement(new StringrangeItem(guid, name));
            }
        }
    }
}
