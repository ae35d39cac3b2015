package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The class {@code RMPanel} is used as the container for the RM specfic
 * configuration options.
 */
public class RMPanel extends JPanel {
  /**
   * Grid row for the next slider; it only grows, so rows are never reused.
   */
  private int rowCounter = 0;
  private Insets insets = new Insets(5, 5, 5, 5);
  /**
   * Label constraints sit in column 0 and do not stretch; slider constraints sit in column 1 and
   * take all spare width.
   */
  private GridBagConstraints gbcLabel = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);

  private GridBagConstraints gbcSlider = new GridBagConstraints(1, 0, 1, 1, 1.0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, insets, 0, 0);

  /**
   * Creates an empty {@code RMPanel}.
   */
  public RMPanel() {
    setBorder(ConfDlgGUIConstants.border);
    setLayout(new GridBagLayout());
  }

  /**
   * Adds an {@link RMSlider} instance as a new row to the panel.
   *
   * @param slider the instance to be added
   */
  public void add(RMSlider slider) {
    // The templates are cloned so that setting gridy does not change the shared constraints used
    // by later rows.
    GridBagConstraints gbcTheLabel = (GridBagConstraints) gbcLabel.clone();
    GridBagConstraints gbcTheSlider = (GridBagConstraints) gbcSlider.clone();
    gbcTheLabel.gridy = rowCounter;
    gbcTheSlider.gridy = rowCounter;

  	add(slider.label(), gbcTheLabel);
  	add(slider.component(), gbcTheSlider);

    rowCounter++;
  }
}
