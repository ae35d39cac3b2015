/*
 * Builds the shutdown-dialog settings page: three allow checkboxes for shutdown, suspend and
 * cancel, a default-action combo box, and timeout and disable fields. Toggling any checkbox reruns
 * changeValuesCombobox, which enables or disables the matching combo items and moves the selection
 * off a disabled item. A combo action runs storeValue, which writes the selection back into the
 * default-action parameter and commits it. The two share the activateActionListener flag so that a
 * storeValue call can be skipped, and storeValue re-arms the flag on every call.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ShutdownPanel extends AbstractConfDlgPanel implements ItemListener {

    protected Parameter paramDefault;
    protected Parameter paramShutdown;
    protected Parameter paramSuspend;
    protected Parameter paramCancel;
    protected JComboBox jCoBDefault;
    /**
     * When false, the next storeValue call does nothing except set it back to true; it starts
     * false, and changeValuesCombobox clears it again before touching the combo.
     */
    protected boolean activateActionListener = false;
    /**
     * Item values of the default-action range that setItemEnabled switches; the three used ones
     * mirror the allow checkboxes.
     */
    protected final String ShutdownValue = "shutdown";
    protected final String CancelValue = "cancel";
    protected final String SuspendValue = "suspend";
    protected final String NothingValue = "nothing";
    protected Hashtable<String, String> default_action_items;

    /**
     * Erzeugt ein Panel
     *
     */
    public ShutdownPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
            throws Exception {
        init(ps, pageDescriptor);

    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
            throws Exception {

        super.init(ps, descriptor);
        // get parameter
        paramDefault = ps
                .getParameter("userinterface.shutdown_dialog.default_action");
        paramShutdown = ps
                .getParameter("userinterface.shutdown_dialog.allow_shutdown");
        paramSuspend = ps
                .getParameter("userinterface.shutdown_dialog.allow_suspend");
        paramCancel = ps
                .getParameter("userinterface.shutdown_dialog.allow_cancel");

        // Panels aufbauen ----------------------------------------------
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // The build order fixes the on-screen order: the three allow flags, then the default
        // action, then timeout and disable; the listener wiring below reads the input components
        // only after the params are added.
        ppb.addParams(paramShutdown, paramSuspend, paramCancel);
        ppb.addParam(paramDefault);
        ppb
                .addParams(ps
                        .getParameter("userinterface.shutdown_dialog.dialog_timeout"),
                        ps
                                .getParameter("userinterface.shutdown_dialog.disable_dialog"));

        // Placeholder checkboxes keep the addItemListener calls valid when a parameter's input
        // component is not a JCheckBox; a placeholder is never added to the panel, so that flag
        // then never triggers a refresh.
        JCheckBox jChBShutdown = new JCheckBox();
        JCheckBox jChBSuspend = new JCheckBox();
        JCheckBox jChBCancel = new JCheckBox();

        if (paramShutdown.getGuiInputComp() instanceof JCheckBox) {
            jChBShutdown = (JCheckBox) paramShutdown.getGuiInputComp();
        }
        if (paramSuspend.getGuiInputComp() instanceof JCheckBox) {
            jChBSuspend = (JCheckBox) paramSuspend.getGuiInputComp();
        }
        if (paramCancel.getGuiInputComp() instanceof JCheckBox) {
            jChBCancel = (JCheckBox) paramCancel.getGuiInputComp();
        }
        jChBShutdown.addItemListener(this);
        jChBSuspend.addItemListener(this);
        jChBCancel.addItemListener(this);
        // Only when the default action is available: its combo calls storeValue on every action,
        // and changeValuesCombobox runs once here so the item states match the current checkbox
        // values from the start.
        if (paramDefault.isParamAvailable()) {
            ((JComboBox) paramDefault.getGuiRepresentation().getInputComp())
                    .addActionListener(new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            storeValue();
                        }
                    });
            changeValuesCombobox();
        }

    }

    /**
     * Maps the combo's selected item to the range label with the same text (value stays empty if
     * none matches), stores it as content, selects it again, and selects the last range entry
     * instead if that item is disabled; then marks the parameter changed and commits. Requires
     * paramDefault to be a StringrangeParameter whose input is a JComboBox.
     */
    protected void storeValue() {
        if (activateActionListener) {

            String value = "";

            Vector<StringrangeItem> range = ((StringrangeParameter) paramDefault)
                    .getStringrangeItems();
            String selectedValue = ((JComboBox) paramDefault.getGuiInputComp())
                    .getSelectedItem().toString();
            for (int i = 0; i < range.size(); i++) {
                String val = range.get(i).getLabel();
                // Compared by label text, so the label, not the item value, is what gets stored.
                if (val.equals(selectedValue)) {
                    value = val;
                }
            }
            paramDefault.setCurrentContent(value);
            ((PComboBox) paramDefault.getGuiRepresentation().getInputComp())
                    .setSelectedItem(value);
            if (!(((StringrangeItem) ((JComboBox) paramDefault
                    .getGuiInputComp()).getSelectedItem()).isEnabled())) {
                ((PComboBox) paramDefault.getGuiRepresentation()
                        .getInputComp()).setSelectedIndex(range.size() - 1);
            }

            paramDefault.setParameterChanged();
            paramDefault.commit();
        }
        // Re-armed after every call, whether or not the body ran.
        activateActionListener = true;
    }

    /**
     * Runs only while the default action holds a StringrangeItem. Each allow flag is read as
     * Boolean.valueOf of its content text, so only "true" in any case counts as allowed. Example:
     * allow_suspend false and default "suspend" disables that item, so the selection moves to
     * index getRangeSize()-1 before storeValue persists it.
     */
    protected void changeValuesCombobox() {

        if (paramDefault.getCurContent() instanceof StringrangeItem) {

            boolean isEnableShutdown = Boolean.valueOf(
                    paramShutdown.getCurContent().toString())
                    .booleanValue();
            boolean isEnableSuspend = Boolean.valueOf(
                    paramSuspend.getCurContent().toString())
                    .booleanValue();
            boolean isEnableCancel = Boolean.valueOf(
                    paramCancel.getCurContent().toString())
                    .booleanValue();

            @SuppressWarnings("unchecked")
            JComboBox jcombo = new JComboBox();

            if (paramDefault.getGuiInputComp() instanceof JComboBox) {
                jcombo = (JComboBox) paramDefault.getGuiInputComp();
            }
            // Cleared so the next storeValue call, which may come from an action event raised by
            // the selection changes below, skips its body.
            activateActionListener = false;
            ((StringrangeParameter) paramDefault).setItemEnabled(ShutdownValue,
                    isEnableShutdown);
            ((StringrangeParameter) paramDefault).setItemEnabled(SuspendValue,
                    isEnableSuspend);
            ((StringrangeParameter) paramDefault).setItemEnabled(CancelValue,
                    isEnableCancel);

            String value = paramDefault.getValue();

            ((JComboBox) paramDefault.getGuiRepresentation().getInputComp())
                    .setSelectedItem(value);
            if (!(((StringrangeItem) ((JComboBox) paramDefault
                    .getGuiRepresentation().getInputComp()).getSelectedItem())
                    .isEnabled())) {
                ((JComboBox) paramDefault.getGuiRepresentation()
                        .getInputComp())
                        .setSelectedIndex(((StringrangeParameter) paramDefault)
                                .getRangeSize() - 1);
            }
            // Persists the final selection; if the flag is still clear, this call only re-arms it.
            storeValue();

        }

    }

    /**
     * Any checkbox toggle, on or off, recomputes the combo items.
     */
    @SuppressWarnings("unchecked")
    public void itemStateChanged(ItemEvent e) {
        changeValuesCombobox();

    }

    /**
     * Factory hook that builds the page from the parameter set and its page descriptor; args are
     * not used.
     */
    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object args[])
                throws Exception {

            return new ShutdownPanel(params, getPageDescriptor());
        }

    }

}
