/*
 * Named subclass of the swingfx performance infinite progress panel, adding no behavior.
 */
package de.zalrono.rm.confdlg.ui.status;

import net.java.swingfx.waitwithstyle.PerformanceInfiniteProgressPanel;

public class InfiniteProgressPanel extends PerformanceInfiniteProgressPanel {
}
