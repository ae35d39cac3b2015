package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describes one parameter: its name and data type and, per firmware id, label, tooltip and value
 * range, and whether it is available (runtime) on that firmware.
 * <p>
 * Ranges are given as bracket lists, as in the device data: values <code>[v1][v2]</code> and labels
 * <code>[Label 1][Label 2]</code> (brackets inside an item are encoded as &amp;lb / &amp;rb). For a
 * parameter of type "integer" a single item <code>[min-max]</code> or <code>[min-max-step]</code>
 * is an integer range.
 * </p>
 */
public class ParameterDescription {

	/** Splits the inner text of "[a][b]" at each "]...[" boundary. */
	private static final Pattern RANGE_SEPARATOR = Pattern.compile("\\][^\\[]*\\[");

	/** min-max or min-max-step, each bound may be negative. */
	private static final Pattern INT_RANGE = Pattern.compile("\\s*(-?\\d+)\\s*-\\s*(-?\\d+)\\s*(?:-\\s*(\\d+)\\s*)?");

	private String name;
	private String type;

	/** Details per firmware id, in the order the ids were added. */
	private Map<Integer, FwDescription> fws = new LinkedHashMap<Integer, FwDescription>();

	private List<ConfDlgDSAService> dsaServices = new ArrayList<ConfDlgDSAService>();

	public ParameterDescription(String name) {
		this(name, null);
	}

