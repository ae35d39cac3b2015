/*
 * Concrete rasterized icon factory that keeps all behaviour of its abstract base unchanged.
 */
package de.zalrono.rm.guibase.resources.icons;

public class ITDefaultRasterizedIconFactory extends ITAbstractRasterizedIconFactory {
}
