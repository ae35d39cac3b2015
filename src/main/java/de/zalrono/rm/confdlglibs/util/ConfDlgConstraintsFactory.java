/*
 * Builds GridBagConstraints that all fill BOTH, have no internal padding and share the factory's
 * current insets. The overloads differ only in whether weights and anchor are given; otherwise
 * weights default to 0.0 and the anchor to WEST.
 */
package de.zalrono.rm.confdlglibs.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * This class can be used to simplify the creation of GridBagConstraints. At
 * instantiation the 'insets' can be specified before the first constraint is
 * created. The same insets are always used.
 *
 */
public class ConfDlgConstraintsFactory {

    /**
     * Starts as zero insets. setInsets replaces this reference, so only constraints created after
     * that call receive the new Insets.
     */
    Insets insets = new Insets(0, 0, 0, 0);

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public GridBagConstraints createConstraint(int x, int y, int width, int height) {

        // With both weights at 0.0, the cell gets no share of extra space when the container
        // grows.
        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                insets, 0, 0);
        return gbc;
    }

    public GridBagConstraints createConstraint(int x, int y, int width, int height, int anchor) {

        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, 0.0, 0.0,
                anchor, GridBagConstraints.BOTH,
                insets, 0, 0);
        return gbc;
    }

    /**
     * Nonzero weights let this cell take part of the extra space, in proportion to the weights of
     * the other cells in the same row or column.
     */
    public GridBagConstraints createConstraint(int x, int y, int width, int height,
            double weightx, double weighty) {

        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, weightx, weighty,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                insets, 0, 0);
        return gbc;
    }

    public GridBagConstraints createConstraint(int x, int y, int width, int height,
            double weightx, double weighty, int anchor) {

        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, weightx, weighty,
                anchor, GridBagConstraints.BOTH,
                insets, 0, 0);
        return gbc;
    }
}
