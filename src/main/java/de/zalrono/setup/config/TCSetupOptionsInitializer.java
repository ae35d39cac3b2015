/*
 * Provides three presets of client options. The standard preset turns off animation, progress
 * display, status checks and blurred buttons, and turns on the button panel and icons. The
 * low-performance and full-animation presets start from the standard one and change only a few
 * flags.
 */
package de.zalrono.setup.config;

import de.zalrono.rm.confdlg.ConfDlgOptionsInitializer;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;

/**
 * Performance optimized client options.
 */
public class TCSetupOptionsInitializer implements ConfDlgOptionsInitializer {
    @Override
    public void initStandardOptions(ConfDlgOptions options) {
        options.setAnimated(false);
        options.setAnimateButtons(false);
        options.setShowProgressIndicator(false);
        options.setCheckDisplayParam(false);
        options.setCheckParamStatus(false);
        options.setBlurredButtonImage(false);
        options.setShowButtonPanel(true);
        options.setShowIcons(true);
    }

    @Override
    public void initLowPerformanceOptions(ConfDlgOptions options) {
        // The standard preset is applied first so that only the differences need setting; the
        // setters that follow override it.
        this.initStandardOptions(options);
        options.setShowButtonPanel(false);
        options.setShowIcons(false);
    }

    @Override
    public void initFullAnimationOptions(ConfDlgOptions options) {
        this.initStandardOptions(options);
        // Only button animation is turned on here; setAnimated stays false from the standard
        // preset.
        options.setAnimateButtons(true);
    }
}
