/*
 * Keeps a string parameter in two places: value is the committed text, and a PlainDocument holds
 * the live edit state that the generated input components are built on. rollback copies value back
 * into the document and restores the control and tri-state flags. commit copies the document into
 * value and marks the parameter changed only when the text differs. The GUI methods build a
 * single-line field, a text area, a scroll pane, a color preview label or a slider beside a field,
 * all on that document, so an edit in one shows in the others. getCurContent returns the variable
 * expression instead when the tri-state is variable-active.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.PLabel;
import de.zalrono.rm.confdlg.guiparam.ui.PTextArea;
import de.zalrono.rm.confdlg.guiparam.ui.PTextField;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiCompOptionalPWField;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateButtonModel;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.guiparam.ui.VariableParamGuiComp;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlglibs.text.ConfDlgHexadecimalDocumentFilter;
import de.zalrono.rm.confdlglibs.text.ConfDlgIntegerDocumentFilter;
import de.zalrono.rm.confdlglibs.text.ConfDlgNoSpecialCharactersDocumentFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class StringParameter extends Parameter implements DocumentListener {
	private static final Logger log = Logger.getLogger(StringParameter.class.getName());

	/**
	 * Type codes for getGuiInputComp(int); any other code gives the single-line field.
	 */
	public static final int TEXTAREA = 1;
	public static final int TEXTAREAWITHSCROLLPANE = 2;
	public static final int COLORCHOOSER = 3;
	protected PlainDocument model;
	/**
	 * Committed text; the document may differ from it until commit or rollback.
	 */
	protected String value;

	public StringParameter(ValueNOrigin vno, String value, String displayname, String tooltip, final PropertyObject owner,
			String orgProfileName, String variableExpression) throws IllegalArgumentException {
		super(vno, displayname, tooltip, owner, orgProfileName, variableExpression);
		model = new PlainDocument();
		this.value = value;
		// Fills the document before this parameter listens to it, so the initial insertion is not
		// delivered to this parameter as a document event.
		rollback();
		if (!isAlreadyRegisteredWithTheModel(model))
		{
			addModelListener();
		}
	}

	/**
	 * Registers this parameter as listener of its document model.
	 */
	@Override
	protected void addModelListener() {
		model.addDocumentListener(this);
	}

	/**
	 * Leaves model and value unset, so a subclass using this constructor must supply them before
	 * the document-based methods run.
	 */
	protected StringParameter(ValueNOrigin vno, String displayName, String tooltip, final PropertyObject owner,
			String overwritingProf) {
		super(vno, displayName, tooltip, owner, overwritingProf, null);
	}


	public String getValue() {
		return value;
	}

	public String getCurValue() {
		try {
			// Reads the whole document; on a bad range it logs and returns an empty string.
			return model.getText(0, model.getLength());
		} catch (BadLocationException e) {
			Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Could not retrieve current value");
			return "";
		}
	}

	public void rollback() {
		try {
			super.rollback();
			// Replaces the whole text through the document, so attached components and document
			// listeners see the restored value.
			model.remove(0, model.getLength());
			model.insertString(0, value, null);
			ctrlModel.setSelected(ctrlState);
			triStateDecorator.setState(triState);
		} catch (BadLocationException ex) {
			log.log(Level.SEVERE, "Can't be", ex);
		}
	}

	/**
	 * Same full replacement as rollback, but with the given text and without touching value, so a
	 * later rollback undoes it.
	 */
	public void setCurrentContent(String val) {
		try {
			model.remove(0, model.getLength());
			model.insertString(0, val, null);
		} catch (BadLocationException ex) {
			log.log(Level.SEVERE, "Can't be", ex);
		}
	}

	public void commit() {
		try {
			super.commit();
			String newVal = model.getText(0, model.getLength());
			// Equal text does not set changed, so committing an unedited document does not mark
			// the parameter as changed.
			if (!newVal.equals(value)) {
				value = newVal;
				changed = true;
			}
			checkCtrlState();
			checkTriState();
		} catch (BadLocationException ex) {
			log.log(Level.SEVERE, "Can't be", ex);
		}
	}

	public PlainDocument getModel() {
		return model;
	}

	public JComponent getGuiInputComp() {
		final PTextField comp = new PTextField(model, null, 0);
		comp.setMinimumSize(new Dimension(40, 21));
		return comp;
	}
	
	@Override
	public JComponent getGuiInputComp(int type) {
		if (type==TEXTAREA) {
			final PTextArea comp= new PTextArea(model, null, 3, 10);
			return comp;
		}
		else if (type==TEXTAREAWITHSCROLLPANE) {
			// Builds the text area through the TEXTAREA branch and wraps it, so it still shares
			// the model.
			final JComponent textarea = getGuiInputComp(TEXTAREA);
			return new JScrollPane(textarea);
		} else if (type == COLORCHOOSER){
			return getColorChooserComponent(new StringParamColorLabel(model));
		} else {
			return getGuiInputComp();
		}
	}
	
	@Override
	protected ParamGuiComp createParametrizedParamGuiComp(final JComponent c,
			final int fillConstr, final TriStateButtonModel decorator, final boolean isProfile) {
		final VariableParamGuiComp vpgc = new VariableParamGuiComp(c, fillConstr, decorator, null, 
				getVarExpressionModel(), owner, this, isProfile, getCtrlCB());
		return vpgc;
	}
	
	@Override
	public JComponent getGuiInputCompAsSlider(int minValue, int maxValue, int value) {
		final JPanel panel = new JPanel(new GridBagLayout());
		final JSlider slider = new JSlider(minValue, maxValue, value);
		final Dictionary<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
		labels.put(minValue, new JLabel(String.valueOf(minValue)));
		labels.put(maxValue, new JLabel(String.valueOf(maxValue)));
		
		slider.setLabelTable(labels);
		slider.setMajorTickSpacing(1);
		slider.setMinorTickSpacing(1);
		slider.setPaintLabels(true);
		
		final SliderListener sliderListener = new SliderListener(slider, this);
		
		// Add the slider listener
		slider.addChangeListener(sliderListener);
		
		final JComponent comp = getGuiInputComp();
		// Gives the field a 60-pixel width and the height of a default text field.
		comp.setPreferredSize(new Dimension(60, (int) new JTextField().getPreferredSize().getHeight()));
		
		// First element
		panel.add(slider, new GridBagConstraints(0,0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				 new Insets(0,0,0,0), 0, 0));
		
		panel.add(comp, new GridBagConstraints(1,0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				 new Insets(0,5,0,0), 0, 0));
		
		return panel;
	}
	
	/**
	 * Gets a gui representation of the StringParameter that displays the
	 * String as a password i.e. with asterisks. However, the original string
	 * is not overwritten, i.e. the password is stored in plaintext.
	 * @param suggestedPrefWidth the suggested preferred width
	 * @param switcherLabel Label of the optional switcher cbox.
	 */
	public ParamGuiComp getGuiRepresentationAsOptionalPasswordField(final int suggestedPrefWidth,
			final String switcherLabel) {
		final JComponent inputComp = getGuiInputComp();
		Dimension dim = null;
		// A negative width or ignorePrefSize leaves dim null, and null is passed on as the size.
		if (!ignorePrefSize() && suggestedPrefWidth >= 0) {
			dim = calcPreferredSize(suggestedPrefWidth, inputComp);
		}
		return new ParamGuiCompOptionalPWField(inputComp, 2, getCtrlCB(), dim, switcherLabel);
	}
	
	@Override
	public Object getCurContent() {
		try {
			// In variable mode the content is the variable expression text, not the document. A
			// bad range in either case yields an empty string.
			if(getCurTriState() == TriStateChB.State.VARIABLE_ACTIVE) {	
				return varExpressionModel.getText(0, varExpressionModel.getLength());
			}
			return model.getText(0, model.getLength());
		} catch (BadLocationException ex) {
			return "";
		}
		
	}
	
	
	/**
	 * Whether the preferred size calculation is skipped for the input component.
	 */
	public boolean ignorePrefSize(){
		return false;
	}
	
	public ParamGuiComp getGuiRepresentationInt(int suggestedPrefWidth) {
		final ParamGuiComp c = getGuiRepresentation(suggestedPrefWidth, true);
		// The cast requires the representation's input component to be a text component. The
		// filter is attached to its document, so it applies to later edits of that text.
		ConfDlgIntegerDocumentFilter.attach2Document(((JTextComponent)c.getInputComp()).getDocument());
		return c;
	}
	
	public ParamGuiComp getGuiRepresentationHex(int suggestedPrefWidth) {
		final ParamGuiComp c = getGuiRepresentation(suggestedPrefWidth, true);
		ConfDlgHexadecimalDocumentFilter.attach2Document(((JTextComponent)c.getInputComp()).getDocument());
		return c;
	}
	
	@Override
	public ParamGuiComp getGuiRepresentationWithoutSpecialCharacters(int suggestedPrefWidth) {
		final ParamGuiComp c = getGuiRepresentation(suggestedPrefWidth, true);
		ConfDlgNoSpecialCharactersDocumentFilter.attach2Document(((JTextComponent)c.getInputComp()).getDocument());
		return c;
	}
	
	public ParamGuiComp getGuiRepresentationTextArea(int prefWidth, int prefHeight) {
		return getGuiRepresentation(new Dimension(prefWidth, prefHeight), true, TEXTAREAWITHSCROLLPANE);
	}
	
	public ParamGuiComp getGuiRepresentationColorChooser(int prefWidth, int prefHeight) {
		return getGuiRepresentation(new Dimension(prefWidth, prefHeight), true, COLORCHOOSER);
	}
	
	@Override
	public ParamGuiComp getGuiRepresentationSlider(int minValue, int maxValue, int value) {
		return getGuiRepresentationAsSlider(minValue, maxValue, value);
	}
	
	/**
	 * StringParameter SliderListener that syncs the slider with the plain document text.
	 */
	public class SliderListener implements ChangeListener{
		private JSlider slider;
		private StringParameter stringParameter;
		
		public SliderListener(JSlider slider, StringParameter stringParameter) {
			this.slider = slider;
			this.stringParameter = stringParameter;
		}
		
		@Override
		public void stateChanged(ChangeEvent e) {
			if(stringParameter != null)
				stringParameter.setCurrentContent(String.valueOf(slider.getValue()));
		}
	}
	
	
	/**
	 * Preview label whose background follows the document text. It registers itself on the
	 * document when built, so every insert, remove or change recolors it.
	 */
	private class StringParamColorLabel extends PLabel implements DocumentListener {
		
		private PlainDocument plainDocument;
		
		public StringParamColorLabel(PlainDocument plainDocument) {
			this.plainDocument = plainDocument;
			plainDocument.addDocumentListener(this);
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			changeBackgroundColor();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			changeBackgroundColor();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			changeBackgroundColor();
		}
		
		/**
		 * Color.decode reads decimal, or hexadecimal with a "#" or "0x" prefix; e.g. "#FF0000"
		 * gives red. Empty text keeps the previous background.
		 */
		private void changeBackgroundColor(){
			String colorText;
			try {
				colorText = plainDocument.getText(0, plainDocument.getLength());
				if(!colorText.isEmpty()) {
					Color color = Color.decode(colorText);
					setBackground(color);
				}

			} catch (BadLocationException ex) {
				log.log(Level.SEVERE, ex.getLocalizedMessage());
			} catch (NumberFormatException ex) {
				// incomplete or invalid color text, keep the current background
			}
		}
	}
}
