package de.zalrono.rm.confdlg.components;

import de.zalrono.rm.confdlg.events.InstanceEvent;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * Receives page descriptor selections, selection changes and instance events.
 */
public interface IPDSelectionHandler {

  /** callback for page descriptor selection */
  void handlePDSelection(ConfDlgPageDescriptor descriptor);

  /** callback for page descriptor selection changed */
  void handlePDChange(ConfDlgPageDescriptor descriptor);

  /** handling of instance events */
  void handleInstanceEvent(InstanceEvent e);

}
