package de.zalrono.rm.guibase.util;

import de.zalrono.lnf.ITPaintUtils;

/**
 * Paint helpers for the remote manager GUI; the painting itself is done by the look and feel's
 * {@link ITPaintUtils} (e.g. drawTextBlurryEffect).
 */
public class RMPaintUtils extends ITPaintUtils {
}
