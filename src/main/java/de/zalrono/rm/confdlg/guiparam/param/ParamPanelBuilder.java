package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.ui.IdParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.PCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.panels.ConfDlgContentPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;

/**
 * Can be wrapped around some panel and adds parameters incrementally to it.
 *
 */
public class ParamPanelBuilder {

	private static final String PARAM_PANEL_VISIBILITY_CHANGED = "ParamPanelVisibilityChanged";

	/**
	 * Alignment of the inputcomps on the GUI.
	 */
	public enum InputCompAlignment {
		/**
		 * Inputcomp is left-aligned.
		 */
		LEFT,
		/**
		 * Inputcomp is right-aligned.
		 */
		RIGHT,
		/**
		 * Inputcomp is centered.
		 */
		CENTER,
		/**
		 * Inputcomp fills the whole width of the container.
		 */
		FILL_SPACE,
		/**
		 * Inputcomp fills the complete space of the container.
		 */
		FILL_BOTH
	}

	/**
	 * Configuration that changes the state of the builder and is changed while adding components / row.
	 */
	public enum BuilderConfig {
		/**
		 * Adds an expandable spacer below the last row, so that the components are top aligned.
		 */
		TOP_ALIGNMENT,
		/**
		 * If set, parameters that are not available are shown as well.
		 */
		SHOW_NA_PARAMS,
		/**
		 * If set, the related container will be marked invisible until a {@link LabeledParamGuiComp} will be added.
		 */
		HIDE_EMPTY_PANEL,
		/**
		 * If set, if {@link Parameter#paramNotAvailable()} returns <code>true</code>, the empty space is removed.
		 */
		REMOVE_SPACE_NA_PARAMS,
		/**
		 * If set, all componentns will contain a label according to {@link Parameter#getDisplayName()} above the inputcomp.
		 */
		LABEL_ABOVE_COMP
	}

	private static final Insets defaultInsets = new Insets(2, 2, 2, 2);
	/**
	 * Column stride between element groups when LABEL_ABOVE_COMP is off: label, input and a spacer
	 * column each take one grid column, so the second element starts at gridx 3 and its spacer
	 * sits at gridx 2.
	 */
	private static final int multiColumnStep = 3;

