package de.zalrono.gui.chooserdlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Small undecorated popup that shows a month and lets the user pick a day. Picking a day closes
 * it with valid input; Escape or clicking elsewhere closes it without. On closing, the target
 * gets processInput and enableChooserButton(true). Month and weekday names come from the default
 * locale.
 */
public class DateChooser extends JDialog implements IChooserDialog {

	private final IChooserDialogTarget target;
	/**
	 * Only applies to dates passed to dateInit after setTimeZone is called.
	 */
	private TimeZone timeZone = TimeZone.getDefault();
	/**
	 * The chosen day, or the day shown at opening.
	 */
	private Calendar date;
	/**
	 * The first day of the month currently shown.
	 */
	private Calendar shownMonth;
	private boolean inputValid;
	private boolean open;

	private final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);
	/**
	 * Zero rows means as many rows as needed: 7 header labels, then blanks, then days. A month can
	 * fill four to six week rows.
	 */
	private final JPanel dayGrid = new JPanel(new GridLayout(0, 7));

	public DateChooser(Frame owner, IChooserDialogTarget target) {
		super(owner);
		this.target = target;
		init();
	}

	public DateChooser(Dialog owner, IChooserDialogTarget target) {
		super(owner);
		this.target = target;
		init();
	}

	private void init() {
		setUndecorated(true);
		// Modeless, so showDateChooser returns at once and the result arrives through close().
		setModalityType(ModalityType.MODELESS);

		JPanel navigation = new JPanel(new BorderLayout());
		JPanel back = new JPanel(new GridLayout(1, 2));
		back.add(createNavButton("<<", Calendar.YEAR, -1));
		back.add(createNavButton("<", Calendar.MONTH, -1));
		JPanel forward = new JPanel(new GridLayout(1, 2));
		forward.add(createNavButton(">", Calendar.MONTH, 1));
		forward.add(createNavButton(">>", Calendar.YEAR, 1));
		navigation.add(back, BorderLayout.WEST);
		navigation.add(monthLabel, BorderLayout.CENTER);
		navigation.add(forward, BorderLayout.EAST);

		JPanel content = new JPanel(new BorderLayout(0, 2));
		content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
				BorderFactory.createEmptyBorder(2, 2, 2, 2)));
		content.add(navigation, BorderLayout.NORTH);
		content.add(dayGrid, BorderLayout.CENTER);
		setContentPane(content);

		// Bound for the whole popup window, so Escape works wherever the focus is inside it.
		content.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		content.getActionMap().put("cancel", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				close(false);
			}
		});
		// Clicking anywhere outside the popup deactivates it, which dismisses it without a value.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowDeactivated(WindowEvent e) {
				close(false);
			}
		});
	}

	private JButton createNavButton(String text, final int field, final int amount) {
		JButton button = new JButton(new AbstractAction(text) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Adding to day 1 never overflows into a further month, e.g. 1 Jan + 1 month = 1
				// Feb.
				shownMonth.add(field, amount);
				updateDayGrid();
			}
		});
		button.setMargin(new Insets(0, 2, 0, 2));
		button.setFocusable(false);
		return button;
	}

	public void setTimeZone(TimeZone timeZone) {
		if (timeZone != null) {
			this.timeZone = timeZone;
		}
	}

	/**
	 * Shows the month of the given date, with that day marked, and places the popup so that its
	 * upper right corner is at the given screen position.
	 */
	public void dateInit(GregorianCalendar calendar, int x, int y) {
		// Cloned, so navigating and picking never change the caller's calendar.
		date = (Calendar) calendar.clone();
		date.setTimeZone(timeZone);
		shownMonth = (Calendar) date.clone();
		// leadingBlanks reads DAY_OF_WEEK of shownMonth, so it has to be the first of the month.
		shownMonth.set(Calendar.DAY_OF_MONTH, 1);
		inputValid = false;
		updateDayGrid();
		pack();
		// Uses the packed width, so the popup's right edge lands at x.
		setLocation(x - getWidth(), y);
	}

	/**
	 * Shows the popup; it returns at once, the result goes to the target when the popup closes.
	 */
	public void showDateChooser() {
		open = true;
		setVisible(true);
	}

	/**
	 * @return the chosen day; valid if isInputValid() is true
	 */
	public Calendar getDate() {
		return date;
	}

	public boolean isInputValid() {
		return inputValid;
	}

	private void updateDayGrid() {
		dayGrid.removeAll();
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
		monthFormat.setTimeZone(timeZone);
		monthLabel.setText(monthFormat.format(shownMonth.getTime()));

		String[] weekdays = new DateFormatSymbols().getShortWeekdays();
		int firstDayOfWeek = shownMonth.getFirstDayOfWeek();
		for (int i = 0; i < 7; i++) {
			// Maps column i to a Calendar weekday 1..7. With Monday (2) first, i=0 gives 2 and i=6
			// gives (1+6)%7+1 = 1 (Sunday).
			int weekday = (firstDayOfWeek - 1 + i) % 7 + 1;
			dayGrid.add(new JLabel(weekdays[weekday], SwingConstants.CENTER));
		}

		// Blanks before day 1. If the month starts on Wednesday (4) and Monday (2) is first:
		// (4-2+7)%7 = 2.
		int leadingBlanks = (shownMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
		for (int i = 0; i < leadingBlanks; i++) {
			dayGrid.add(new JLabel());
		}
		Calendar today = Calendar.getInstance(timeZone);
		int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int day = 1; day <= days; day++) {
			JButton dayButton = createDayButton(day);
			// The chosen or initial day is marked red. Today is marked blue, unless it is also the
			// chosen day.
			if (isSameDay(date, day)) {
				dayButton.setForeground(Color.RED);
			} else if (isSameDay(today, day)) {
				dayButton.setForeground(Color.BLUE);
			}
			dayGrid.add(dayButton);
		}
		dayGrid.revalidate();
		dayGrid.repaint();
		// The window is resized because the number of week rows varies.
		pack();
	}

	private JButton createDayButton(final int day) {
		JButton button = new JButton(new AbstractAction(String.valueOf(day)) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Copies shownMonth, so the picked day keeps the time of day of the calendar given
				// to dateInit.
				date = (Calendar) shownMonth.clone();
				date.set(Calendar.DAY_OF_MONTH, day);
				close(true);
			}
		});
		button.setMargin(new Insets(1, 1, 1, 1));
		button.setFocusable(false);
		return button;
	}

	private boolean isSameDay(Calendar cal, int day) {
		// Compares fields in each calendar's own time zone, and both are set to timeZone.
		return cal.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR)
				&& cal.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH)
				&& cal.get(Calendar.DAY_OF_MONTH) == day;
	}

	/**
	 * Hides the popup and reports to the target once per showing.
	 */
	private void close(boolean valid) {
		// Hiding may deactivate the window and call close again. open is cleared first, so the
		// target is told only once.
		if (!open) {
			return;
		}
		open = false;
		inputValid = valid;
		setVisible(false);
		target.processInput(this);
		target.enableChooserButton(true);
	}
}
