/*
 * Supplies Swing actions for menus; SeparatorDummy marks separator slots and SubActionProvider
 * nests actions under its own menu.
 */
package de.zalrono.rm.guibase.swingx;

import java.util.Collection;

import javax.swing.Action;

public interface ITActionProvider {
    public Collection<Action> getActions();

    public static interface SeparatorDummy {

    }

    public static interface SubActionProvider extends ITActionProvider {
        public ITMenu createMenu();
    }
}
