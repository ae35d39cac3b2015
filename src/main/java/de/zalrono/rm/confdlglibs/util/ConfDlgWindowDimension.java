/*
 * Holds a width and a height and converts them to and from text of the form "800x600", the same
 * form toString produces.
 */
package de.zalrono.rm.confdlglibs.util;

/**
 * class to save the size of the window.
 *
 */
public class ConfDlgWindowDimension {

    private int x,  y;

    public ConfDlgWindowDimension(int width, int height) {
        x = width;
        y = height;
    }

    /**
     * Splits at the first 'x', so "800x600" gives width 800 and height 600; input without an 'x'
     * or with non-numeric parts throws an exception.
     */
    public ConfDlgWindowDimension(String sizeStr) {
        int xPos = sizeStr.indexOf('x');
        x = Integer.parseInt(sizeStr.substring(0, xPos));
        y = Integer.parseInt(sizeStr.substring(xPos + 1));
    }

    public int getWidth() {
        return x;
    }

    public int getHeight() {
        return y;
    }

    @Override
    public String toString() {
        return x + "x" + y;
    }

    /**
     * Equal only to another ConfDlgWindowDimension with the same width and height.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConfDlgWindowDimension) {
            ConfDlgWindowDimension vds = (ConfDlgWindowDimension) obj;
            return (x == vds.x && y == vds.y);
        }
        return false;
    }
}
