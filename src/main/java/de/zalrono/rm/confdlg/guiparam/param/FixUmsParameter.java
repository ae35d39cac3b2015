/*
 * A fixed, read-only parameter whose value is its display name: getValue, getCurValue and
 * getCurContent all return it, commit and rollback do nothing, and getGuiInputComp returns null,
 * so no input component is offered. The constructor puts the display name into a PlainDocument
 * model, but only when the parameter name starts with "fixumsparameter". Its control check box
 * model starts unselected and disabled and stays disabled, since it ignores setEnabled.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.util.logging.Logger;

import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FixUmsParameter extends Parameter {

    private static final Logger log = Logger.getLogger(FixUmsParameter.class.getName());
    private String displayname;
    private String parameterName;
    protected PlainDocument model;

    public FixUmsParameter(String displayname, String parameterName, PropertyObject owner, ValueNOrigin vo) {
        super(vo, displayname, "", owner, "", null);
        this.displayname = displayname;
        this.parameterName = parameterName;
        this.model = new PlainDocument();
        // Replaces the inherited control model so that later setEnabled calls cannot enable the
        // control check box; ctrlState false matches its unselected state.
        ctrlModel = new NotEnableAbleButtonModel();
        super.ctrlState = false;
        setCurrentContent(displayname);
    }

    @Override
    public void setCurrentContent(String val) {
        if (this.parameterName.startsWith("fixumsparameter")) {
            try {
                // The whole document is cleared first, so afterwards it holds exactly val rather
                // than val joined to older text.
                model.remove(0, model.getLength());
                model.insertString(0, val, null);
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getCurContent() {
        return this.displayname;
    }

    @Override
    public boolean ignorePrefSize() {
        return false;
    }

    @Override
    public String getValue() {
        return this.displayname;
    }

    @Override
    public void commit() {
    }

    protected boolean isAlreadyRegisteredWithTheModel() {
        return false;
    }

    @Override
    protected void addModelListener() {
    }

    @Override
    public void rollback() {
    }

    @Override
    public JComponent getGuiInputComp() {
        return null;
    }

    @Override
    public String getCurValue() {
        return displayname;
    }

    protected int inst;
    protected ParameterSet ps;


    private static class NotEnableAbleButtonModel extends DefaultButtonModel {
        public NotEnableAbleButtonModel() {
            super();
            super.setSelected(false);
            super.setEnabled(false);
        }

        @Override
        public void setEnabled(boolean b) {
        }
    }
}
