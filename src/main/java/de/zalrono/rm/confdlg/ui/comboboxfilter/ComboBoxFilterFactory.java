package de.zalrono.rm.confdlg.ui.comboboxfilter;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import javax.swing.ComboBoxModel;

/**
 * An factory to produce an configured instance of an combobox filter that maybe
 * customized by changing the size of elements in the filter list.
 * 
 * 
 */
public abstract class ComboBoxFilterFactory {

    /**
     * Creates an initialized combout model, that maybe filtered to the value of
     * {@code filterSize} if {@code enabled} yields true on
     * {@code setFilterEnabled(true)} or by disabling and enabling filtered mode.
     * 
     * @param filterSize
     *            An constant filter size.
     * @param source
     *            The source combo box model.
     * @return The configured and initialized combo box model.
     */
    public static IFilterableComboBoxModel createFixSizeComboBoxModel(
            final int filterSize, final ComboBoxModel source) {

        // Each call builds a fresh size source, filter and wrapper; nothing is shared between
        // returned models.
        IFilterSizeSource filterSizeSource = new ConstantFilterSizeSource(
                filterSize);
        // The filter starts disabled, so the model shows the full source size until
        // setFilterEnabled(true) is called.
        IComboBoxFilter numberScreensModelFilter = new DefaultComboBoxFilter(
                filterSizeSource, source);
        return new SizableComboBoxModel(numberScreensModelFilter);
    }

    /**
     * Creates an initialized combout model, that maybe filtered to the value of
     * {@code filterSize} if {@code enabled} yields true on
     * {@code setFilterEnabled(true)} or by disabling and enabling filtered mode.
     * The filter size is dependent on an integer parameter value. If parameter
     * does not exits {@code defaultFilterSize} is taken as filter size.
     * 
     * @param parameter
     *            The parameter to check the filter size.
     * @param defaultFilterSize
     *            Filter size to use if no parameter is present.
     * @param source
     *            The source combo box model.
     * @return The configured and initialized combo box model.
     */
    public static IFilterableComboBoxModel createParameterSizedComboBoxModel(
            final Parameter parameter, final int defaultFilterSize,
            final ComboBoxModel source) {

        // The parameter is read on every size query, so later changes of its value take effect on
        // the next getSize() call.
        IFilterSizeSource filterSizeSource = new IntegerParameterFilterSizeSource(
                parameter, defaultFilterSize);
        // As with the fixed size variant, the filter starts disabled.
        IComboBoxFilter numberScreensModelFilter = new DefaultComboBoxFilter(
                filterSizeSource, source);
        return new SizableComboBoxModel(numberScreensModelFilter);
    }

}
