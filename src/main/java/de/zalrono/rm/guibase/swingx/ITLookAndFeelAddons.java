package de.zalrono.rm.guibase.swingx;

import com.l2fprod.common.swing.plaf.basic.BasicLookAndFeelAddons;

/**
 * Addon-Klasse ohne eigene Ergänzungen zu {@link BasicLookAndFeelAddons}.
 */
public class ITLookAndFeelAddons extends BasicLookAndFeelAddons {
}
