/*
 * Swing action base whose static helpers build resource keys for an action's texts as "action." +
 * base key + suffix, so base "add" yields "action.add.label", "action.add.mnemonic" and
 * "action.add.tooltip". The constructors only pass name and icon on to AbstractAction.
 */
package de.zalrono.rm.confdlglibs.actions;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AbstractConfDlgAction extends AbstractAction {

  private final static String LABEL_SUFFIX = ".label";
  private final static String MNEMONIC_SUFFIX = ".mnemonic";
  private final static String TOOLTIP_SUFFIX = ".tooltip";
  private final static String ACTION_PREFIX = "action.";

  public AbstractConfDlgAction() {
    super();
  }

  public AbstractConfDlgAction(String name) {
    super(name);
  }

  public AbstractConfDlgAction(String name,Icon icon) {
    super(name, icon);
  }

  public static String getTooltipKey(String resourceKeyBase) {
    return ACTION_PREFIX +
        resourceKeyBase +
        TOOLTIP_SUFFIX;
  }

  public static String getMnemonicKey(String resourceKeyBase) {
    return ACTION_PREFIX +
        resourceKeyBase +
        MNEMONIC_SUFFIX;
  }

  public static String getLabelKey(String resourceKeyBase) {
    return ACTION_PREFIX +
        resourceKeyBase +
        LABEL_SUFFIX;
  }
}
