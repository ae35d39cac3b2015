package de.zalrono.rm.confdlgplugins.TimeAndDate;

import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This dialog configures the time and date of the system.
 */
public class TimeAndDateDlg extends ConfDlgOkCancelDlg {

	public static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlgplugins.TimeAndDate.Res_TimeNDate");
	private static final Log log = LogFactory.getLog(TimeAndDateDlg.class);
	private ConfDlgPluginContext context;
	private JSpinner jSpHour, jSpMin;
	private DateChooser dc;
	private TimeAndDateService service;

	/**
	 * Builds, packs, centres and shows the dialog from inside the constructor; any exception while
	 * building is only printed, so a half-built dialog may still appear.
	 */
	public TimeAndDateDlg(Window parent, String title,
			TimeAndDateService service) {

		super(parent, title, res.getString("settimendate"));

		this.service = service;
		try {

			init();
			pack();

			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {

		// The timeZone-setting does not work, if the time zone entry is null.
		// This is a check for that case
		String result = "";

		// Time zone offset of the system, as printed by "date +%z"
		try {
			char[] buffer = new char[0x10000];
			StringBuilder out = new StringBuilder();
			Process p;
			// Reads the offset printed by "date +%z"; if the command fails, result stays empty and
			// the calendar zone below becomes plain "GMT".
			p = Runtime.getRuntime().exec("date +%z");

			Reader in = new InputStreamReader(p.getInputStream(), "UTF-8");
			try {
				int read;
				// Reads until end of stream (read returns -1); a zero-length read just loops
				// again.
				do {
					read = in.read(buffer, 0, buffer.length);
					if (read > 0) {
						out.append(buffer, 0, read);
					}
				} while (read >= 0);
			} finally {
				in.close();
			}
			result = out.toString();

			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Current date in the system's time zone
		GregorianCalendar gregca = new GregorianCalendar(); // Default Time

		// An offset such as "+0100" plus trailing newline becomes "GMT+0100" after trim; an
		// unparseable id makes TimeZone fall back to GMT.
		gregca.setTimeZone(TimeZone.getTimeZone("GMT" + result.trim()));
		gregca.getTime();
		DateFormat df = DateFormat.getDateTimeInstance();
		df.setTimeZone(gregca.getTimeZone());
		gregca.getTime();
		gregca.getTimeZone();

		// Creates a DateChooser that shows the date in gc.
		dc = new DateChooser(gregca);

		// Label describing the time button
		JLabel jLTime = new JLabel();
		jLTime.setText(res.getString("timendate.time"));

		// Current time in hours and minutes
		int hour = gregca.get(GregorianCalendar.HOUR_OF_DAY);
		System.out.println("Stunden: " + hour);
		int minute = gregca.get(GregorianCalendar.MINUTE);
		System.out.println("Minuten: " + minute);
		Calendar.getInstance();

		// Hour labels are zero-padded so index equals value, e.g. hours[7] is "07"; hours[hour]
		// below relies on HOUR_OF_DAY being 0..23.
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++) {
			if (i < 10) {
				hours[i] = "0" + i;
			} else {
				hours[i] = "" + i;
			}
		}
		// Minute labels follow the same rule, min[minute] for 0..59.
		String[] min = new String[60];
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				min[i] = "0" + i;
			} else {
				min[i] = "" + i;
			}
		}

		SpinnerModel spMoListHour = new SpinnerListModel(Arrays.asList(hours));
		SpinnerModel spMoListMin = new SpinnerListModel(Arrays.asList(min));
		jSpHour = new JSpinner(spMoListHour);
		jSpHour.setValue(hours[hour]);
		jSpMin = new JSpinner(spMoListMin);
		jSpMin.setValue(min[minute]);

		JTextField jTFDummy = new JTextField(100);
		jTFDummy.setVisible(false);

		JLabel jLDummy = new JLabel(":");
		JPanel jPTime = new JPanel();
		// JPanel defaults to FlowLayout, so these BorderLayout constraints are not used as
		// positions; components appear in add order.
		jPTime.add(jSpHour, BorderLayout.WEST);
		jPTime.add(jLDummy, BorderLayout.CENTER);
		jPTime.add(jSpMin, BorderLayout.EAST);

		JPanel jPLabelAndTime = new JPanel();
		jPLabelAndTime.add(jLTime, BorderLayout.WEST);
		jPLabelAndTime.add(jPTime, BorderLayout.CENTER);

		JPanel jPChooserTimeButton = new JPanel();
		jPChooserTimeButton.setLayout(new GridBagLayout());
		jPChooserTimeButton.add(dc, new GridBagConstraints(0, 0, 5, 1, 1, 1,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 0, 0));
		jPChooserTimeButton.add(jPLabelAndTime, new GridBagConstraints(0, 1, 5,
				1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 0), 0, 0));
		add(jPChooserTimeButton);

	}

	/**
	 * Returns true even when a command fails; errors are only logged.
	 */
	@Override
	protected boolean onOk() {

		// Sonst wird nicht der alte DateWert bearbeitet, sondern es wird eine
		// neue Eingabe erwartet
		try {
			// Commits text typed into the spinners so getValue returns it rather than the previous
			// value.
			jSpHour.commitEdit();
			jSpMin.commitEdit();
		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		GregorianCalendar gc = dc.getDate();
		Date date = gc.getTime();


		// Day of the month,
		int Tag = date.getDate();
		String TagString;
		if (Tag < 10) {
			TagString = "0" + Tag;
		} else {
			TagString = "" + Tag;
		}
		// month
		int Monat = date.getMonth() + 1;
		String MonatString;
		if (Monat < 10) {
			MonatString = "0" + Monat;
		} else {
			MonatString = "" + Monat;
		}
		// year
		int Jahr = date.getYear();
		Jahr += 1900;
		String JahrString = "" + Jahr;
		// hour
		String shour = ((String) jSpHour.getValue()).trim();
		// minutes
		String smin = ((String) jSpMin.getValue()).trim();
		// Spinner values are already two digits; padding only matters if a shorter string is
		// committed.
		if (shour.length() < 2) {
			shour = "0" + shour;
		}
		if (smin.length() < 2) {
			smin = "0" + smin;
		}

		String[] datum = new String[7];
		datum[0] = TagString;
		datum[1] = MonatString;
		datum[2] = JahrString;
		datum[3] = shour;
		datum[4] = smin;

		/** Sets the timezone in the system */

		// Get values of month, day, year, hour and minute form the array datum
		String Month = datum[1];
		String Day = datum[0];
		String Year = datum[2];
		String Stunde = datum[3];
		String Minute = datum[4];


		Process p;

		try {
			// Set the changed time zone in the "timezone_config" script.
			p = Runtime.getRuntime().exec(
					"/config/bin/setup_cmd /config/bin/timezone_config "
							+ service.getTimezone() + " " + service.getLoc());
			p.waitFor();

			// Sets the date and time of the system clock
			String aktuellesDatum = "/config/bin/setup_cmd /bin/date " + Month
					+ Day + Stunde + Minute + Year;

			p = Runtime.getRuntime().exec(aktuellesDatum);
			p.waitFor();

			// Copies the new system time into the hardware clock so it survives a reboot.
			p = Runtime.getRuntime().exec(
					"/config/bin/setup_cmd /sbin/hwclock --systohc");
			p.waitFor();
		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		return true;
	}
}
