/*
 * Abstract subclass of the SwingX task pane container that adds no state or behaviour.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import org.jdesktop.swingx.JXTaskPaneContainer;

public abstract class AbstractConfDlgTaskPaneContainer extends JXTaskPaneContainer
{
}
