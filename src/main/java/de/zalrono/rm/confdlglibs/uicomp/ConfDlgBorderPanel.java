/*
 * Panel with a header row above a central content area; the header shows a title label on the left
 * and a right-aligned bar of toolbar buttons. Callers put their content in with setMainComponent
 * and add buttons or separators one at a time, and each addition rebuilds the whole button bar
 * from the list of buttons added so far. Header colours come from the UIManager when a key is
 * present, and are copied into plain Color objects. The border-visibility methods do nothing; only
 * the title's visibility can be switched.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import com.jgoodies.forms.builder.ButtonBarBuilder;

import de.zalrono.rm.confdlglibs.border.ConfDlgBorderPanelButton;
import de.zalrono.rm.confdlglibs.border.ConfDlgBorderPanelSeparatorAction;
import de.zalrono.rm.confdlglibs.border.IConfDlgBorderPanelComponent;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class ConfDlgBorderPanel extends JPanel implements
  IConfDlgBorderPanelComponent
{
  static public final String UI_CLASS_ID = "ITBorderPanelUI";

  private JPanel mainPanel;
  private JPanel buttonPanel;
  private JPanel buttonsWithTitlePanel;
  private List<JButton> buttonList = new ArrayList<JButton>();
  private JLabel titleLabel;

  @Override
  public String getUIClassID()
  {
    return UI_CLASS_ID;
  }
  
  public ConfDlgBorderPanel()
  {
    super();
    setLayout(new BorderLayout());
    mainPanel = new JPanel(new BorderLayout());
    add(mainPanel, BorderLayout.CENTER);
    titleLabel = new JLabel();
    titleLabel.setOpaque(false);
    // A ColorUIResource is copied into a plain Color, which Swing leaves in place when the
    // component's UI is updated; any other value, including null, gives white text.
    Color col = UIManager.getColor("Button.textForeground");
    if (col instanceof ColorUIResource)
    {
      col = new Color(col.getRGB());      
    }
    else
    {
      col = Color.WHITE;
    }
    titleLabel.setForeground(col);
    buttonsWithTitlePanel = new JPanel(new BorderLayout());
    add(buttonsWithTitlePanel, BorderLayout.NORTH);
    buttonPanel = new JPanel(new BorderLayout());
    setBackgroundColor(buttonsWithTitlePanel);
    setBackgroundColor(buttonPanel);
    buttonsWithTitlePanel.add(titleLabel, BorderLayout.WEST);
    buttonsWithTitlePanel.add(buttonPanel, BorderLayout.CENTER);
    // Five pixels of empty space on the left, bottom and right of the header; none on top.
    buttonsWithTitlePanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
  }

  /**
   * Has no effect; the border and title stay as they are.
   */
  @Override
  public void showBorderAndTitle(boolean pShow)
  {
    // ntfd
  }

  /**
   * Has no effect.
   */
  @Override
  public void showBorder(boolean pShow)
  {
    // ntfd
  }

  @Override
  public void showTitle(boolean pShow)
  {
    titleLabel.setVisible(pShow);
  }

  @Override
  public void setTitle(String pTextKey)
  {
    titleLabel.setText(pTextKey);
  }

  @Override
  public String getTitle()
  {
    return titleLabel.getText();
  }

  @Override
  public JButton addToolbarAction(Action pAction, IConfDlgCompositeIconFactory pIconFactory)
  {
    // The bar is rebuilt from scratch each time: the old button panel is removed and a new one is
    // made from every button added so far.
    buttonsWithTitlePanel.remove(buttonPanel);
    ButtonBarBuilder builder = new ButtonBarBuilder();
    JButton newButton = new ConfDlgBorderPanelButton(pAction, pIconFactory);
    buttonList.add(newButton);
    // The glue goes in first, so the buttons are pushed to the right end of the header; each
    // button is followed by a related gap, the last one included.
    builder.addGlue();
    for (JButton button : buttonList)
    {
      builder.addFixed(button);
      builder.addRelatedGap();      
    }
    // The field now points at a new panel, so any reference to the earlier buttonPanel no longer
    // shows the current buttons.
    buttonPanel = builder.getPanel();
    setBackgroundColor(buttonPanel);
    buttonsWithTitlePanel.add(buttonPanel, BorderLayout.CENTER);
    repaint();
    return newButton;
  }

  @Override
  public JButton addToolbarAction(Action pAction)
  {
    return addToolbarAction(pAction, null);
  }

  @Override
  public void addToolbarSeparator()
  {
    // A separator is added as a button built from a separator action, so it takes a place in
    // buttonList like any other button.
    addToolbarAction(new ConfDlgBorderPanelSeparatorAction());
  }

  @Override
  public void setMainComponent(JComponent pCont)
  {
    mainPanel.removeAll();
    mainPanel.add(pCont, BorderLayout.CENTER);
  }

  /**
   * Returns the wrapper panel, not the component given to setMainComponent.
   */
  @Override
  public JComponent getMainComponent()
  {
    return mainPanel;
  }
  
  private void setBackgroundColor(JComponent pTarget)
  {
    // If the key is absent, the target keeps its default background and opacity.
    Color backgroundColor = UIManager.getColor("ITRoundedBorder.backgoundColor");
    if (backgroundColor != null)
    {
      Color color = new Color(backgroundColor.getRGB());
      pTarget.setBackground(color);
      pTarget.setOpaque(true);
    }
  }
}
