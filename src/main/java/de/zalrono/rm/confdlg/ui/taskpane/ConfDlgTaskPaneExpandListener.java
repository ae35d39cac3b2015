/*
 * Starts loading a task pane's tree in the background when the pane's "collapsed" property changes
 * to false: it starts the pane's progress viewer and queues a worker on the shared sequential
 * executor. Collapsing and changes to other properties do nothing, and a false canFireEvents flag
 * makes every event be ignored.
 */
package de.zalrono.rm.confdlg.ui.taskpane;

import de.zalrono.rm.confdlg.ui.worker.ConfDlgSequentialExecutor;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgTaskPaneExpandWorker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker;

/**
 * Listener for TaskPane property changes -> start TaskPaneExpandWorker on TaskPane expand
 */
public class ConfDlgTaskPaneExpandListener implements PropertyChangeListener {

  /**
   * Starts as true; callers set it to false only for the span of a programmatic change.
   */
  private boolean canFireEvents = true;

  
  public boolean isCanFireEvents() {
    return canFireEvents;
  }

  
  public void setCanFireEvents(boolean canFireEvents) {
    this.canFireEvents = canFireEvents;
  }

  
  public void propertyChange(PropertyChangeEvent evt) {
    if (!isCanFireEvents())
      return;
    
    if (evt.getPropertyName().equals("collapsed")) {
      // Only expansion, where the new collapsed value is false, starts a worker.
      if (evt.getNewValue().equals(Boolean.FALSE)) {
        //	initialize tree (background, progress)
        ConfDlgTaskPane tp = (ConfDlgTaskPane)evt.getSource();
        
        // The event source is cast to ConfDlgTaskPane, so this listener may only be registered on
        // such panes.
        tp.getProgressViewer().startProgress();
        SwingWorker worker = new ConfDlgTaskPaneExpandWorker(tp);
        ConfDlgSequentialExecutor.getInstance().execute(worker);
      }
    }
    
  }

}
