package de.zalrono.rm.confdlg.ui.comboboxfilter;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplies an filter size derived from an integer {@code Parameter}.
 *
 */
public class IntegerParameterFilterSizeSource implements
        IFilterSizeSource {

    private static final Log log = LogFactory.getLog(
            IntegerParameterFilterSizeSource.class);

    /**
     * The parameter containing the filter size.
     */
    private Parameter parameter;

    /**
     * The default filter size in case the parameter is not present.
     */
    private int defaultFilterSize;


    /**
     * @param parameter         The parameter containing the filter size, may be null.
     * @param defaultFilterSize The default filter size in case the parameter is not present.
     */
    public IntegerParameterFilterSizeSource(final Parameter parameter,
                                            final int defaultFilterSize) {

        this.parameter = parameter;
        this.defaultFilterSize = defaultFilterSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterSize() {

        int retVal = this.defaultFilterSize;

        // A null or unavailable parameter yields the default size.
        if (this.parameter != null && this.parameter.isParamAvailable()) {
            // The parameter value is used as is, with no range check against the source size.
            retVal = this.parameter.getCurValueAsInt();
        }

        return retVal;
    }

}