	/**
	 * @param name full parameter name, e.g. "network.hostname"
	 * @param type data type, e.g. "string", "bool", "range", "integer"
	 */
	public ParameterDescription(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the last component of the name, e.g. "crypt_password" for
	 *         "sessions.rdp%.rdesktop.crypt_password"
	 */
	public String getNameSuffix() {
		// A name without a dot is returned whole, because lastIndexOf gives -1 and substring
		// starts at 0.
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public String getType() {
		return type;
	}

	/**
	 * Marks the parameter as available on the firmware.
	 */
	public void setRuntime(int fw) {
		// Only ever set to true. Nothing here clears it again.
		getFw(fw).runtime = true;
	}

	/**
	 * @return true if the parameter is available on the firmware (for every instance)
	 */
	public boolean isRuntime(int fw, int instId) {
		FwDescription fwDesc = fws.get(fw);
		return fwDesc != null && fwDesc.runtime;
	}

	public Iterator<Integer> getFWIds() {
		// Firmware ids in the order of their first add or set call.
		return fws.keySet().iterator();
	}

	public void addLabel(int fw, String label) {
		getFw(fw).label = label;
	}

	public void addTooltip(int fw, String tooltip) {
		getFw(fw).tooltip = tooltip;
	}

	/**
	 * Adds the range of the firmware from the bracket lists of values and labels. A value without a
	 * label is shown as itself.
	 * 
	 * @param rangeValues encoded values, e.g. "[en_US][de_DE]"
	 * @param rangeNames encoded labels, e.g. "[English][German]"
	 */
	public void addStringRange(String rangeValues, String rangeNames, int fw) {
		String[] values = parseRange(rangeValues);
		String[] names = parseRange(rangeNames);
		// Only an "integer" parameter with exactly one item matching INT_RANGE becomes an integer
		// range. In that case the labels are ignored and no string range is stored. Every other
		// input is stored as a string range.
		if (Parameter.INTEGER.equals(type) && values.length == 1) {
			Matcher m = INT_RANGE.matcher(values[0]);
			if (m.matches()) {
				// The step defaults to 1 and cannot be negative. For example, "0-100-5" gives 0 to
				// 100 in steps of 5, and "-10 - 10" gives -10 to 10 in steps of 1. A bound beyond
				// int range makes parseInt throw NumberFormatException.
				int step = m.group(3) != null ? Integer.parseInt(m.group(3)) : 1;
				getFw(fw).intRange = new IntRange(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), step);
				return;
			}
		}
		List<StringrangeItem> items = new ArrayList<StringrangeItem>(values.length);
		for (int i = 0; i < values.length; i++) {
			// Items are decoded only after splitting, so encoded brackets never split an item.
			String value = AttributeValue.decode(values[i]);
			// Missing labels fall back to the value. Labels beyond the number of values are
			// ignored.
			String label = (i < names.length) ? AttributeValue.decode(names[i]) : value;
			items.add(new StringrangeItem(value, label));
		}
		getFw(fw).strRange = items;
	}

	/**
	 * @return the parts between the first "[" and the last "]"; none if there are no brackets
	 */
	private static String[] parseRange(String range) {
		if (range == null) {
			return new String[0];
		}
		int startIndex = range.indexOf('[');
		int endIndex = range.lastIndexOf(']');
		// No "[", or a last "]" before the first "[", yields no items.
		if (startIndex == -1 || endIndex < startIndex) {
			return new String[0];
		}
		// The limit -1 keeps empty items. "[en_US][de_DE]" gives "en_US" and "de_DE", "[a][]"
		// gives "a" and "", and "[]" gives a single empty item. Text between "]" and "[" is
		// dropped.
		return RANGE_SEPARATOR.split(range.substring(startIndex + 1, endIndex), -1);
	}

	/**
	 * @return the label of the firmware, else the first label of another firmware, else null
	 */
	public String getLabel(int fw) {
		String label = getLabelServerSide(fw);
		// Searches firmware in insertion order. The loop stops at the first non-null label.
		for (Iterator<FwDescription> it = fws.values().iterator(); label == null && it.hasNext();) {
			label = it.next().label;
		}
		return label;
	}

	/**
	 * @return the label stored for exactly this firmware, or null
	 */
	public String getLabelServerSide(int fw) {
		FwDescription fwDesc = fws.get(fw);
		return fwDesc != null ? fwDesc.label : null;
	}

	/**
	 * @return the tooltip of the firmware, else the first tooltip of another firmware, else null
	 */
	public String getToolTip(int fw) {
		String tooltip = getToolTipServerSide(fw);
		for (Iterator<FwDescription> it = fws.values().iterator(); tooltip == null && it.hasNext();) {
			tooltip = it.next().tooltip;
		}
		return tooltip;
	}

	public String getToolTipServerSide(int fw) {
		FwDescription fwDesc = fws.get(fw);
		return fwDesc != null ? fwDesc.tooltip : null;
	}

	/**
	 * @return the string range of the firmware, or null if it has none
	 */
	public List<StringrangeItem> getStringRanges(int fw) {
		// Unlike label and tooltip, ranges never fall back to another firmware.
		return getStringRangesServerSide(fw);
	}

	public List<StringrangeItem> getStringRangesServerSide(int fw) {
		FwDescription fwDesc = fws.get(fw);
		return fwDesc != null ? fwDesc.strRange : null;
	}

	public IntRange getIntRange(int fw) {
		return getIntRangeServerSide(fw);
	}

	public IntRange getIntRangeServerSide(int fw) {
		FwDescription fwDesc = fws.get(fw);
		return fwDesc != null ? fwDesc.intRange : null;
	}

	/**
	 * @return the instance ids for which the parameter is not available on the firmware; the device
	 *         data read here has none, so always null
	 */
	public List<Integer> getNRTIs(int fw) {
		return null;
	}

	/**
	 * @return the services the parameter belongs to; empty if it belongs to none
	 */
	public List<ConfDlgDSAService> getDsaServices() {
		// The list itself, so additions by callers change this description.
		return dsaServices;
	}

	/**
	 * Only writers create an entry. Readers use fws.get, so a lookup never registers a firmware
	 * id.
	 */
	private FwDescription getFw(int fw) {
		FwDescription fwDesc = fws.get(fw);
		if (fwDesc == null) {
			fwDesc = new FwDescription();
			fws.put(fw, fwDesc);
		}
		return fwDesc;
	}

	/**
	 * Details of the parameter on one firmware.
	 */
	private static class FwDescription {
		private boolean runtime;
		private String label;
		private String tooltip;
		private List<StringrangeItem> strRange;
		private IntRange intRange;
	}
}