	/**
	 * These constraint objects are reused and mutated for every added row; a field changed by one
	 * add method stays set for later adds unless that method resets it.
	 */
	private GridBagConstraints gcParamLabel = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, (Insets) defaultInsets.clone(), 0, 0);
	private GridBagConstraints gcParamInput = new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL, (Insets) defaultInsets.clone(), 0, 0);
	private GridBagConstraints gc2Cols = new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, (Insets) defaultInsets.clone(), 0, 0);
	private GridBagConstraints colSpaceConstraint = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0);

	private int prefWidth = 240;
	private int prefHeightTA = 100;
	private boolean isTextarea = false;

	private JPanel destination;
	private int row = 0;
	private int col = 0;
	private Set<BuilderConfig> builderConfig = new HashSet<>();
	private int maxElementColumns = 1;

	/**
	 * New {@link ParamPanelBuilder} with default config.
	 *
	 * @param dest
	 */
	public ParamPanelBuilder(JPanel dest) {
		this(dest, InputCompAlignment.RIGHT, false);
	}

	/**
	 * New {@link ParamPanelBuilder} with specific {@link BuilderConfig}.
	 *
	 * @param dest
	 * @param conf
	 */
	public ParamPanelBuilder(JPanel dest, BuilderConfig... conf) {
		this(dest, InputCompAlignment.RIGHT, false);
		processBuilderConfig(conf);
	}

	public ParamPanelBuilder(JPanel dest, boolean topAlignment) {
		this(dest, InputCompAlignment.RIGHT, topAlignment);
	}

	public ParamPanelBuilder(JPanel dest, InputCompAlignment horizonalAlignment, boolean topAlignment, BuilderConfig... conf) {
		this(dest, horizonalAlignment, topAlignment);
		processBuilderConfig(conf);
	}

	/**
	 * Creates a new {@link ParamPanelBuilder}.
	 *
	 * @param dest
	 *            Panel to which new components are added.
	 * @param horizonalAlignment
	 *            Horizontal alignment of the components.
	 * @param topAlignment
	 *            <code>true</code> means top alignment of the components.
	 */
	public ParamPanelBuilder(JPanel dest, InputCompAlignment horizonalAlignment, boolean topAlignment) {
		// Only replaces a missing or look-and-feel supplied border, so a border the caller set
		// explicitly is kept.
		if (dest.getBorder() == null || dest.getBorder() instanceof UIResource) {
			dest.setBorder(ConfDlgGUIConstants.basePanelBorder);
		}
		destination = dest;
		destination.setLayout(new GridBagLayout());
		if (horizonalAlignment == InputCompAlignment.LEFT) {
			gcParamLabel.weightx = 0;
			// With LEFT alignment the label takes no extra width; this spacer in column 2 absorbs
			// it instead, pushing label and input to the left edge.
			destination.add(new JPanel(),
					new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		if (horizonalAlignment == InputCompAlignment.FILL_SPACE) {
			gcParamLabel.weightx = 0;
			gcParamInput.weightx = 1;
		}
		if (topAlignment) {
			addBottomSpacer();
		}
	}

	private void processBuilderConfig(BuilderConfig... conf) {
		setBuilderConfig(conf);
		if (builderConfig.contains(BuilderConfig.TOP_ALIGNMENT)) {
			addBottomSpacer();
		}
		if (builderConfig.contains(BuilderConfig.HIDE_EMPTY_PANEL)) {
			destination.setVisible(false);
		}
	}

	private void addBottomSpacer() {
		// Row 511 keeps this vertical filler below every normal row, so extra height goes to it
		// and the rows stay top aligned.
		destination.add(new JPanel(),
				new GridBagConstraints(0, 511, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Sets the new config, removing the old one.
	 *
	 * @param conf
	 */
	public void setBuilderConfig(BuilderConfig... conf) {
		builderConfig.clear();
		builderConfig.addAll(Arrays.asList(conf));
	}

	/**
	 * Sets the maximum number of elements per row. Reducing the count starts a new row.
	 *
	 * @param maxElementColumns
	 */
	public void setElementColumnCount(int maxElementColumns) {
		// Shrinking the column count mid-row would leave col beyond the new limit, so a fresh row
		// is started first.
		if (maxElementColumns < this.maxElementColumns) {
			nextRow();
		}
		this.maxElementColumns = maxElementColumns;
	}

	/**
	 * Moves the position for the next {@link Parameter} to the next line.
	 */
	public void nextRow() {
		col = 0;
		row++;
	}

	/**
	 * Adds an array of {@link Parameter} and uses the GUI-representation.
	 *
	 * @param params
	 * @return List of created {@link LabeledParamGuiComp} that contain the {@link Parameter}
	 */
	public List<LabeledParamGuiComp> addParams(Parameter... params) {
		Vector<LabeledParamGuiComp> comps = new Vector<>();
		for (Parameter param : params) {
			LabeledParamGuiComp comp = addParam(param);
			comps.add(comp);
		}
		return comps;
	}

	private LabeledParamGuiComp doAddParam(Parameter param, ParamGuiComp comp) {
		LabeledParamGuiComp lComp;
		addColumnSpace();
		if (param.inputCompHasLabel()) {
			gc2Cols.gridx = col;
			gc2Cols.gridy = row;
			destination.add(comp, gc2Cols);
			lComp = new LabeledParamGuiComp(null, comp);
		} else {
			// Text areas and multiline parameters put the label on its own row and the input on
			// the next, spanning two columns; row is advanced here, so the layout uses two rows.
			if (isTextarea || param instanceof MultilineStringParameter) {
				// The weightx of 1 is not reset here; addParamAsTextArea restores it, but a
				// MultilineStringParameter added through addParam leaves it at 1 for later inputs.
				gcParamInput.weightx = 1;
				gcParamLabel.gridx = col;
				gcParamLabel.gridy = row;
				row++;
				gcParamInput.gridx = col;
				gcParamInput.gridy = row;
				gcParamInput.gridwidth = 2;
			} else {
				// Label goes above the input in the same column; setNextComponentPosition later
				// steps row back up so the next element sits beside this one.
				if (builderConfig.contains(BuilderConfig.LABEL_ABOVE_COMP)) {
					gcParamInput.gridwidth = 1;
					gcParamLabel.gridx = col;
					gcParamLabel.gridy = row;
					// This inset change is never undone here and carries over to later labels.
					gcParamLabel.insets.left = 10 ;
					row++;
					gcParamInput.gridx = col;
					gcParamInput.gridy = row;
					gcParamInput.anchor = GridBagConstraints.WEST ;
				} else {
					gcParamLabel.gridx = col;
					gcParamLabel.gridy = row;
					gcParamInput.gridx = col + 1;
					gcParamInput.gridy = row;
					gcParamInput.gridwidth = 1;
				}
			}

			JLabel label = new JLabel(param.getDisplayName());
			destination.add(label, gcParamLabel);
			destination.add(comp, gcParamInput);
			label.setLabelFor(comp);
			lComp = new LabeledParamGuiComp(label, comp);
		}
		// A not-available parameter still consumes its grid cell unless REMOVE_SPACE_NA_PARAMS is
		// set; then the next element overwrites the same cell position.
		if (param.isParamAvailable() || !builderConfig.contains(BuilderConfig.REMOVE_SPACE_NA_PARAMS)) {
			setNextComponentPosition();
		}
		// Hidden parameters do not count as content, so a HIDE_EMPTY_PANEL panel stays invisible
		// until a shown parameter arrives.
		if (param.paramNotAvailable() && !builderConfig.contains(BuilderConfig.SHOW_NA_PARAMS)) {
			lComp.setVisible(false);
		} else {
			paramAdded();
		}
		return lComp;
	}

	private void paramAdded() {
		if (!destination.isVisible() && builderConfig.contains(BuilderConfig.HIDE_EMPTY_PANEL)) {
			destination.setVisible(true);
			destination.firePropertyChange(PARAM_PANEL_VISIBILITY_CHANGED, false, true);
		}
	}

	private void componentAdded(JComponent newComp) {
		// Labels alone do not make a hidden panel visible, so a heading above only-hidden
		// parameters leaves the panel hidden.
		if (!destination.isVisible() && builderConfig.contains(BuilderConfig.HIDE_EMPTY_PANEL) && !(newComp instanceof JLabel)) {
			destination.setVisible(true);
			destination.firePropertyChange(PARAM_PANEL_VISIBILITY_CHANGED, false, true);
		}
	}

	/**
	 * Adds an array of {@link Parameter} and uses the radiobutton-representation.
	 *
	 * @param params
	 * @return List of created {@link LabeledParamGuiComp} that contain the {@link Parameter}
	 */
	public List<LabeledParamGuiComp> addParamsAsRB(Parameter... params) {
		ButtonGroup bg = new ButtonGroup();
		Vector<LabeledParamGuiComp> comps = new Vector<>();
		Parameter syncCtrl = null;
		for (Parameter param : params) {
			// The first available parameter becomes the sync control passed to every later radio
			// button, including earlier unavailable ones, which get null.
			if (syncCtrl == null && param.isParamAvailable()) {
				syncCtrl = param;
			}
			ParamGuiComp guiComp = param.getGuiRepresentationRB(syncCtrl);
			LabeledParamGuiComp lpgc = doAddParam(param, guiComp);
			JToggleButton tb = lpgc.getInputCompAsTogBut();
			// Unavailable parameters stay out of the button group, so they cannot take part in the
			// mutual exclusion.
			if (param.isParamAvailable()) {
				bg.add(tb);
				// getCurValue is parsed as a boolean; any value other than "true" (ignoring case)
				// deselects.
				bg.setSelected(tb.getModel(), Boolean.valueOf(param.getCurValue()));
			}
			comps.add(lpgc);
		}
		return comps;
	}

	/**
	 * Adds a {@link Parameter} and uses the integer-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsIntegerTextField(Parameter param) {
		ParamGuiComp guiComp = param.getGuiRepresentationInt(prefWidth);
		return doAddParam(param, guiComp);
	}

	public LabeledParamGuiComp addParamAsOptionalPasswordField(Parameter param, String switcherLabel) {
		ParamGuiComp guiComp = param.getGuiRepresentationAsOptionalPasswordField(prefWidth, switcherLabel);
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the hexadecimal-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsHexadecimalTextField(Parameter param) {
		ParamGuiComp guiComp = param.getGuiRepresentationHex(prefWidth);
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the text field-representation that forbids special characters.
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamTextFieldWithoutSpecialCharacters(Parameter param){
		ParamGuiComp guiComp = param.getGuiRepresentationWithoutSpecialCharacters(prefWidth);
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the text area-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsTextArea(Parameter param) {
		// The flag and weight are restored after adding, so the two-row text-area layout applies
		// only to this one parameter.
		isTextarea = true;
		double oldWeightX = gcParamInput.weightx;
		ParamGuiComp guiComp = param.getGuiRepresentationTextArea(prefWidth, prefHeightTA);
		LabeledParamGuiComp paramLPGC = doAddParam(param, guiComp);
		isTextarea = false;
		gcParamInput.weightx = oldWeightX;
		return paramLPGC;
	}

	/**
	 * Adds a {@link Parameter} and uses the slider-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsSlider(Parameter param, int minValue, int maxValue) {
		ParamGuiComp guiComp = param.getGuiRepresentationSlider(minValue, maxValue, param.getCurValueAsInt());
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the color chooser-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsColorChooser(Parameter param) {
		// The chooser is sized to the height of a default combo box so it lines up with other
		// input rows.
		ParamGuiComp guiComp = param.getGuiRepresentationColorChooser(prefWidth, (int) new JComboBox().getPreferredSize().getHeight());
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the color chooser-representation.
	 * @param paramColorChooser
	 * @param defaultIndex
	 * @param paramDependency
	 * @return
	 */
	public LabeledParamGuiComp addParamAsColorChooser(Parameter paramColorChooser, int defaultIndex, Parameter paramDependency) {
		// This variant stacks a combo box and a check box, so its height is the sum of both
		// preferred heights.
		int heightComponent = (int) new JComboBox<>().getPreferredSize().getHeight() + (int) new JCheckBox().getPreferredSize().getHeight();
		ParamGuiComp guiComp = paramColorChooser.getGuiRepresentationColorChooser(prefWidth, heightComponent, defaultIndex, paramDependency);
		return doAddParam(paramColorChooser, guiComp);
	}

	/**
	 * Adds a {@link Parameter} and uses the default-representation based on the {@link Parameter}'s instance.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParam(Parameter param) {
		return addParam(param,true);
	}

	public LabeledParamGuiComp addParam(Parameter param, boolean addVariablefield) {
		// A null parameter adds nothing and yields null, which addParams then puts into its list.
		if (param != null) {
			ParamGuiComp comp = param.getGuiRepresentation(prefWidth, true,addVariablefield);
			return doAddParam(param, comp);
		} else {
			return null;
		}
	}

	/**
	 * Not supported.
	 *
	 * @param param
	 * @return
	 */
	@SuppressWarnings("unused")
	public LabeledParamGuiComp addParamAsSingleParamList(Parameter param,
			String popupTitle, String popupLabelText,
			boolean addActionEnabled, boolean removeActionEnabled,
			boolean modifyActionEnabled, boolean upActionEnabled,
			boolean downActionEnabled) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds a {@link Parameter} and uses the binary radioGroup-representation.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamAsBinaryRadioGroup(Parameter param, String secondLabel, boolean swapOrder) {
		ParamGuiComp guiComp = param.getGuiRepresentationBooleanAsRadioGroup(secondLabel, swapOrder);
		return doAddParam(param, guiComp);
	}

	/**
	 * Adds a {@link StringrangeParameter} and uses the radioGroup-representation.
	 *
	 * @param param
	 * @return
	 */
	public List<IdParamGuiComp> addStringrangeParamAsRadiogroup(Parameter param) {
		ButtonGroup g = new ButtonGroup();
		Vector<IdParamGuiComp> comps = new Vector<>();
		if (param instanceof StringrangeParameter) {
			// Only StringrangeParameter is handled; any other type returns an empty list and adds
			// nothing.
			addLabel(param.getDisplayName());
			StringrangeParameter usePwparam = (StringrangeParameter) param;
			for (int c = 0; c < usePwparam.getModel().getSize(); c++) {
				String actlabel = ((StringrangeItem) usePwparam.getModel().getElementAt(c)).getValue();
				ParamGuiComp actComp = usePwparam.getSelItemAsPGC(actlabel);
				// All choices share one ButtonGroup so only one can be selected.
				g.add(actComp.getInputCompAsTogBut());
				addColumnSpace();
				gc2Cols.gridx = col;
				gc2Cols.gridy = row;
				destination.add(actComp, gc2Cols);
				setNextComponentPosition();
				comps.add(new IdParamGuiComp(actlabel, actComp));
			}
			paramAdded();
		}
		return comps;
	}

	private void setNextComponentPosition() {
		// automatically moves to the next row
		if (builderConfig.contains(BuilderConfig.LABEL_ABOVE_COMP)) {
			// In label-above mode row alternates: after an element row goes back up by one to the
			// label row, unless the row is full. Example with 2 columns: label row 0, input row 1,
			// then col 1 and row 0 again.
			if (col == maxElementColumns - 1) {
				col = 0;
				row++;
			} else {
				col++;
				row--;
			}
		} else {
			// col counts grid columns in steps of 3, so col / 3 is the element index; with
			// maxElementColumns 1 every element starts a new row.
			if ((col / multiColumnStep) >= (maxElementColumns - 1)) {
				col = 0;
				row++;
			} else {
				col += multiColumnStep;
			}
		}
	}

	/**
	 * Adds a new {@link JLabel} and aligns it to the left (for the full position).
	 *
	 * @param text
	 * @return
	 */
	public JLabel addLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		addComponent(label);
		return label;
	}

	/**
	 * Adds a new {@link JLabel} with the given {@link InputCompAlignment}.
	 *
	 * @param text
	 * @return
	 */
	public JLabel addLabel(String text, InputCompAlignment alignment) {
		JLabel label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		addComponent(label, alignment);
		return label;
	}

	/**
	 * Adds a {@link JSeparator}
	 *
	 * @param orientation
	 *            Choose from {@link JSeparator#VERTICAL} and {@link JSeparator#HORIZONTAL}. Any other value is ignored.
	 */
	public void addSeparator(int orientation) {
		if (orientation != JSeparator.VERTICAL && orientation != JSeparator.HORIZONTAL) {
			return;
		}
		JSeparator sep = new JSeparator(orientation);
		sep.setBorder(new EmptyBorder(0, 0, 8, 0));
		addComponentFilled(sep);
	}

	/**
	 * Adds a horizontal {@link JSeparator}
	 */
	public void addSeparator() {
		addSeparator(JSeparator.HORIZONTAL);
	}

	/**
	 * Adds a {@link JComponent} and aligns it to the left (for the full position).
	 *
	 * @param comp
	 */
	public void addComponent(JComponent comp) {
		addColumnSpace();
		gc2Cols.gridx = col;
		gc2Cols.gridy = row;
		destination.add(comp, gc2Cols);
		setNextComponentPosition();
		componentAdded(comp);
	}

	public void addComponentWithLabel(JComponent comp, JLabel label) {
		addColumnSpace();
		gcParamLabel.gridx = col;
		gcParamLabel.gridy = row;
		gcParamInput.gridx = col + 1;
		gcParamInput.gridy = row;
		gcParamInput.gridwidth = 1;

		destination.add(label, gcParamLabel);
		destination.add(comp, gcParamInput);
		setNextComponentPosition();
		componentAdded(comp);
	}

	public void addComponentWithLabelLikeParameter(JComponent comp, JLabel label, boolean isProfile) {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.add(comp,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, isProfile ? 29 : 6, 0, 0), 0, 0));
		if (comp instanceof PCheckBox) {
			// Check boxes get their text width plus 100 pixels so the label is not cut off.
			int textWidth = panel.getFontMetrics(panel.getFont()).stringWidth(((PCheckBox) comp).getText());
			comp.setPreferredSize(new Dimension(textWidth + 100, (int) comp.getPreferredSize().getHeight()));
		}
		if (isProfile) {
			comp.setPreferredSize(new Dimension((int) comp.getPreferredSize().getWidth(), 32));
		}
		addComponentWithLabel(panel, label);
	}

	public void addComponentMarginX(JComponent comp, Integer marginLeft, Integer marginRight) {
		addComponentMarginXY(comp, 0, marginLeft, 0, marginRight);
	}

	public void addComponentMarginXY(JComponent comp, Integer marginTop, Integer marginLeft, Integer marginBottom, Integer marginRight) {
		addColumnSpace();
		gc2Cols.gridx = col;
		gc2Cols.gridy = row;
		// These insets and the BOTH fill stay on gc2Cols and apply to later full-width components
		// until reset.
		gc2Cols.insets.set(marginTop, marginLeft, marginBottom, marginRight);
		gc2Cols.fill = GridBagConstraints.BOTH;
		destination.add(comp, gc2Cols);
		setNextComponentPosition();
		componentAdded(comp);
	}

	/**
	 * Adds a {@link JComponent} and fills the full space.
	 *
	 * @param comp
	 */
	public void addComponentFilled(JComponent comp) {
		addComponent(comp, InputCompAlignment.FILL_SPACE);
	}

	/**
	 * Adds a {@link JComponent} and uses the alignmend.
	 *
	 * @param comp
	 * @param alignment
	 */
	public void addComponent(JComponent comp, InputCompAlignment alignment) {
		addColumnSpace();
		gc2Cols.gridx = col;
		gc2Cols.gridy = row;
		switch (alignment) {
		case FILL_SPACE:
			gc2Cols.fill = GridBagConstraints.HORIZONTAL;
			break;
		case FILL_BOTH:
			gc2Cols.weighty = 1;
			gc2Cols.fill = GridBagConstraints.BOTH;
			break;
		case LEFT:
			gc2Cols.anchor = GridBagConstraints.WEST;
			break;
		case RIGHT:
			gc2Cols.anchor = GridBagConstraints.EAST;
			break;
		case CENTER:
			gc2Cols.anchor = GridBagConstraints.CENTER;
			break;
		}
		destination.add(comp, gc2Cols);
		// Anchor, fill and weighty are reset after adding so the chosen alignment applies only to
		// this component.
		gc2Cols.anchor = GridBagConstraints.WEST;
		gc2Cols.fill = GridBagConstraints.NONE;
		gc2Cols.weighty = 0;
		setNextComponentPosition();
		componentAdded(comp);
	}

	/**
	 * Removes the components from the {@link LabeledParamGuiComp}.
	 *
	 * @param pgComp
	 */
	public void removeComponent(LabeledParamGuiComp pgComp) {
		if (pgComp.getComp() != null) {
			// The component is detached before removal; the label is removed separately because it
			// is a separate child of the panel.
			pgComp.getComp().detachComp();
			destination.remove(pgComp.getComp());
		}
		if (pgComp.getLabel() != null) {
			destination.remove(pgComp.getLabel());
		}
	}

	/**
	 * Sets the prefered width of subsequent components.
	 *
	 * @param prefWidth
	 */
	public void setPrefWidth(int prefWidth) {
		this.prefWidth = prefWidth;
	}

	/**
	 * Returns prefered width for subseqent components.
	 *
	 * @return
	 */
	public int getPrefWidth() {
		return prefWidth;
	}

	/**
	 * Indents next params.
	 */
	public void indent() {
		// Adds 20 pixels to the current label left inset, and setInsets applies the result to all
		// three constraints, so repeated calls indent further.
		setInsets(gcParamLabel.insets.top, gcParamLabel.insets.left + 20, gcParamLabel.insets.bottom, gcParamLabel.insets.right);
	}

	/**
	 * Adds the {@link Parameter} indented.
	 *
	 * @param param
	 * @return
	 */
	public LabeledParamGuiComp addParamIndented(Parameter param) {
		indent();
		LabeledParamGuiComp comp = addParam(param);
		restoreDefaultInsets();
		return comp;
	}

	/**
	 * All three constraints share one Insets object afterwards, so changing the insets of one
	 * changes the others.
	 */
	private void setInsets(Insets insets) {
		gcParamLabel.insets = insets;
		gcParamInput.insets = insets;
		gc2Cols.insets = insets;
	}

	/**
	 * Sets insets of the following {@link Parameter}s.
	 *
	 * @param top
	 * @param left
	 * @param bottom
	 * @param right
	 */
	public void setInsets(int top, int left, int bottom, int right) {
		// Negative values mean "keep the default" for that side; for example setInsets(20, -1, -1,
		// -1) gives 20, 2, 2, 2.
		if (top < 0) {
			top = defaultInsets.top;
		}
		if (left < 0) {
			left = defaultInsets.left;
		}
		if (bottom < 0) {
			bottom = defaultInsets.bottom;
		}
		if (right < 0) {
			right = defaultInsets.right;
		}
		setInsets(new Insets(top, left, bottom, right));
	}

	/**
	 * Restes default insets.
	 */
	public void restoreDefaultInsets() {
		// copy, so later changes of the constraint insets do not alter the shared defaults
		setInsets((Insets) defaultInsets.clone());
	}

	/**
	 * Adds a list of {@link Parameter}s to the given dest using the default representation.
	 *
	 * @param dest
	 * @param params
	 * @return
	 */
	public static List<LabeledParamGuiComp> addParams(JPanel dest, Parameter... params) {
		ParamPanelBuilder pb = new ParamPanelBuilder(dest);
		return pb.addParams(params);
	}

	/**
	 * Adds several {@link JComponent}s that get full space on the dest {@link JPanel}.
	 *
	 * @param dest
	 * @param comps
	 */
	public static void addComponentsFilled(JPanel dest, JComponent... comps) {
		ParamPanelBuilder pb = new ParamPanelBuilder(dest);
		for (JComponent component : comps) {
			pb.addComponentFilled(component);
		}
	}

	/**
	 * Adds a {@link StringrangeParameter} and uses the radioGroup-representation.
	 *
	 * @param dest
	 * @param param
	 * @return
	 */
	public static List<IdParamGuiComp> addStringrangeParamAsRadiogroup(JPanel dest, Parameter param) {
		ParamPanelBuilder pb = new ParamPanelBuilder(dest);
		return pb.addStringrangeParamAsRadiogroup(param);
	}

	/**
	 * Adds an array of {@link Parameter} and uses the radiobutton-representation.
	 *
	 * @param dest
	 * @param params
	 * @return
	 */
	public static List<LabeledParamGuiComp> addParamsAsRB(JPanel dest, Parameter... params) {
		ParamPanelBuilder pb = new ParamPanelBuilder(dest);
		return pb.addParamsAsRB(params);
	}

	/**
	 * Adds a {@link JPanel} with the border from {@link ConfDlgGUIConstants}.
	 *
	 * @return
	 */
	public JPanel addPanel() {
		return addPanel(true);
	}

	/**
	 * Adds a {@link JPanel} with the border from {@link ConfDlgGUIConstants} if topPanelBorder is <code>true</code>, otherwise with an empty border.
	 *
	 * @return
	 */
	public JPanel addPanel(boolean topPanelBorder) {
		addColumnSpace();
		JPanel newPane = new JPanel();
		if (topPanelBorder) {
			newPane.setBorder(ConfDlgGUIConstants.border);
		} else {
			// add some inset to have some space to the outer border
			newPane.setBorder(BorderFactory.createEmptyBorder(ConfDlgGUIConstants.DEFAULT_BORDER_INSETS.top, ConfDlgGUIConstants.DEFAULT_BORDER_INSETS.left,
					ConfDlgGUIConstants.DEFAULT_BORDER_INSETS.bottom, ConfDlgGUIConstants.DEFAULT_BORDER_INSETS.right));
		}
		gc2Cols.gridx = col;
		gc2Cols.gridy = row;

		gc2Cols.fill = GridBagConstraints.HORIZONTAL;
		destination.add(newPane, gc2Cols);
		gc2Cols.fill = GridBagConstraints.NONE;
		setNextComponentPosition();
		componentAdded(newPane);
		return newPane;
	}

	/**
	 * From the second element of a row on, an 8 pixel spacer goes in the column just before it to
	 * separate the groups.
	 */
	private void addColumnSpace() {
		if (col > 0) {
			colSpaceConstraint.gridx = col - 1;
			colSpaceConstraint.gridy = row;
			destination.add(new JPanel(), colSpaceConstraint);
		}
	}

	/**
	 * Add a specific info label
	 *
	 * @param cdd which holds the required data
	 * @param key the parameter to extract the info
	 * @return the panel which was created for adding the text
	 */
	public JPanel addInfoText(ConfDlgData cdd, String key) {
		// A missing label yields a fresh panel that is not added to the destination.
		if (!cdd.existsParamLabel(key)) {
			return new JPanel();
		}
		JTextArea text = new JTextArea(cdd.getParamLabel(key));
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setBorder(BorderFactory.createEmptyBorder());
		ConfDlgContentPanel contentPanel = new ConfDlgContentPanel(new GridBagLayout());
		contentPanel.add(text, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
		Color backgroundColor = contentPanel.getBackground();
		// Copies the background into a plain Color, so the text area gets the panel color as a
		// value that is not a look-and-feel resource.
		text.setBackground(new Color(backgroundColor.getRGB()));
		// The 20 pixel top inset stays in effect for all later components until the insets are
		// reset.
		setInsets(20, -1, -1, -1);
		addComponent(contentPanel, InputCompAlignment.FILL_SPACE);
		return contentPanel;
	}

	@SuppressWarnings("unused")
	private static class ParamPanelChangedListener implements PropertyChangeListener {
		ParamPanelBuilder parePanelBuilder;

		private ParamPanelChangedListener(ParamPanelBuilder parePanelBuilder) {
			this.parePanelBuilder = parePanelBuilder;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Shows the builder's panel when a nested panel reports it became visible, if it is
			// still hidden under HIDE_EMPTY_PANEL.
			if (PARAM_PANEL_VISIBILITY_CHANGED.equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue()) && !parePanelBuilder.destination.isVisible()
					&& parePanelBuilder.builderConfig.contains(BuilderConfig.HIDE_EMPTY_PANEL)) {
				parePanelBuilder.destination.setVisible(true);
			}
		}
	}
}
