/*
 * Provides an abstract input panel with one text field that fills its width, while subclasses
 * decide through getValue and setValue how the text becomes a value. Focus listeners record the
 * text when the field gains focus and flag a change when it loses focus permanently with different
 * text. Validation runs when focus tries to leave, through an InputVerifier, and when Enter is
 * pressed. Invalid text keeps the focus or swallows the key and, when mbWithUI is true, shows a
 * warning dialog. The nested field class selects all its text on focus gain and clears the
 * selection on loss.
 */
package de.zalrono.gui.text;

import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public abstract class InputTextField
        extends JPanel {
        
        //Resources
        private static final ResourceBundleWrapper res =
            new ResourceBundleWrapper("de.zalrono.gui.SRes");

        //GUI Stuff
        protected GridBagLayout gb1 = new GridBagLayout();
        /**
         * Shared constraints used once in jbInit: cell 0,0 with fill HORIZONTAL and weightx 1, so
         * the field stretches across the panel's width.
         */
        protected GridBagConstraints c = new GridBagConstraints();
        protected MyTextfield mtfData = new MyTextfield();
        /**
         * When false, invalid input is still refused (focus kept, Enter consumed), but no warning
         * dialog appears.
         */
        protected boolean mbWithUI = true;
        //Status
        private boolean mbTemporaryFocusLost = false;

        /**
         * Set when the text differs from mstrOldText on permanent focus loss, on Enter or in the
         * verifier; no method of this class sets it back to false.
         */
        protected boolean mbInputChanged = false;
        /**
         * Text captured on the last focus gain that did not follow a temporary loss; it is the
         * baseline for change detection.
         */
        protected String mstrOldText = null;
        /**
         * When true, an empty field counts as valid without consulting getValue.
         */
        protected boolean mbAllowEmpty = true;

        /**
         * Exceptions from jbInit are printed and swallowed, so construction never fails, but the
         * panel may then lack its field or its listeners.
         */
        public InputTextField() {
                try {
                        jbInit();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * mbWithUI is assigned after this() has already run jbInit, which is enough because only
         * event handlers read it later.
         */
        public InputTextField(boolean pbWithUI) {
                this();
                mbWithUI = pbWithUI;
        }

        public InputTextField(boolean pbWithUI, boolean pbAllowEmpty) {
                this(pbWithUI);
                mbAllowEmpty = pbAllowEmpty;
           }

        protected void jbInit() throws Exception {
                mtfData.setText("");

                mtfData.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                        mtfData_keyPressed(e);
                    }
                });
                /*
                 * Ich implementiere einen FocusListener um ge"ndertem Text im Control zu tracken.
                 */
                mtfData.addFocusListener(new FocusAdapter() {
                
                public void focusLost(FocusEvent e) {
                                mtfData_focusLost(e);
                            }
                
                public void focusGained(FocusEvent e) {
                    mtfData_focusGained(e);
                }
                        });
                mtfData.setInputVerifier(new VerifierTextField());
                this.setLayout(gb1);

                c.fill = GridBagConstraints.HORIZONTAL;
                c.anchor = GridBagConstraints.WEST;
                c.weightx = 1;
                c.weighty = 0;
                c.gridx = 0;
                c.gridy = 0;
                this.add(mtfData, c);
        }

        protected void mtfData_focusLost(FocusEvent e) {
                // A temporary loss, e.g. focus moving to another window, only sets the flag, so
                // the next focus gain keeps the old baseline instead of recapturing it.
                if (!e.isTemporary()) {
                        mbTemporaryFocusLost = false;

                        if (!mtfData.getText().equals(mstrOldText)) {
                                mbInputChanged = true;
                        }

                } else {
                        mbTemporaryFocusLost = true;
                }
        }

        protected void mtfData_focusGained(FocusEvent e) {

		// Skipped after a temporary loss so the earlier baseline still applies; e.g. "12" edited
		// to "13", then switching windows and back, still counts as changed on the next permanent
		// loss.
		if (!mbTemporaryFocusLost) {
                        mstrOldText = mtfData.getText();
                        mtfData.selectAll();
                }
        }

        public void setDisabledTextColor(Color poColor) {
                mtfData.setDisabledTextColor(poColor);
        }

        public void setEditable(boolean pbEditable) {
                mtfData.setEditable(pbEditable);

        }

        /**
         * Enables both the field and the panel, unlike setEditable, which touches only the field.
         */
        public void setEnabled(boolean pbEnabled) {
                mtfData.setEnabled(pbEnabled);
                super.setEnabled(pbEnabled);
        }

        public void setText(String pstrText) {

                mtfData.setText(pstrText);
        }

        protected String getText() {
                return mtfData.getText();
        }

        /**
         * The JPanel constructor's look-and-feel setup can call this override before mtfData is
         * assigned, hence the null check; afterwards the border goes to the inner field, not to
         * the panel.
         */
        public void setBorder(Border border) {
            if (null != mtfData)
            {
            	mtfData.setBorder(border);
            }
        }

        /**
         * Same null guard as setBorder; the colour is applied only to the inner field.
         */
        public void setBackground(Color bg) {
            if (null != mtfData)
            {
            	mtfData.setBackground(bg);
            }
        }

        /**
         * Focus requests on the panel are passed on to the inner field.
         */
        public void requestFocus() {
            if (null != mtfData)
            {
            	mtfData.requestFocus();
            }
        }

        
        /**
         * Valid when empty text is allowed and the field is empty; otherwise the subclass's
         * getValue must return non-null, so getValue has to return null for text it cannot parse.
         */
        private boolean parseValue() {
        		if (mbAllowEmpty && getText().length() == 0)
        		{
        			return true;
      			}
              return getValue() != null;
        }


        public abstract Object getValue();

        public abstract void setValue(Object poValue) throws Exception;


				public void showError(){
				 JOptionPane.showMessageDialog(this, res.getString("global.err_input.label"),
				                                                 res.getString("global.err_inputformat.label") ,
				                                                 JOptionPane.WARNING_MESSAGE);
        	}


        protected void mtfData_keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                        // Enter first runs the change check through a synthetic FocusEvent built
                        // as non-temporary, so mtfData_focusLost takes its permanent branch; only
                        // then is the text validated.
                        FocusEvent poE = new FocusEvent(this,
                                0, false);
                        mtfData_focusLost(poE);
                        if (!parseValue()) {
                                if (mbWithUI == true) {
                                   showError();
                                }
					
                                // Consuming the press keeps the text field's own Enter key binding
                                // from acting on invalid text.
                                e.consume();
                        }
                }
        }

        public boolean textChanged() {
                return mbInputChanged;
        }

        private VerifierTextField getDataInputVerifier() {
                if (mtfData.getInputVerifier() instanceof VerifierTextField)
                        return (VerifierTextField) mtfData.getInputVerifier();
                else
                        return null;
        }

        /**
         * Installed on the field in jbInit; Swing consults it before focus leaves the field.
         */
        private class VerifierTextField
                extends InputVerifier {
                /**
                 * Flags a change as a side effect, then reports validity through parseValue.
                 */
                public boolean verify(JComponent input) {
                        if (!((JTextField) input).getText().equals(mstrOldText))
                                mbInputChanged = true;
                        return parseValue();
                }
         /**
          * The inherited check calls verify; on failure the dialog is shown if mbWithUI is true,
          * and returning false keeps focus in the field.
          */
         @Override
		public boolean shouldYieldFocus(JComponent poInput) {
               if (!super.shouldYieldFocus(poInput)) {
                   if (mbWithUI)
                   {
        						showError();
				   }
                   return false;
                }
                return true;
            }
        }
        
        public void setHorizontalAlignment(int piAlignment){
        	 mtfData.setHorizontalAlignment(piAlignment);
        }


        /**
         * Text field five columns wide by default that selects all its text on focus gain and
         * clears the selection on loss.
         */
        public static class MyTextfield extends JTextField {
            private static final long serialVersionUID = 1L;
            
            public MyTextfield() {
                super(5);
                addFocusListener();
            }
            
            public MyTextfield(String text) {
                super(text, 5);
                addFocusListener();
            }
            
            public MyTextfield(String text, int columns) {
                super(text, columns);
                addFocusListener();
            }
            
            private void addFocusListener() {
                addFocusListener(new FocusAdapter() {
                    
                    @Override
                    public void focusLost(FocusEvent e) {
                        // select(0, 0) collapses the selection to the start, so no highlight stays
                        // behind.
                        MyTextfield.this.select(0, 0);
                    }
                    
                    @Override
                    public void focusGained(FocusEvent e) {
                    	MyTextfield.this.selectAll();
                    }
                    
                });
            }

            /**
             * Only selects all text; it does not request focus.
             */
            public void setFocus() {
                selectAll();
            }
            
        }
                                
}
