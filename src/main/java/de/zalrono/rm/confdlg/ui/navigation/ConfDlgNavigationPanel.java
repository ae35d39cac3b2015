/*
 * Places the navigation header in the center of a BorderLayout and builds a transparent history
 * panel from the history manager, which becomes the header's west component. Progress calls are
 * passed on to the history panel. After dispose both references are null, so startProgress and
 * stopProgress do nothing and isProgressStarted returns false.
 */
package de.zalrono.rm.confdlg.ui.navigation;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.history.ConfDlgNavHistoryPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ConfDlgNavigationPanel extends JPanel implements Disposable, IInfiniteProgressViewer {

	private ConfDlgNavHistoryPanel historyPanel;
	private ConfDlgNavigationHeader navigationHeader;
	
	public ConfDlgNavigationPanel(
			ConfDlgNavigationHeader navHeader, 
			ConfDlgNavigationHistoryManager historyManager){
		this.navigationHeader = navHeader;
		
		// initComponents must run before initLayout, because initLayout hands historyPanel to the
		// header and would otherwise pass null.
		initComponents(historyManager);
		
		initLayout();
	}
	
	private void initLayout() {
		setLayout(new BorderLayout());
		add(navigationHeader, BorderLayout.CENTER);
		navigationHeader.setWestComponent(historyPanel);
	}

	private void initComponents(ConfDlgNavigationHistoryManager historyManager) {
		historyPanel = new ConfDlgNavHistoryPanel(historyManager);
		historyPanel.setOpaque(false);
		
	}

	@Override
	public void dispose() {
		if(historyPanel != null) {
			historyPanel.dispose();
			historyPanel = null;
			
			navigationHeader = null;
		}
	}

	@Override
	public void startProgress() {
		if(historyPanel != null) historyPanel.startProgress();
	}

	@Override
	public void stopProgress() {
		if(historyPanel != null) historyPanel.stopProgress();
	}

	@Override
	public boolean isProgressStarted() {
		return historyPanel != null && historyPanel.isProgressStarted();
	}
}
