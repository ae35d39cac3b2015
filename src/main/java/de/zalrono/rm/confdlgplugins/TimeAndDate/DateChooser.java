package de.zalrono.rm.confdlgplugins.TimeAndDate;

import de.zalrono.rm.confdlg.panels.system.IChooserDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A date chooser pane. It shows the days of a month together with the week
 * numbers and lets the user pick a day (i.e. a {@code GregorianCalendar}
 * object). Buttons navigate between the months and years.
 */
public class DateChooser extends JPanel implements ActionListener, IChooserDialog
{
    /**
     * The base for localized names of all labels.
     */
    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlgplugins.TimeAndDate.Res_TimeNDate");

    /**
     * Static logger
     */
    private static Logger LOG = Logger.getLogger("de.zalrono.rm.gui");

    private static final long serialVersionUID = 1L;

    /**
     * User ended input and pressed ok.
     */
    public static final int OK_OPTION = 1;

    /**
     * User ended input by pressing cancel.
     */
    public static final int CANCEL_OPTION = 2;

    /**
     * Font for the labels.
     */
    private static Font labelFont;

    /**
     * Names of the months.
     */
    private ArrayList<String> monthNames = new ArrayList<String>(12);

    /**
     * Selected day.
     */
    private GregorianCalendar mSelectedDay;

    /**
     * Label containing the name of the month.
     */
    private JLabel monthLabel;

    /**
     * Label containing the year.
     */
    private JLabel yearLabel;

    /**
     * Grid of days. Indicates the days of the selected month.
     */
    private JPanel dayGrid;

    /**
     * Grid of Weeks.
     */
    private JPanel moWeekGrid;

    /**
     * The user pressed ok.
     */
    private boolean ready = false;

    /**
     * Time zone to use.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    static {
        // italic variant of the default label font
        JLabel label = new JLabel();
        // Runs once per class load; every day and week label shares this font.
        labelFont = label.getFont().deriveFont(Font.ITALIC);
    }

    /**
     * Paints a light gray background while a button is pressed.
     */
    private class DayButtonUI extends BasicButtonUI {
        @Override
        protected void paintButtonPressed(Graphics g, AbstractButton b) {
            super.paintButtonPressed(g, b);
            g.setColor(Color.lightGray); // background color
            // Drawn after the default pressed painting, so the gray fill covers it, leaving a
            // 2-pixel margin at the top and left.
            g.fillRect(2, 2, b.getWidth() - 2, b.getHeight() - 2);
        }
    }


    /**
     * One of the day buttons.
     */
    private class DayButton extends JButton {
        /**
         * The day this button stands for.
         */
        private GregorianCalendar mDay;



        /**
         * Constructor.
         * @param pInt - day to show in the button.
         * @param pnMonth - month of the day.
         * @param pnYear - year of the day.
         */
        public DayButton(final int pInt, final int pnMonth, final int pnYear) {
            // The calendar's month field is zero-based (0 = January), the same numbering used as
            // the index into monthNames.
            mDay = new GregorianCalendar(pnYear, pnMonth, pInt);
            mDay.setTimeZone(timeZone);
            init();
        }

        /**
         * Constructor.
         * @param pDay - The GregorianCalendar that should be represented by this button.
         */
        public DayButton(final GregorianCalendar pDay) {
            // The calendar is kept as given, not copied; updateDayGrid passes a clone for each
            // button.
            mDay = pDay;
            init();
        }

        private void init() {
            // The button text is the day of the month only, so days from neighbouring months show
            // the same kind of numbers.
            setText(String.valueOf(mDay.get(Calendar.DAY_OF_MONTH)));
            setUI(new DayButtonUI());
            setBorder(null);
            setToolTipText(res.getString("datechooser.selectday"));
            addActionListener(DateChooser.this);
            setBackground(Color.white);
            setFocusable(false);
        }

        public GregorianCalendar getDate() {
            return mDay;
        }
    }

