/*
 * Declares how to start and stop a progress display and how to ask whether it is running.
 */
package de.zalrono.rm.confdlg.ui;

public interface IInfiniteProgressViewer {

    public void startProgress ();

    public void stopProgress ();

    public boolean isProgressStarted ();
}
