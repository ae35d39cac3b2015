/*
 * Names the library's composite icon factory contract within this package.
 */
package de.zalrono.rm.confdlg.icons;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

public interface IConfDlgIcons extends IConfDlgCompositeIconFactory {
}
