/*
 * Adopts the library's default composite icon factory as this package's IConfDlgIcons
 * implementation, adding no behaviour.
 */
package de.zalrono.rm.confdlg.icons;

import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgDefaultCompositeIconFactory;

public class ConfDlgCompositeIconFactory extends ConfDlgDefaultCompositeIconFactory implements IConfDlgIcons {
}
