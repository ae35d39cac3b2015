/*
 * Concrete rasterized factory that uses the inherited PNG path and loading unchanged.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

public class ConfDlgDefaultRasterizedIconFactory extends AbstractConfDlgRasterizedIconFactory {
}
