/*
 * Plain `JCheckBox` subclass with no added behaviour.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import javax.swing.JCheckBox;

public class UserPagePermissionCheckBox extends JCheckBox
{

}
