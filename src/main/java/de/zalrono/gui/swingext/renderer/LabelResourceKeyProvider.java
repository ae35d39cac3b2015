package de.zalrono.gui.swingext.renderer;

/**
 * Objects implementing this interface may provide a string which is used to look up
 * a value from a ResourceBundle
 *
 */
public interface LabelResourceKeyProvider {
  /**
   * Returns the key looked up in a ResourceBundle to get the label text.
   */
  String getLabelResourceKey();
}
