/*
 * A local device mock that acts as a profile: it reports itself as a profile that uses profile
 * parametrization, with the origin string "profile". Each runtime parameter's value and origins
 * are resolved in a fixed priority order, decoded and stored in the inherited vals table through
 * putValue. Button models start selected for profile origins, and the checkbox factory is created
 * lazily and cached so that each control is drawn as a ProfileSettingChB. Variable choice dialogs
 * come from a factory that always opens a SetupChooseVariableDlg.
 */
package de.zalrono.setup;

import de.zalrono.dmncom.DaemonCommunicatorMock;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.IMLDocument;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlg;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlgFactory;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.setup.ui.SetupChooseVariableDlg;
import de.zalrono.tcs.param.AllValuesParamAttributes;
import de.zalrono.tcs.param.Parameter;
import de.zalrono.tcs.param.ParameterList;

import java.awt.Window;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public class LocalDeviceProfileMock extends LocalDeviceMock {

    /**
     * Stays null until the first getRGChBFactory call, and is reused on every later call.
     */
    private PropertyObject.RGChBFactory rgCheckboxFactory;

    public LocalDeviceProfileMock(IMLDocument vList,
                                  ParameterList paramList,
                                  boolean emergencyboot,
                                  int disabledInst,
                                  DaemonCommunicatorMock.OS mockOS) throws DocumentException {
        super(vList, paramList, emergencyboot, disabledInst, mockOS);
    }

    @Override
    public boolean isProfile() {
        return true;
    }

    @Override
    public boolean useProfileParametrization() {
        return true;
    }

    @Override
    public String originString() {
        return "profile";
    }

    @Override
    public ButtonModel createBModel(ValueNOrigin.Origin origin) {
        ButtonModel model = new JToggleButton.ToggleButtonModel();
        // The model is selected only when the value origin is exactly "profile"; any other origin,
        // or a null one, leaves it unselected.
        if ("profile".equals(origin.getVOrg()))
            model.setSelected(true);
        return model;
    }



    @Override
    public PropertyObject.RGChBFactory getRGChBFactory() {
        if (null == this.rgCheckboxFactory) {
            // isProfile() returns true in this class, so the profile factory is chosen and the
            // superclass factory is used only if a subclass overrides isProfile.
            if (this.isProfile()) {
                this.rgCheckboxFactory = new ProfileRGChBFactory();
            } else {
                this.rgCheckboxFactory = super.getRGChBFactory();
            }
        }
        return this.rgCheckboxFactory;
    }

    private static class ProfileRGChBFactory extends PropertyObject.RGChBFactory {

        /**
         * Creates a throwaway ProfileSettingChB just to copy its selected and unselected icons
         * into the factory.
         */
        public ProfileRGChBFactory() {
            try {
                ProfileSettingChB cb = new ProfileSettingChB(new DefaultButtonModel());
                this.selectedIcon = cb.getSelectedIcon();
                this.unselectedIcon = cb.getIcon();
            } catch (Throwable ex) {
                System.err.println("Could not construct Profile.RGChBFactory: Do not care if this happens on the "
                                           + "server");
            }
        }

        @Override
        public RedGreenCheckBox createRGChB(ButtonModel bm, String tooltip) {
            return new ProfileSettingChB(bm);
        }

        @Override
        public Icon getInstanceIcon(String instOrigin) {
            // Passes false for the "profile" origin and true for any other value, including null.
            return this.getCtrlIcon(!"profile".equals(instOrigin));
        }
    }

    /**
     * Value priority is user value, then user-group value, then group value, then the tc value,
     * then the default. For example, with no user or user-group value, a group value "5" and
     * delInstParam false, the result is value "5", valOrg "profile" and instOrg "tc".
     */
    @Override
    protected void putValue(Parameter param, int inst, boolean delInstParam) {
        // process runtime params only
        if (!param.isRuntime())
            return;
        String value;
        String defaultValue = param.getDefaultvalue();
        // These starting origins survive into the tc-value branch, where instOrg stays "default"
        // unless delInstParam is true.
        String valOrg = "tc";
        String instOrg = "default";

        // Ensures that the type cast below is valid; this also covers a missing attribute list.
        if (!(param.getAttributeList() instanceof AllValuesParamAttributes)) {
            throw new RuntimeException("Internal data structure error: alle parameters in LocalDevice need "
                                               + "AllValuesParamAttributes attributes");
        }
        AllValuesParamAttributes paramAttributes = (AllValuesParamAttributes) param.getAttributeList();
        if (null != paramAttributes.getUserValue()) {
            // has user-value
            value = paramAttributes.getUserValue();
            instOrg = valOrg = "user";
        } else if (null != paramAttributes.getUserGroupValue()) {
            value = paramAttributes.getUserGroupValue();
            instOrg = valOrg = "profile";
        } else if (null != paramAttributes.getGroupvalue()) {
            // has param-group-value
            value = paramAttributes.getGroupvalue();
            valOrg = "profile";
            instOrg = delInstParam ? "profile" : "tc";
        } else if (null != param.getValue()) {
            // has tc-value
            value = param.getValue();
            if (delInstParam)
                instOrg = "tc";
        } else {
            // default (param has neither instanceValue nor param-group-value)
            value = param.getDefaultvalue();
            // A missing default becomes an empty string, so decode always receives a non-null
            // string with a valid length.
            if (value == null)
                value = "";
            instOrg = "default";
        }
        if (defaultValue == null)
            defaultValue = "";

        // Both strings are decoded over their full length, from index 0 to length().
        value = ValueNOrigin.decode(value, 0, value.length());
        defaultValue = ValueNOrigin.decode(defaultValue, 0, defaultValue.length());

        // The entry is keyed by parameter name and instance index, so a later call for the same
        // pair replaces it.
        vals.putVO(param.getName(), inst, this.createVnO(value, defaultValue, valOrg, instOrg));
    }

    @Override
    public IChooseVariableDlgFactory getChooseVariableDlgFactory() {
        // A new factory is created on every call.
        return new SetupChooseVariableDlgFactory();
    }

    private class SetupChooseVariableDlgFactory implements IChooseVariableDlgFactory {

        @Override
        public IChooseVariableDlg createDlg(Window parent,
                                            String actualContent,
                                            IChooseVariableDlgFactory.ComponentType componentType,
                                            de.zalrono.rm.confdlg.guiparam.param.Parameter parameter) {
            // The component type and parameter are ignored; only the parent window and the current
            // content reach the dialog.
            return new SetupChooseVariableDlg(parent, actualContent);
        }

    }
}
