package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

/**
 * A DialogFactory whose dialogs are never shown and never canceled.
 * Kept as a single instance whose ParameterSet can be replaced.
 */
public class NonVisibleDialogFactory extends DialogFactory {

	/** The instance. */
	private static NonVisibleDialogFactory instance;
	
	/**
	 * Instantiates a new non visible dialog factory.
	 * 
	 * @param params
	 *            the params
	 */
	private NonVisibleDialogFactory(ParameterSet params) {
		super(params, null, null);
	}

	/**
	 * Instantiates a new non visible dialog factory.
	 * 
	 * @param params
	 *            the params
	 * @param title
	 *            the title
	 */
	private NonVisibleDialogFactory(ParameterSet params, String title) {
		super(params, null, title);
	}

	@Override
	public IConfDlgCancelableDialog createDlg(int instId,
			boolean addDlg) {
		return new IConfDlgCancelableDialog() {
			@Override
			public boolean wasCanceled() {
				return false;
			}
		};
	}

    /**
     * Sets the ParameterSet for this DialogFactory.
     *
     * @param params A ParameterSet.
     */
    public void setParameterSet(ParameterSet params) {
        paramSet = params;
    }

    /**
	 * Gets the single instance of NonVisibleDialogFactory.
	 * 
	 * @param params
	 *            the params
	 * @return single instance of NonVisibleDialogFactory
	 */
	public static DialogFactory getInstance(ParameterSet params) {
		// Unsynchronized lazy creation; meant for single-threaded use.
		if (instance == null) {
			instance = new NonVisibleDialogFactory(params);
		} else {
			instance.setParameterSet(params);
		}
		return instance;
	}

	/**
	 * Gets the single instance of NonVisibleDialogFactory.
	 * 
	 * @param params
	 *            the params
	 * @param title
	 *            the title
	 * @return single instance of NonVisibleDialogFactory
	 */
	public static DialogFactory getInstance(ParameterSet params, String title) {
		// Later calls set their own title on the one instance, as they set their ParameterSet.
		if (instance == null) {
			instance = new NonVisibleDialogFactory(params, title);
		} else {
			instance.setParameterSet(params);
			instance.titleParamName = title;
		}
		return instance;
	}

}
