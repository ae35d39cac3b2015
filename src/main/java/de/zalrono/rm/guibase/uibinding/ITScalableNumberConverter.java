package de.zalrono.rm.guibase.uibinding;

import com.jgoodies.binding.value.BindingConverter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * A scalable number converter based upon {@see JGoodies} {@link BindingConverter}.<br>It is the responsibility
 * of the user to set the correct arguments which <strong>must not be 0</strong>.
 *
 */
public class ITScalableNumberConverter implements BindingConverter<Number,String> {
	/** The factor to multiply the source value with */
	private int factor;
	/** The default value as {@link long} */
	private long defaultValue;
	/** The default value as {@link String}, used in {@link #targetValue(Number)} */
	private String defaultValueAsString;
	/**
	 * The formatter that we use
	 */
	private NumberFormat formatter = new DecimalFormat("####");

	/**
	 * Creates a new {@link ITScalableNumberConverter}, don't do something beyond this. :)
	 *
	 * @param factor The factor to multiply/divide the source/target value with
	 * @param defaultValue The default value to use in {@link #sourceValue(String)}
	 */
	public ITScalableNumberConverter(int factor, long defaultValue) {
		// A factor of 0 is replaced by 1, so the divisions in this class never divide by zero.
		this.factor = factor != 0 ? factor : 1;
		this.defaultValue = defaultValue;
		// The default shown for a null source is scaled down like any other value, e.g. 5000 with
		// factor 1000 gives "5", and integer division truncates 1500 to "1".
		this.defaultValueAsString = Long.toString(defaultValue / this.factor);
	}

	@Override
	public String targetValue(Number sourceValue) {
		if (sourceValue != null) {
			long value = sourceValue.longValue();
			// Rounds half up after scaling, so 1500 with factor 1000 shows "2", while the default
			// string above would show "1".
			long intermediateValue = Math.round((double)value / factor);
			return formatter.format(intermediateValue);
		}
		else {
			return this.defaultValueAsString;
		}
	}

	@Override
	public Number sourceValue(String targetValue) {
		try {
			if (targetValue != null) {
				Number source = formatter.parse(targetValue);
				long value = source.longValue();
				// Only the integer part of the parsed text is kept before scaling, so "2.7" with
				// factor 1000 gives 2000, not 2700.
				long intermediateValue = Math.round((double)value * factor);
				return intermediateValue;
			}
		}
		catch (ParseException e) {
			// Do nothing, just return the default value
		}

		// Reached for null text and for text that does not parse; the unscaled default is
		// returned.
		return this.defaultValue;
	}

}
