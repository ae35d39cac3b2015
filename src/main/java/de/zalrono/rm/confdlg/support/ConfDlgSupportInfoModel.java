/*
 * Fills a two-column table, one row per parameter definition in the page's parameter sets, pairing
 * the definition's class name with the display name of the matching parameter in the page's
 * parameter set. setPageDescriptor is package-visible: the show-names action fills the model and
 * then hands it to the view. Until the first call the table has no rows, and page id and name are
 * null.
 */
package de.zalrono.rm.confdlg.support;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Support information of one page: its id and the names and labels of the parameters its
 * parameter sets define, as a read-only table (column 0 parameter name, column 1 label).
 */
@SuppressWarnings("serial")
public class ConfDlgSupportInfoModel extends AbstractTableModel {

	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	private String pageId;
	private String pageName;
	private final List<String[]> rows = new ArrayList<String[]>();

	/**
	 * Reads the parameters of the given page.
	 */
	void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
		// Clearing first makes a second call replace the rows of the previous page instead of
		// appending to them.
		rows.clear();
		pageId = descriptor.getId();
		pageName = descriptor.getDisplayName();
		List<IParamSetDefinition> setDefs = descriptor.getParamSetDefinitions();
		ParameterSet params = descriptor.getParams();
		// The instance id narrows the lookup only for instance pages; any other page passes -1.
		int instanceId = descriptor.isInstance() ? descriptor.getInstanceID() : -1;
		if (setDefs != null) {
			for (IParamSetDefinition setDef : setDefs) {
				if (setDef.getParams() == null) {
					continue;
				}
				for (ConfDlgParameter paramDef : setDef.getParams()) {
					if (paramDef == null) {
						continue;
					}
					String name = paramDef.getPClassname();
					// Each non-null definition yields exactly one row, duplicates included. With
					// no parameter set, no matching parameter or no display name, the label cell
					// is an empty string.
					Parameter param = params == null ? null : params.getParameter(name, instanceId);
					String label = (param == null || param.getDisplayName() == null) ? "" : param.getDisplayName();
					rows.add(new String[] { name, label });
				}
			}
		}
		// Tells every table bound to this model to reread the row count and all cells.
		fireTableDataChanged();
	}

	public String getPageId() {
		return pageId;
	}

	public String getPageName() {
		return pageName;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		// Any column other than 0 gets the display-name header.
		return messages.getString(column == 0 ? "support.parameter.label" : "support.displayname.label");
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return rows.get(rowIndex)[columnIndex];
	}
}
