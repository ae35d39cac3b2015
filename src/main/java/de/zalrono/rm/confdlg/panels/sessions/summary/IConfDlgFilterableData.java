package de.zalrono.rm.confdlg.panels.sessions.summary;

/**
 * Data that can be filtered.
 */
public interface IConfDlgFilterableData {
	
	/**
	 * Reapplies the current filter input to the displayed data.
	 */
	public void applyFilter();
	public void resetFilter();
}
