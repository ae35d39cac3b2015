package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Keeps the initial program of an ICA session in step with the published application choice:
 * while "published application" is selected the initial program is the server field's text
 * behind a "#" (on Termtek devices without it); leaving that choice clears the derived value.
 */
public class IcaSessionPublishedApplicationListener implements ItemListener, DocumentListener {

    private static final String PUBLISHED_APP_PREFIX = "#";

    private JRadioButton jRBPublAppl;
    private JTextComponent server;
    private JTextComponent application;
    private String prefix;

    /**
     * Nothing is applied here; an already selected button fills the application field only after
     * its state next changes.
     */
    public IcaSessionPublishedApplicationListener(JRadioButton jRBPublAppl, ParamGuiComp jTFServer,
            ParamGuiComp jTFApplication, boolean isTermtek) {
        this.jRBPublAppl = jRBPublAppl;
        this.server = jTFServer.getInputCompAsTextComp();
        this.application = jTFApplication.getInputCompAsTextComp();
        // For example, server text "app" gives "#app", or "app" when isTermtek is set.
        this.prefix = isTermtek ? "" : PUBLISHED_APP_PREFIX;

        jRBPublAppl.addItemListener(this);
        server.getDocument().addDocumentListener(this);
    }

    private String getPublishedApplication() {
        return prefix + server.getText();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Selecting overwrites whatever the application field held before.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            application.setText(getPublishedApplication());
        } else if (application.getText().equals(getPublishedApplication())) {
            // Only the derived value is removed; a program typed by the user stays.
            application.setText("");
        }
    }

    /**
     * While the button is not selected, server edits leave the application field alone.
     */
    private void serverChanged() {
        if (jRBPublAppl.isSelected()) {
            application.setText(getPublishedApplication());
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        serverChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        serverChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        serverChanged();
    }

    /**
     * Removes both listeners added in the constructor; afterwards neither control changes the
     * application field.
     */
    public void dispose() {
        jRBPublAppl.removeItemListener(this);
        server.getDocument().removeDocumentListener(this);
    }
}