    /**
     * Create a new date chooser without an initial date.
     * You can get the date later by calling
     * {@code #getDate()}.
     */
    public DateChooser() {
    }

    /**
     * Initializes the date dialog.
     */
    private void initDialog() {
    }


    /**
     * Returns the currently set time zone.
     * @return - time zone.
     */
     public TimeZone getTimeZone() {
         return timeZone;
     }

     /**
      * Set the time zone to use. The currently selected date is not
      * coerced to the new time zone.<br>
      * If specified time zone is {@code null} the request is ignored.
      * @param timeZone - time zone to use.
      */
     @Override
     public void setTimeZone(final TimeZone timeZone) {
         if (timeZone != null) {
             this.timeZone = timeZone;
         }
     }


    /**
     * Create a new date chooser setting the given date as currently selected day.
     * You can get the date later by calling
     * {@code #getDate()}.
     * @param d
     */
    public DateChooser(final GregorianCalendar d) {
         dateInit(d);
    }

    /**
     * Returns the selected day. If {@code showDateChooser()} returned
     * {@code OK_OPTION} you can assume this method not to return {@code null}.
     * @return - the user selected date.
     */
    public GregorianCalendar getDate() {
        return mSelectedDay;
    }

    /**
     * Display the date picker.
     * @return - {@code OK_OPTION} if a date was picked, otherwise
     *           {@code CANCEL_OPTION}.
     */
    public int showDateChooser() {
        // Say we are not done
        ready = false;
        // A modal dialog holds the call until it is closed; a clicked day counts as picked only
        // when the dialog is closed with OK.
        setVisible(true);
        ready = JOptionPane.showConfirmDialog(getParent(), this, res.getString("datechooser.selectday"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION && ready;

        if (ready) {
            // We are done
            return OK_OPTION;
        } else {
            // Input canceled
            return CANCEL_OPTION;
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInputValid() {
        return ready;
    }



    /**
     * Someone clicked on a button in the date picker.
     * Handle the click and change the UI objects accordingly.
     * @param evt - some button was clicked.
     */
    @Override
    public void actionPerformed(final ActionEvent evt) {
        // Navigation is chosen by button text; a day button showing "<" or similar would be taken
        // as navigation, but day texts are numbers.
        String label = ((JButton)evt.getSource()).getText();

        int m;
        int y;
        int actualDay;
        if (label.equals("<")) {
            // The month is found from the label text, so each month name in the bundle must be
            // unique; a duplicate name would make indexOf return the first match.
            m = monthNames.indexOf(monthLabel.getText());
            // prevMonth also lowers the year label when going back from January.
            m = prevMonth(m);
            monthLabel.setText(monthNames.get(m));
            actualDay = mSelectedDay.get(Calendar.DAY_OF_MONTH);
            // The day is set to 1 before the month changes so that, for example, March 31 does not
            // roll over to May 1 when the month becomes April; setDay then clamps to the new
            // month's length.
            mSelectedDay.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedDay.set(Calendar.MONTH, m);
            mSelectedDay.set(Calendar.YEAR, Integer.parseInt(yearLabel.getText()));
            setDay(actualDay);
            updateDayGrid();
        } else if (label.equals(">")) {
            m = monthNames.indexOf(monthLabel.getText());
            m = nextMonth(m);
            monthLabel.setText(monthNames.get(m));

            actualDay = mSelectedDay.get(Calendar.DAY_OF_MONTH);
            mSelectedDay.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedDay.set(Calendar.MONTH, m);
            mSelectedDay.set(Calendar.YEAR, Integer.parseInt(yearLabel.getText()));
            setDay(actualDay);
            updateDayGrid();
        } else if (label.equals("<<")) {
            // If the label does not parse, the year falls back to 0 and stepping gives -1 or 1.
            y = 0;
            try {
                y = Integer.parseInt(yearLabel.getText());
            } catch (NumberFormatException e) {
                System.err.println(e.toString());
            }
            yearLabel.setText(String.valueOf(--y));
            actualDay = mSelectedDay.get(Calendar.DAY_OF_MONTH);
            mSelectedDay.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedDay.set(Calendar.YEAR, y);
            setDay(actualDay);
            updateDayGrid();
        } else if (label.equals(">>")) {
            y = 0;
            try {
                y = Integer.parseInt(yearLabel.getText());
            } catch (NumberFormatException e) {
                System.err.println(e.toString());
            }
            yearLabel.setText(String.valueOf(++y));
            actualDay = mSelectedDay.get(Calendar.DAY_OF_MONTH);
            mSelectedDay.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedDay.set(Calendar.YEAR, y);
            setDay(actualDay);
            updateDayGrid();
        } else if (evt.getSource() instanceof DayButton) {
            DayButton but = (DayButton)evt.getSource();
            // This is the button's own clone, so later navigation, which changes mSelectedDay in
            // place, does not change the grid's buttons.
            mSelectedDay = but.getDate();
            ready = true;
            updateDayGrid();
        }
    }


    private void setDay(final int actualDay) {
        // Clamps the day to the month's length, e.g. day 31 in February 2024 becomes 29.
        if (mSelectedDay.getActualMaximum(Calendar.DAY_OF_MONTH) < (actualDay)) {
            mSelectedDay.set(Calendar.DAY_OF_MONTH,
                 mSelectedDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            mSelectedDay.set(Calendar.DAY_OF_MONTH,
                             actualDay);
        }
    }


    /**
     * Rebuilds both grids from the month and year shown in the labels, not from mSelectedDay.
     */
    private void updateDayGrid() {
        dayGrid.removeAll();
        moWeekGrid.removeAll();

        int m = monthNames.indexOf(monthLabel.getText());

        int y = 0;
        try {
            y = Integer.parseInt(yearLabel.getText());
        } catch (NumberFormatException e) {
            System.err.println(e.toString());
        }

        GregorianCalendar temp = new GregorianCalendar(y, m, 1);
        temp.setTimeZone(timeZone);

        // Only the lenient flag is switched back and forth; no field is read while it is false, so
        // nothing is validated here.
        temp.setLenient(false);
        Calendar loToday = Calendar.getInstance(timeZone);
        temp.setLenient(true);

        // An empty cell sits above the week numbers so they line up with the weekday heading row.
        moWeekGrid.add(createWeekLabel(""));

        DecimalFormat loDF = new DecimalFormat("#0 ");

        // Six week numbers, one per grid row, taken from the first grid row's week plus 0 to 35
        // days; they follow the calendar's default first-week rules, not the Monday start used below.
        if (temp.get(Calendar.DAY_OF_WEEK) == GregorianCalendar.MONDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -7);
        }
        for (int i = 1; i < 7; i++) {
            moWeekGrid.add(createWeekLabel(loDF.format(temp.get(Calendar.WEEK_OF_YEAR))));
            temp.add(Calendar.DAY_OF_MONTH, 7);
        }

        dayGrid.add(createDayLabel(res.getString("datechooser.monday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.tuesday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.wednesday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.thursday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.friday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.saturday")));
        dayGrid.add(createDayLabel(res.getString("datechooser.sunday")));

        temp = new GregorianCalendar(y, m, 1);
        temp.setTimeZone(timeZone);

        temp.setFirstDayOfWeek(GregorianCalendar.MONDAY);
        // Forces the fields to be computed before DAY_OF_WEEK is read and set.
        temp.getTime();
        // If the 1st is a Monday, the grid starts a full week earlier, so the first row always
        // holds at least one day of the previous month.
        if (temp.get(Calendar.DAY_OF_WEEK) == GregorianCalendar.MONDAY) {
            temp.add(Calendar.DAY_OF_MONTH, -7);
        } else {
            temp.set(Calendar.DAY_OF_WEEK, GregorianCalendar.MONDAY);
        }

        // 6 rows × 7 days = 42 buttons, matching the 7×7 grid together with the heading row.
        for (int i = 1; i <= 42; i++) {
            JButton day = new DayButton((GregorianCalendar)temp.clone());
            // Colours are applied in order, so red for the selected day overrides blue for today,
            // which overrides gray.
            if (temp.get(Calendar.MONTH) != m) {
                day.setForeground(Color.lightGray);
            }
            dayGrid.add(day);
            // Today is matched on day of year and year, which needs both calendars in the same
            // time zone.
            if (temp.get(Calendar.DAY_OF_YEAR) == loToday.get(Calendar.DAY_OF_YEAR)
                    && temp.get(Calendar.YEAR) == loToday.get(Calendar.YEAR)) {
                day.setForeground(Color.blue);
            }
            if (temp.get(Calendar.DAY_OF_YEAR) == mSelectedDay.get(Calendar.DAY_OF_YEAR)
                    && temp.get(Calendar.YEAR) == mSelectedDay.get(Calendar.YEAR)) {
                day.setForeground(Color.red);
            }

            temp.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Needed because the components were replaced after the panel was laid out.
        repaint();
        validate();
    }

    private JLabel createDayLabel(final String pstrName) {
        JLabel loDayLabel = new JLabel(pstrName, JLabel.CENTER);
        loDayLabel.setFont(labelFont);
        return loDayLabel;
    }

    private JLabel createWeekLabel(final String pstrName) {
        JLabel loDayLabel = new JLabel(pstrName, JLabel.TRAILING);
        loDayLabel.setFont(labelFont);
        loDayLabel.setPreferredSize(new Dimension(20, 12));
        loDayLabel.setMinimumSize(new Dimension(20, 12));
        loDayLabel.setMaximumSize(new Dimension(20, 12));
        return loDayLabel;
    }


    /**
     * Wraps December (11) to January (0) and moves the year label up by one as a side effect.
     */
    private int nextMonth(final int pnMonth) {
        int m;
        if (pnMonth == 11) {
            int y = 0;
            try {
                y = Integer.parseInt(yearLabel.getText());
            } catch (NumberFormatException e) {
                System.err.println(e.toString());
            }
            yearLabel.setText(String.valueOf(++y));
            m = 0;
        } else {
            m = pnMonth + 1;
        }

        return m;
    }


    /**
     * Wraps January (0) to December (11) and moves the year label down by one.
     */
    private int prevMonth(final int pnMonth ) {
        int m;

        if (pnMonth == 0) {
            int y = 0;
            try {
                y = Integer.parseInt(yearLabel.getText());
            } catch (NumberFormatException e) {
                System.err.println(e.toString());
            }
            yearLabel.setText(String.valueOf(--y));
            m = 11;
        } else {
            m = pnMonth - 1;
        }

        return m;
    }


    /**
     * Creates the date chooser panel and assigns
     * {@code d} to it as the initial (pre-selected)
     * date.
     *
     * @param d - the date and time value to initialize the chooser with.
     */
    public void dateInit(final GregorianCalendar d) {
        // Each call appends all twelve names again; after a second call there are 24 entries, but
        // indexOf still finds the first twelve.
        addMonths();
        // The given calendar is stored and later changed in place by the navigation buttons.
        mSelectedDay = d;

        removeAll();

        setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        setLayout(new BorderLayout());

        JPanel yearPane = new JPanel();
        JPanel monthPane = new JPanel();

        yearPane.setLayout(new BoxLayout(yearPane, BoxLayout.X_AXIS));

        monthPane.setLayout(new FlowLayout(FlowLayout.CENTER));
        JButton[] navButton = new JButton[4];
        monthPane.add(navButton[2] = new NavigateButton("<<"));
        monthPane.add(navButton[0] = new NavigateButton("<"));

        monthLabel = new JLabel(String
                .valueOf(monthNames.get(mSelectedDay.get(Calendar.MONTH))),
                JLabel.CENTER);
        monthPane.add(monthLabel);
        monthLabel.setMinimumSize(new Dimension(70, 17));
        monthLabel.setMaximumSize(new Dimension(70, 17));
        monthLabel.setPreferredSize(new Dimension(70, 17));

        yearLabel = new JLabel(String.valueOf(mSelectedDay.get(Calendar.YEAR)), JLabel.CENTER);
        monthPane.add(yearLabel, BorderLayout.CENTER);
        monthPane.add(navButton[1] = new NavigateButton(">"));
        navButton[1].setFocusable(false);

        monthPane.add(navButton[3] = new NavigateButton(">>"));
        // Sized to fit four digits, so years with five or more digits may be cut off.
        int width = SwingUtilities.computeStringWidth(getFontMetrics(yearLabel
                .getFont()), "8888");
        yearLabel.setMinimumSize(new Dimension(width, 17));
        yearLabel.setMaximumSize(new Dimension(width, 17));
        yearLabel.setPreferredSize(new Dimension(width, 17));
        for (int i = 0; i <= 3; i++) {
            navButton[i].addActionListener(this);
        }

        navButton[0].setToolTipText(res.getString("datechooser.lastmonth"));
        navButton[1].setToolTipText(res.getString("datechooser.nextmonth"));
        navButton[2].setToolTipText(res.getString("datechooser.lastyear"));
        navButton[3].setToolTipText(res.getString("datechooser.nextyear"));

        JPanel topPane = new JPanel();
        topPane.setLayout(new BoxLayout(topPane, BoxLayout.X_AXIS));

        topPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));

        topPane.add(monthPane, BorderLayout.CENTER);

        // One heading row plus six week rows.
        dayGrid = new JPanel(new GridLayout(7, 7));

        moWeekGrid = new JPanel(new GridLayout(7, 1));

        updateDayGrid();

        add(topPane, BorderLayout.NORTH);

        final JPanel loWeekAndDay = new JPanel(new BorderLayout(0, 0));
        loWeekAndDay.add(dayGrid, BorderLayout.CENTER);
        loWeekAndDay.add(moWeekGrid, BorderLayout.WEST);

        add(loWeekAndDay,BorderLayout.CENTER);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                // hide on Escape
                if (e.getKeyChar()==27) {
                    setVisible(false);
                }
            }
        });

        topPane.setOpaque(false);
        monthPane.setOpaque(false);
        loWeekAndDay.setOpaque(false);
        moWeekGrid.setOpaque(false);
        dayGrid.setOpaque(false);

        // A fresh setup always starts as "no day picked".
        ready = false;
    }

    private void addMonths() {
        monthNames.add(res.getString("datechooser.january"));
        monthNames.add(res.getString("datechooser.february"));
        monthNames.add(res.getString("datechooser.march"));
        monthNames.add(res.getString("datechooser.april"));
        monthNames.add(res.getString("datechooser.may"));
        monthNames.add(res.getString("datechooser.june"));
        monthNames.add(res.getString("datechooser.juli"));
        monthNames.add(res.getString("datechooser.august"));
        monthNames.add(res.getString("datechooser.september"));
        monthNames.add(res.getString("datechooser.october"));
        monthNames.add(res.getString("datechooser.november"));
        monthNames.add(res.getString("datechooser.december"));
    }

    /**
     * Sized 24×20 so that "<<" and ">>" fit, and unfocusable so keyboard focus stays on the panel.
     */
    class NavigateButton extends JButton {
        public NavigateButton(final String pName) {
            super(pName);
            setUI(new DayButtonUI());
            setBackground(Color.white);
            setPreferredSize(new Dimension(24, 20));
            setMaximumSize(new Dimension(24, 20));
            setMinimumSize(new Dimension(24, 20));
            setBorder(BorderFactory.createEtchedBorder());
            setFocusable(false);
        }
    }

}
