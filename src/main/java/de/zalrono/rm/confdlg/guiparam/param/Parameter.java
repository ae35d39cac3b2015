/*
 * Provides the abstract base for one parameter shown in a Swing configuration dialog. It holds the
 * stored value and its origin, an activation button model wrapped in a tri-state decorator, and a
 * plain document for an optional variable expression. Subclasses supply the input component and
 * the value access, and the many getGuiRepresentation overloads size that component and wrap it
 * with an activation checkbox in a ParamGuiComp. Document edits and checkbox item events reach
 * setParameterChanged, which notifies parameter-change listeners and fires property events when
 * the computed status moves. commit and rollback move the variable expression between the document
 * and the stored field, and resetParameterStatus and resetInitialControlState re-baseline
 * everything after a save.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamStatusChecker;
import de.zalrono.rm.confdlg.guiparam.ui.IModifyableActivationControl;
import de.zalrono.rm.confdlg.guiparam.ui.PLabel;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateButtonModel;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.ParamConverterUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ItemListener for its activation checkboxes and DocumentListener for the
 * variable-expression document, so it registers itself on both and routes every callback into its
 * own change tracking.
 */
public abstract class Parameter implements ItemListener, DocumentListener {

  private static final ResourceBundle resConfDlg = ResourceBundle.getBundle(
      "de.zalrono.rm.confdlg.Res_confdlg");
  private static final Log log = LogFactory.getLog(Parameter.class);
  public static final String LOCALIZED_MARKER = "###LOC_DEFAULT###";
  public static final String STRING = "string";
  public static final String MULTILINE = "multiline";
  public static final String INTEGER = "integer";
  public static final String BOOL = "bool";
  public static final String EDITABLE = "editable";
  public static final String IP = "ip";
  /**
   * Shared formatters built once from the localized bundle; getCtrlCB and getInstanceOriginTooltip
   * pass the one-element overwritingProf array to them as the format arguments.
   */
  public static final MessageFormat OvrWritProfFormater = new MessageFormat(resConfDlg.getString(
      "Overwriting_Profile"));
  public static final MessageFormat InstanceOriginFormater = new MessageFormat(resConfDlg.getString(
      "Originates_from"));
  protected String dName;
  protected String tip;
  protected PropertyObject owner;
  /**
   * Activation model obtained from the owner in the full constructor; isActive, setActive and the
   * change checks all read it, so it must be set before any of them run.
   */
  protected ButtonModel ctrlModel;

  {
    ctrlModel = null;
  }

  /**
   * Wraps ctrlModel with a third VARIABLE_ACTIVE state; it stays null when the no-argument
   * constructor is used, which getCurTriState, setCurTriState and isTriStateChanged guard against.
   */
  protected TriStateButtonModel triStateDecorator;

  {
    triStateDecorator = null;
  }

  /**
   * Holds the variable-expression text being edited, while variableExpression keeps the committed
   * copy that rollback restores.
   */
  protected PlainDocument varExpressionModel;

  {
    varExpressionModel = null;
  }

  protected PropertyObject.RGChBFactory rgChBFac;

  {
    rgChBFac = null;
  }

  protected boolean isnew;

  {
    isnew = false;
  }

  protected boolean deleteable;

  {
    deleteable = false;
  }

  /**
   * Set to true by commitVarExpression, checkCtrlState and checkTriState when they detect a
   * difference, and set back to false only through setChanged.
   */
  protected boolean changed;

  {
    changed = false;
  }

  /**
   * Last activation state and tri-state seen by checkCtrlState and checkTriState; unlike the
   * initial snapshots, these move forward on every detected change.
   */
  protected boolean ctrlState;

  protected TriStateChB.State triState;

  private ValueNOrigin vno;
  private ValueNOrigin.Origin pOrigin;
  /**
   * Null when no overwriting profile was given; otherwise a one-element array that can be passed
   * straight to MessageFormat as arguments.
   */
  private String[] overwritingProf = null;

  private ParameterLocalization parameterLocalization;
  /**
   * Last status reported, kept so setParameterChanged fires a property event only when the status
   * moves.
   */
  private ConfDlgParamCheckStatus status;
  private List<ParameterChangeListener> parameterChangeListeners;
  private String parameterName;

