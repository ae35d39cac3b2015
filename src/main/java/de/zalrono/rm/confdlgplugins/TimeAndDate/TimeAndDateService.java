/*
 * Supplies the panel with the button that opens the time and date dialog, and keeps the time zone
 * and location that the dialog's OK handler later hands to the timezone script. Both values arrive
 * through "PropertyTimezone" change events. The parent window comes from doInitialize, so the
 * dialog opens over it only if that ran before the click.
 */
package de.zalrono.rm.confdlgplugins.TimeAndDate;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TimeAndDateService extends AbstractConfDlgService {

	private static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlgplugins.TimeAndDate.Res_TimeNDate");
	private TimeAndDateDlg timeAndDateDlg;
	/**
	 * Both stay null until the first "PropertyTimezone" event arrives.
	 */
	private String timezone, loc;
	/**
	 * Inside the anonymous listener, this names the listener, so this field carries the service
	 * into the dialog.
	 */
	private TimeAndDateService service = this;
	private Window parent;

	public TimeAndDateService(String serviceID) {
		super(serviceID);

	}

	@Override
	protected JComponent doGetComponent() {

		// jPChooserTimeButton holds the button that opens the time and date
		// dialog in an invisible panel.
		JPanel jPChooserTimeButton = new JPanel();
		JButton jBSetTime = new JButton();
		jBSetTime.setText(res.getString("settimendate"));

		jPChooserTimeButton.setLayout(new GridBagLayout());
		jPChooserTimeButton.add(jBSetTime, new GridBagConstraints(0, 0, 5, 1,
				1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		jBSetTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click builds a new dialog, and its constructor packs, centres and shows it.
				timeAndDateDlg = new TimeAndDateDlg(parent, res
						.getString("settimendate"), service);
			}
		});

		return (jPChooserTimeButton);

	}

	@Override
	protected void doInitialize(Object data) {
		parent = (Window) data;
	}

	public void setTimezoneNLocation(String timezone, String location) {
		this.timezone = timezone;
		loc = location;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getLoc() {
		return loc;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		if (evt.getPropertyName().equals("PropertyTimezone")) {
			String OldValue = (String) evt.getOldValue();
			String NewValue = (String) evt.getNewValue();
			// The old value becomes the timezone and the new value the location, the order in
			// which onOk passes them to timezone_config.
			setTimezoneNLocation(OldValue, NewValue);
		}

	}

}
