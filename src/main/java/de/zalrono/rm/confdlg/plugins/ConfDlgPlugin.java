/*
 * Concrete form of the base plugin, adding no behaviour of its own.
 */
package de.zalrono.rm.confdlg.plugins;

public class ConfDlgPlugin extends AbstractConfDlgPlugin {
}