  private String variableExpression;
  /**
   * Baseline taken at construction and by resetInitialControlState; isControlStateChanged and
   * isTriStateChanged compare the live models against it.
   */
  private boolean initialControlState;
  private TriStateChB.State initialTriState;

  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
      this);

  private boolean deletable;

  public void commit() {
    commitVarExpression();
  }

  /**
   * Copies the edited document text into variableExpression and marks the parameter changed, but
   * only when the text differs and the owner supports parameter variables; otherwise the edit
   * stays in the document only. Any exception, including one from a missing document, is logged
   * instead of thrown.
   */
  protected void commitVarExpression() {

    final String newVal;

    try {
      newVal = varExpressionModel.getText(0, varExpressionModel.getLength());

      if (varExpressionHasChanged(newVal)) {

        if (owner.supportsParamVariables()) {
          variableExpression = newVal;
          changed = true;
        }
      }
    } catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);
    }
  }

  /**
   * An empty document with no stored expression counts as unchanged, so committing a parameter
   * that never had an expression does not mark it changed: "" against null gives false, while ""
   * against "a" or "a" against null gives true.
   */
  private boolean varExpressionHasChanged(String newVal) {

    final boolean retVal;

    if (newVal.isEmpty() && variableExpression == null) {
      retVal = false;
    } else {
      retVal = !newVal.equals(variableExpression);
    }
    return retVal;
  }

  public void rollback() {
    rollbackVarExpression();
  }

  /**
   * Restores the document from the committed expression by clearing it and then inserting the
   * stored text. A null expression leaves the document empty, because AbstractDocument ignores
   * null or empty inserts. Each step that alters the text fires a document event, which runs
   * setParameterChanged.
   */
  protected void rollbackVarExpression() {

    try {

      varExpressionModel.remove(0, varExpressionModel.getLength());
      varExpressionModel.insertString(0, variableExpression, null);
    } catch (BadLocationException e) {
      log.error(e.getLocalizedMessage(), e);
    }
  }

  public abstract String getValue();

  public abstract String getCurValue();

  public String getDefaultValue() {
    return vno.getDefaultValue();
  }

  /**
   * Returns null when no decorator exists, as after the no-argument constructor.
   */
  public TriStateChB.State getCurTriState() {
    TriStateChB.State state = null;

    if (triStateDecorator != null) {
      state = triStateDecorator.getState();

    }
    return state;
  }

  public void setCurTriState(TriStateChB.State state) {
    if (triStateDecorator != null) {
      triStateDecorator.setState(state);
    }
  }

  /**
   * Returns an empty string rather than null when there is no document or reading it fails.
   */
  public String getCurVariableValue() {

    String val = "";

    if (varExpressionModel == null) {
      val = "";
    } else {
      try {
        val = varExpressionModel.getText(0, varExpressionModel.getLength());
      } catch (BadLocationException e) {
        log.error(e.getLocalizedMessage(), e);
      }
    }
    return val;
  }

  /**
   * Replaces the whole document text in one call, and the document listener then runs
   * setParameterChanged for the resulting edits. Does nothing when there is no document.
   */
  public void setCurVariableValue(String newVariableExpression) {

    try {

      if (varExpressionModel != null) {
        varExpressionModel.replace(0, varExpressionModel.getLength(),
            newVariableExpression, null);
      }
    } catch (BadLocationException e) {
      log.error(e.getLocalizedMessage(), e);
    }
  }

  public int getCurValueAsInt() {
    return getCurValueAsInt(0);
  }

  public float getCurValueAsFloat() {
    return getCurValueAsFloat(0);
  }

  public int getValueAsInt() {
    return getValueAsInt(0);
  }

  /**
   * NAParameter instances never consult getValue and always yield the given fallback; for other
   * parameters the stored value and the fallback go to ParamConverterUtil.
   */
  public int getValueAsInt(int defaultValue) {

    if (this instanceof NAParameter) {
      return defaultValue;
    } else {
      String value = getValue();
      return ParamConverterUtil.convertStringToInt(value, defaultValue);
    }
  }

  public float getValueAsFloat() {
    return getValueAsFloat(0);
  }

  public float getValueAsFloat(float defaultValue) {

    if (this instanceof NAParameter) {
      return defaultValue;
    } else {
      String value = getValue();
      return ParamConverterUtil.convertStringToFloat(value, defaultValue);
    }
  }

  /**
   * Works like getValueAsInt, but reads the value currently shown in the GUI through getCurValue
   * instead of the stored one.
   */
  public int getCurValueAsInt(int defaultIntValue) {

    if (this instanceof NAParameter) {
      return defaultIntValue;
    } else {
      String curValue = getCurValue();
      return ParamConverterUtil.convertStringToInt(curValue, defaultIntValue);
    }
  }

  public float getCurValueAsFloat(float defaultFloatValue) {

    if (this instanceof NAParameter) {
      return defaultFloatValue;
    } else {
      String curValue = getCurValue();
      return ParamConverterUtil.convertStringToFloat(curValue, defaultFloatValue);
    }
  }

  public abstract void setCurrentContent(String content);

  public abstract Object getCurContent();

  public abstract boolean ignorePrefSize();

  /**
   * Tells whether this object is already among the document's listeners, compared with equals, so
   * the constructor does not register it twice.
   */
  public boolean isAlreadyRegisteredWithTheModel(PlainDocument model) {

    boolean retVal = false;
    DocumentListener[] listeners = model.getDocumentListeners();

    if (listeners != null) {

      for (DocumentListener listener : listeners) {

        if (listener.equals(this)) {
          retVal = true;
          break;
        }
      }
    }
    return retVal;
  }

  public boolean isAlreadyRegisteredWitheTheModel(ButtonModel model) {

    boolean retVal = false;


    return retVal;
  }

  protected abstract void addModelListener();

  protected void addVarExpressionModelListener() {
    varExpressionModel.addDocumentListener(this);
  }

  public abstract JComponent getGuiInputComp();

  /**
   * Sets up the activation model from the owner and decides the initial tri-state. It records that
   * state both as the last-seen and as the initial state, so a fresh parameter reports no changes.
   * vno must not be null, because its origin is read at once.
   */
  protected Parameter(final ValueNOrigin vno, final String displayname, final String tooltip,
      final PropertyObject owner,
      String ovrWrtProfile, final String variableExpression) throws
      IllegalArgumentException {


    this.vno = vno;
    this.pOrigin = vno.getOrigin();
    this.dName = displayname;
    this.tip = tooltip;
    this.owner = owner;

    this.variableExpression = variableExpression;

    this.ctrlModel = owner.createBModel(pOrigin);
    triStateDecorator = new TriStateButtonModel(ctrlModel);


    // VARIABLE_ACTIVE wins only when the value is flagged as an active variable and the owner uses
    // profile parametrization; otherwise the tri-state mirrors the model's selection. For example,
    // a selected model without an active variable starts as SELECTED.
    if (vno.isActiveVariableValue() && owner.useProfileParametrization()) {
      triStateDecorator.setState(TriStateChB.State.VARIABLE_ACTIVE);
    } else if (ctrlModel.isSelected()) {
      triStateDecorator.setState(TriStateChB.State.SELECTED);
    } else {
      triStateDecorator.setState(TriStateChB.State.NOT_SELECTED);
    }

    // The document starts empty even when a variableExpression was passed; in this class the
    // stored expression reaches it only through rollback or setCurVariableValue.
    varExpressionModel = new PlainDocument();

    if (!isAlreadyRegisteredWithTheModel(varExpressionModel)) {
      addVarExpressionModelListener();
    }

    rgChBFac = owner.getRGChBFactory();
    // A parameter counts as deletable only when its instance origin equals the owner's own origin
    // string.
    deleteable = pOrigin.getInstOrg().equals(owner.originString());
    ctrlState = ctrlModel.isSelected();
    this.triState = triStateDecorator.getState();

    this.initialControlState = ctrlState;
    this.initialTriState = this.triState;

    if (ovrWrtProfile != null) {
      overwritingProf = new String[]{
            ovrWrtProfile};
    }

    status = new ConfDlgParamCheckStatus(this.getParameterName(),
        ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NOT_CHANGED);
    parameterChangeListeners = new LinkedList<ParameterChangeListener>();
  }

  /**
   * Lightweight constructor that only creates the listener list; the models, decorator, document
   * and origin all stay null, so methods that use them need these set by other means first.
   */
  protected Parameter() {
    parameterChangeListeners = new LinkedList<ParameterChangeListener>();
  }

  /**
   * Every text change in the variable-expression document, whatever its kind, is treated as a
   * parameter change.
   */
  @Override
  public void insertUpdate(DocumentEvent e) {
    setParameterChanged();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    setParameterChanged();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    setParameterChanged();
  }

  /**
   * Compares the live selection with the baseline instead of ctrlState, so toggling twice brings
   * the result back to false.
   */
  public boolean isControlStateChanged() {
    return ctrlModel.isSelected() != initialControlState;
  }

  public boolean isTriStateChanged() {

    if (triStateDecorator != null) {
      return triStateDecorator.getState() != initialTriState;
    }
    return false;
  }

  /**
   * Reports a difference only for an available parameter whose owner supports variables and which
   * has both a document and a stored expression; in every other case it returns false.
   */
  public boolean isVarValueChanged() {

    boolean retVal = false;

    try {

      if (isParamAvailable()
          && owner.supportsParamVariables()
          && varExpressionModel != null
          && variableExpression != null) {
        retVal = !varExpressionModel.getText(0, varExpressionModel.getLength()).
            equals(variableExpression);
      }
    } catch (BadLocationException e) {
      log.error(e.getLocalizedMessage(), e);
    }

    return retVal;
  }

  /**
   * The sort algorithm is not used by this base version.
   */
  public ParamGuiComp getGuiRepresentationSorted(
      final ParamSortAlgorithm sortAlgorithm) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentation() {
    return getGuiRepresentation(null, false, 0);
  }

  /**
   * Falls back to the given name only when paramNotAvailable is true, which never happens in this
   * class.
   */
  public String getDisplayName(String defaultDN) {
    if (paramNotAvailable()) {
      return defaultDN;
    } else {
      return dName;
    }
  }

  public String getDisplayName() {
    return dName;
  }

  public final ParamGuiComp getGuiRepresentation(boolean filled) {
    return getGuiRepresentation(null, filled, 0);
  }

  public final ParamGuiComp getGuiRepresentation(
      final boolean filled, final boolean addVariablefield) {
    return getGuiRepresentation(null, filled, 0, addVariablefield);
  }

  public final ParamGuiComp getGuiRepresentation(Dimension prefSize) {
    return getGuiRepresentation(prefSize, false, 0);
  }

  public final ParamGuiComp getGuiRepresentation(int prefWidth) {
    return getGuiRepresentation(prefWidth, false);
  }

  /**
   * With a non-negative width and a component that honours preferred sizes, this keeps the
   * component's own preferred height and forces the width: width 200 on a component preferring
   * 120x24 gives 200x24. A negative width skips sizing entirely. The delegated overload calls
   * getGuiInputComp again.
   */
  public final ParamGuiComp getGuiRepresentation(int prefWidth, boolean filled, boolean addVariablefield) {
    final JComponent c = getGuiInputComp();

    if (!ignorePrefSize() && prefWidth >= 0) {
      Dimension dim = calcPreferredSize(prefWidth, c);
      return getGuiRepresentation(dim, filled, addVariablefield);
    } else {
      return getParamGuiComp(c, filled, addVariablefield);
    }
  }

  public final ParamGuiComp getGuiRepresentation(int prefWidth, boolean filled) {
    return getGuiRepresentation(prefWidth, filled, true);
  }

  /**
   * Builds the representation like getGuiRepresentation(int, boolean), with the variable field
   * enabled, and only then lets sortModel reorder the model; a null algorithm skips sorting.
   */
  public final ParamGuiComp getGuiRepresentationSorted(
      final int prefWidth, boolean filled, ParamSortAlgorithm sort) {
    ParamGuiComp retVal = null;
    final JComponent c = getGuiInputComp();

    if (!ignorePrefSize() && prefWidth >= 0) {
      Dimension dim = calcPreferredSize(prefWidth, c);
      retVal = getGuiRepresentation(dim, filled);
    } else {
      retVal = getParamGuiComp(c, filled);
    }
    if (sort != null) {
      sortModel(sort);
    }
    return retVal;
  }

  /**
   * Has no effect in this class.
   */
  public void sortModel(final ParamSortAlgorithm sort) {
  }

  protected Dimension calcPreferredSize(final int prefWidth, final JComponent c) {
    final Dimension preferredSize = c.getPreferredSize();
    return new Dimension(prefWidth, preferredSize.height);
  }

  /**
   * Sets both the preferred and the minimum size, so layouts do not shrink the component below the
   * requested size, then chooses the wrapper through getParamGuiComp.
   */
  public final ParamGuiComp getGuiRepresentation(final Dimension prefSize,
      final boolean filled, final boolean addVariableField) {

    final JComponent c = getGuiInputComp();


    if (prefSize != null && !ignorePrefSize()) {

      c.setPreferredSize(prefSize);
      c.setMinimumSize(prefSize);
    }

    return getParamGuiComp(c, filled, addVariableField);
  }

  public final ParamGuiComp getGuiRepresentation(
      final Dimension prefSize, boolean filled) {
    return getGuiRepresentation(prefSize, filled, true);

  }

  /**
   * Chooses between a plain wrapper that carries only the activation checkbox and a parametrized
   * one. Supported variables plus addVariablefield give the profile form. Failing that, under
   * profile parametrization, an active variable value gives the non-profile parametrized form.
   * Every other case, including an unavailable parameter, gets the plain form.
   */
  private ParamGuiComp getParamGuiComp(final JComponent c,
      final boolean filled, final boolean addVariablefield) {

    c.setToolTipText(tip);

    // filled=true stretches the component horizontally in its grid cell, while false keeps its
    // preferred width.
    final int fillConstr = filled ? GridBagConstraints.HORIZONTAL
        : GridBagConstraints.NONE;

    if (isParamAvailable()) {
      if (owner.supportsParamVariables() && addVariablefield) {
        return createParametrizedParamGuiComp(c, fillConstr,
            this.triStateDecorator, true);
      } else {
        if (!owner.useProfileParametrization()) {
          return new ParamGuiComp(c, fillConstr, getCtrlCB());
        } else {
          if (vno.isActiveVariableValue()) {
            return createParametrizedParamGuiComp(c, fillConstr,
                this.triStateDecorator, false);
          } else {
            return new ParamGuiComp(c, fillConstr, getCtrlCB());
          }
        }
      }
    } else {
      return new ParamGuiComp(c, fillConstr, getCtrlCB());
    }
  }

  private ParamGuiComp getParamGuiComp(
      final JComponent c, final boolean filled) {
    return getParamGuiComp(c, filled, true);
  }

  /**
   * This version ignores the decorator and the profile flag and returns the plain wrapper, so the
   * parametrized branches differ only where this method is overridden.
   */
  protected ParamGuiComp createParametrizedParamGuiComp(final JComponent c,
      final int fillConstr, final TriStateButtonModel decorator,
      final boolean isProfile) {
    return new ParamGuiComp(c, fillConstr, getCtrlCB());
  }

  /**
   * Repeats getParamGuiComp's decision tree, but builds the component with the adaption argument
   * and sets only the preferred size, not the minimum.
   */
  public final ParamGuiComp getGuiRepresentation(
      final Dimension prefSize, final boolean filled,
      final int guiCompAdaption, final boolean addVariableField) {

    final JComponent c = getGuiInputComp(guiCompAdaption);

    if (prefSize != null && !ignorePrefSize()) {
      c.setPreferredSize(prefSize);
    }

    c.setToolTipText(tip);

    final int fillConstr = filled ? GridBagConstraints.HORIZONTAL
        : GridBagConstraints.NONE;

    if (isParamAvailable()) {

      if (owner.supportsParamVariables() && addVariableField) {
        return createParametrizedParamGuiComp(c, fillConstr,
            this.triStateDecorator, true);
      } else {
        if (!owner.useProfileParametrization()) {
          return new ParamGuiComp(c, fillConstr, getCtrlCB());
        } else {
          if (vno.isActiveVariableValue()) {
            return createParametrizedParamGuiComp(c, fillConstr,
                this.triStateDecorator, false);
          } else {
            return new ParamGuiComp(c, fillConstr, getCtrlCB());
          }
        }
      }
    } else {
      return new ParamGuiComp(c, fillConstr, getCtrlCB());
    }
  }

  public final ParamGuiComp getGuiRepresentation(
      final Dimension prefSize, final boolean filled,
      final int guiCompAdaption) {
    return getGuiRepresentation(prefSize, filled, guiCompAdaption, true);
  }

  /**
   * The slider representation always fills horizontally and skips the variable-field decision.
   */
  protected ParamGuiComp getGuiRepresentationAsSlider(
      final int minValue, final int maxValue, final int value) {
    final JComponent c = getGuiInputCompAsSlider(minValue, maxValue, value);

    c.setToolTipText(tip);

    final int fillConstr = GridBagConstraints.HORIZONTAL;

    return new ParamGuiComp(c, fillConstr, getCtrlCB());
  }

  public JComponent getGuiInputComp(final int guiCompAdaption) {
    return getGuiInputComp();
  }

  public JComponent getGuiInputCompAsSlider(
      final int minValue, final int maxValue, final int value) {
    return getGuiInputComp();
  }

  /**
   * The int argument is passed straight through as the GridBag fill constant instead of being
   * derived from a boolean.
   */
  public final ParamGuiComp getGuiRepresentation(
      final Dimension prefSize, final int filled) {
    final JComponent c = getGuiInputComp();

    if (prefSize != null && !ignorePrefSize()) {
      c.setPreferredSize(prefSize);
    }
    c.setToolTipText(tip);

    return new ParamGuiComp(c, filled, getCtrlCB());
  }

  /**
   * Creates a new checkbox on each call, bound to the shared ctrlModel, so all returned checkboxes
   * show the same state. This object listens on the checkbox only when the factory returns an
   * IModifyableActivationControl, whose item events then report activation changes.
   */
  public RedGreenCheckBox getCtrlCB() {
    String owpTooltip = null;
    if (overwritingProf != null) {
      owpTooltip = OvrWritProfFormater.format(overwritingProf);
    }

    RedGreenCheckBox ctrlCB = rgChBFac.createRGChB(ctrlModel, owpTooltip);

    if (ctrlCB instanceof IModifyableActivationControl) {
      ctrlCB.addItemListener(this);
    }

    return ctrlCB;
  }

  public String getInstanceOriginTooltip() {
    String ioTooltip = null;
    if (overwritingProf != null) {
      ioTooltip = InstanceOriginFormater.format(overwritingProf);
    }

    return ioTooltip;
  }

  public String getToolTip() {
    return tip;
  }

  public boolean isChanged() {
    return changed;
  }

  public boolean isNew() {
    return isnew;
  }

  public void setChanged(final boolean changed) {
    this.changed = changed;
  }

  public void setNew(final boolean isnew) {
    this.isnew = isnew;
  }

  public boolean isDeleteable() {
    return deleteable;
  }

  @Override
  public String toString() {
    return getCurContent().toString();
  }

  /**
   * Marks the parameter changed when the model's selection differs from the last-seen state, then
   * remembers the new state so the same change is not counted twice.
   */
  protected void checkCtrlState() {
    boolean newState = ctrlModel.isSelected();

    if (newState != ctrlState) {
      ctrlState = newState;
      changed = true;
    }
  }

  public void attach2CtrlModel(final ButtonModel ctrmodel) {
    this.ctrlModel = ctrmodel;
  }

  /**
   * Tri-state counterpart of checkCtrlState; it needs the decorator to exist.
   */
  protected void checkTriState() {
    TriStateChB.State newState = triStateDecorator.getState();

    if (newState != triState) {
      triState = newState;
      changed = true;
    }
  }

  public boolean isActive() {
    return ctrlModel.isSelected();
  }

  public ValueNOrigin.Origin getOrigin() {
    return pOrigin;
  }

  /**
   * The literal sits on the left of the comparison, so a null instance origin yields false.
   */
  public boolean isProfileInstance() {
    final String instOrigin = getOrigin().getInstOrg();
    return "profile".equals(instOrigin);
  }

  /**
   * Changing the model notifies the model's own listeners; the extra property event lets observers
   * react to activation separately from value changes.
   */
  public void setActive(final boolean active) {
    ctrlModel.setSelected(active);
    setParameterActivationChanged();
  }

  public ButtonModel getCtrlModel() {
    return ctrlModel;
  }

  public ParamGuiComp getGuiRepresentationRB(final Parameter syncCtrl) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationBooleanAsRadioGroup(
      final String str2ndLabel, final boolean orderInverse) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationInt(int prefWidth) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationHex(int prefWidth) {
    return getGuiRepresentation();
  }

  /**
   * The slider is positioned from the current GUI value read as an int with 0 as fallback, not
   * from the value argument.
   */
  public ParamGuiComp getGuiRepresentationSlider(
      final int minValue, final int maxValue, final int value) {
    return getGuiRepresentationAsSlider(minValue, maxValue, getCurValueAsInt());
  }

  public ParamGuiComp getGuiRepresentationWithoutSpecialCharacters(
      final int prefWidth) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationTextArea(
      final int prefWidth, final int prefHeight) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationColorChooser(
      final int prefWidth, final int prefHeight) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationColorChooser(
      final int prefWidth, final int prefHeight, final int colorChooserDefaultIndex,
      final Parameter paramDependency) {
    return getGuiRepresentation();
  }

  public ParamGuiComp getGuiRepresentationTA(
      final Dimension prefSize, final boolean filled) {
    return getGuiRepresentation();
  }

  public boolean paramNotAvailable() {
    return false;
  }

  public boolean isParamAvailable() {
    return true;
  }

  /**
   * A prefix check on the parameter name, which must already be set.
   */
  public boolean isFixUmsParameter() {
    return getParameterName().startsWith("fixumsparameter");
  }

  @SuppressWarnings("unused")
  public void setEncrypter(IConfDlgEncrypter enc) {
  }

  /**
   * The factory picks the icon from the value origin's getVOrg.
   */
  public Icon getCtrlIcon() {
    return rgChBFac.getInstanceIcon(vno.getOrigin().getVOrg());
  }

  public Icon getCtrlIcon(final boolean selected) {
    return rgChBFac.getCtrlIcon(selected);
  }

  public boolean inputCompHasLabel() {
    return false;
  }

  public String getParameterName() {
    return parameterName;
  }

  public void setParameterName(final String parameterName) {
    this.parameterName = parameterName;
  }

  /**
   * True only when the parameter is localized and the stored value exactly equals the localized
   * default; a null localized default always gives false.
   */
  public boolean isLocalizedDefaultValue() {

    boolean retVal = false;

    if (isLocalizedParameter()) {
      String locDefaultValue = parameterLocalization.
          getLocDefaultValue();
      if (locDefaultValue != null && locDefaultValue.equals(getValue())) {
        retVal = true;
      }
    }
    return retVal;
  }

  public boolean isLocalizedParameter() {
    return getParameterLocalization() != null;
  }

  protected ParameterLocalization getParameterLocalization() {
    return parameterLocalization;
  }

  public void setParameterLocalization(
      final ParameterLocalization parameterLocalization) {
    this.parameterLocalization = parameterLocalization;
  }

  /**
   * Skips listeners already registered according to equals, so repeated calls do not cause
   * duplicate notifications.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (isNewListener(listener)) {
      propertyChangeSupport.addPropertyChangeListener(listener);
    }
  }

  private boolean isNewListener(PropertyChangeListener newListener) {

    boolean retVal = true;
    PropertyChangeListener[] listeners = getPropertyChangeListeners();

    if (listeners != null) {

      for (PropertyChangeListener listener : listeners) {

        if (listener.equals(newListener)) {
          retVal = false;
          break;
        }
      }
    }
    return retVal;
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public PropertyChangeListener[] getPropertyChangeListeners() {
    return propertyChangeSupport.getPropertyChangeListeners();
  }

  /**
   * All fire overloads go through PropertyChangeSupport, which suppresses events whose old and new
   * values are equal and non-null; the callers here pass null as the old value, so their events
   * always go out.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, int oldValue, int newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  public boolean hasListeners(String propertyName) {
    return propertyChangeSupport.hasListeners(propertyName);
  }

  /**
   * Always notifies the ParameterChangeListeners first, then recomputes the status and fires
   * PARAMETER_CHANGE only on a status transition. A burst of keystrokes that keeps the same status
   * therefore yields a single property event.
   */
  public void setParameterChanged() {

    fireParameterChanged();
    final ConfDlgParamCheckStatus currentStatus = ConfDlgParamStatusChecker.
        getParamStatus(this);

    if (!currentStatus.equals(status)) {
      firePropertyChange("PARAMETER_CHANGE", null,
          getCurValue());
      status = currentStatus;
    }
  }

  /**
   * Re-baselines the status after a save. An inactive parameter gets PARAM_NOT_CHANGED, an active
   * one PARAM_ACTIVATED_SAVED, and an active one with a VARIABLE_ACTIVE tri-state
   * PARAM_IS_VARIABLE. PARAMETER_SAVED is fired every time, whether or not the status moved.
   */
  public void resetParameterStatus() {

    fireParameterChanged();

    ConfDlgParamCheckStatus currentStatus = new ConfDlgParamCheckStatus(this.getParameterName(),
        ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NOT_CHANGED);

    if (isActive()) {
      currentStatus = new ConfDlgParamCheckStatus(this.getParameterName(),
          ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED);

      if (isVariableActive()) {
        currentStatus = new ConfDlgParamCheckStatus(this.getParameterName(),
            ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE);
      }
    }
    firePropertyChange("PARAMETER_SAVED", null, getCurValue());
    status = currentStatus;
  }

  /**
   * The event carries the stored value from getValue and the GUI value from getCurValue; nothing
   * is built when no listener is registered.
   */
  private void fireParameterChanged() {

    if (parameterChangeListeners != null && !parameterChangeListeners.isEmpty()) {

      final ParameterChangeEvent evt = new ParameterChangeEvent(this, getValue(),
          getCurValue());

      for (ParameterChangeListener parameterChangeListener : parameterChangeListeners) {
        parameterChangeListener.parameterChanged(evt);
      }
    }
  }

  /**
   * Needs the tri-state decorator, which only the full constructor creates.
   */
  public void resetInitialControlState() {
    this.initialControlState = isActive();
    this.initialTriState = this.triStateDecorator.getState();
  }

  private void setParameterActivationChanged() {
    firePropertyChange("PARAMETER_ACTIVATION_CHANGE", null,
        getCurValue());
  }

  /**
   * Activation controls report through PARAMETER_ACTIVATION_CHANGE without recomputing the status;
   * other item sources take the full setParameterChanged path.
   */
  @Override
  public void itemStateChanged(ItemEvent e) {

    if (e.getSource() instanceof IModifyableActivationControl) {
      setParameterActivationChanged();
    } else {
      setParameterChanged();
    }
  }

  public void addParameterChangeListener(final ParameterChangeListener listener) {
    parameterChangeListeners.add(listener);
  }

  public void removeParameterChangeListener(final ParameterChangeListener listener) {
    parameterChangeListeners.remove(listener);
  }

  /**
   * Reads the last-seen triState, which checkTriState updates, not the decorator's live state.
   */
  public boolean isVariableActive() {
    return triState == TriStateChB.State.VARIABLE_ACTIVE;
  }

  public ParamGuiComp getGuiRepresentationAsOptionalPasswordField(
      int prefWidth, String switcherLabel) {
    return getGuiRepresentation();
  }

  public PlainDocument getVarExpressionModel() {
    return varExpressionModel;
  }

  public void setDeletable(boolean deletable) {
    this.deleteable = deletable;
  }

  /**
   * Builds a panel with a choose-color button on the left and the color swatch label filling the
   * rest. The label is made opaque because Swing paints a label's background only when it is
   * opaque.
   */
  public JComponent getColorChooserComponent(PLabel colorLabel) {

    String chooseAColor = SpringContextWrapper.
        getMessage("choosecolor.label");

    JComponent comp = new JPanel(new GridBagLayout());
    JButton jBDesktopColor = new JButton(chooseAColor);

    colorLabel.setOpaque(true);

    // Paints the swatch from the current value before the panel is shown.
    colorLabel(colorLabel);

    comp.add(jBDesktopColor, new GridBagConstraints(0, 0,
        1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new java.awt.Insets(0, 0,
                0,
                0), 0, 0));
    comp.add(colorLabel, new GridBagConstraints(1, 0,
        1, 1, 1.0, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, new java.awt.Insets(0,
                5,
                0, 0), 0, 0));

    jBDesktopColor.addActionListener(new ColorChooserListener(this, colorLabel,
        -1, null));

    return comp;
  }

  /**
   * Values starting with # are parsed as hex by Color.decode, so "#FF0000" gives pure red, and a
   * malformed hex string makes it throw NumberFormatException here. Any other value is looked up
   * by name in a color list, and a null result leaves the label's background unchanged.
   */
  protected void colorLabel(final JLabel jLDesktopColor) {

    Color colorRGB;
    String valueParamDesktopColor = getCurValue();

    if (valueParamDesktopColor.startsWith("#")) {
      colorRGB = Color.decode(valueParamDesktopColor);
    } else {
      IgelColorsList wmColors = new IgelColorsList();
      colorRGB = wmColors.searchRGBFromList(valueParamDesktopColor);
    }
    if (colorRGB != null) {
      jLDesktopColor.setBackground(colorRGB);
      jLDesktopColor.revalidate();
    }
  }

  /**
   * Opens a color chooser for the parameter when its button is clicked, parenting the dialog on
   * the window that holds the swatch label; that window is null while the label is not yet inside
   * one.
   */
  protected class ColorChooserListener implements ActionListener {

    Parameter param;
    private final JLabel jLDesktopColor;
    private final int colorChooserDefaultIndex;
    private final JCheckBox jChBDefault;

    public ColorChooserListener(Parameter param, final JLabel jLDesktopColor,
        final int colorChooserDefaultIndex, final JCheckBox jChBDefault) {

      this.param = param;
      this.jLDesktopColor = jLDesktopColor;
      this.colorChooserDefaultIndex = colorChooserDefaultIndex;
      this.jChBDefault = jChBDefault;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

      Window owner = SwingUtilities.getWindowAncestor(jLDesktopColor);
      ColorChooser colorChooser = new ColorChooser(
          owner, jLDesktopColor, param, true, colorChooserDefaultIndex,
          jChBDefault);

      colorChooser.setVisible(true);
    }
  }
}
