/*
 * Swing date input field that turns several typed forms into a Date, shows accepted input in a
 * standard format, and reports changes as "date" property change events. An arrow button opens a
 * DateChooser beside the field. Text edits call evaluateDate, which parses without touching the
 * text. Focus loss goes through getDate and getValue, which parse and may rewrite the text, and
 * that rewrite raises more document events. moOriginalValue is the last value set by setValue or
 * the chooser and is the fallback for text that cannot be parsed. setTimeZone pushes the field's
 * zone into every format and the button.
 */
package de.zalrono.gui.text;

import de.zalrono.gui.chooserdlg.DateChooser;
import de.zalrono.gui.chooserdlg.IChooserDialog;
import de.zalrono.gui.chooserdlg.IChooserDialogTarget;
import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateInputField extends InputTextField implements IChooserDialogTarget {
    private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.gui.SRes");
	private static final Log log = LogFactory.getLog(DateInputField.class);
    private static final long serialVersionUID = 1L;

    /**
     * Values kept in miLastUserInput: setInputFormatDefault presets one, then each successful
     * parse step overwrites it with the kind of input it recognised.
     */
    protected static final int INPUT_UNDEFINED = 0;
    protected static final int INPUT_EXACT = 1;
    protected static final int INPUT_DAY   = 2;
    protected static final int INPUT_WEEK  = 3;

    /**
     * Property name used by both the focus listener and the document listener when firing change
     * events.
     */
    public static final String PROPERTY_DATE = "date";

    /**
     * The constructor copies this into moUserDateFormat, so a later setGUIFormat does not change
     * the format setValue uses.
     */
    protected DateFormat moGUIFormat = DateFormat.getDateInstance();

	/**
	 * Das Datumsformat für Speicherung und Anzeige, also alle vollständigen
	 * möglichen Eingaben mit Datumswerten, mit z.B. 'dd.mm.yyyy'
	 */
	public DateFormat DATEFORMAT = DateFormat.getDateInstance();
	/**
	 * Das kurze Datumsformat (DateFormat.SHORT)
	 */
	public DateFormat SHORTDATE = DateFormat.getDateInstance(DateFormat
			.SHORT);
    
	/**
	 * Woche und Jahr ('ww/yyyy')
	 */
    public DateFormat DATEFORMAT_WEEK = new DateFormatWeek(TimeZone.getDefault());
	/**
	 * Format für Datum UND Zeit
	 */
	public static DateFormat DATETIMEFORMAT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

	/**
	 * Hält den zuletzt gesetzten Datumswert
	 */
	protected Date moOriginalValue = null;

    /**
     * Date last reported by the focus-lost listener, also set by setValue; focus loss fires only
     * when the parsed date differs from it.
     */
    protected Date moLastDateValue = null;
    
	/**
	 * Shows the format currently used by the user
	 */
    protected DateFormat moUserDateFormat = null;

	// Popup-Objekte, hinten im Eingabefeld angezeigt
    private ChooserButton moInfoButt =  new ChooserButton();

    /**
     * Stores the last input information form user<br>
     * values: INPUT_UNDEFINED, INPUT_EXACT, INPUT_DAY and INPUT_WEEK
     */
    protected int miLastUserInput = INPUT_UNDEFINED;
    
    /**
     * Zone for the "dd.MM." parse, for getCalendarInstance (current year and "+") and for the
     * chooser calendar.
     */
    private TimeZone timeZone;

	/**
	 * Returns the stored value without parsing the text, so it can lag behind what the user is
	 * typing.
	 */
	public Date getCurrentValidDate() {
		return moOriginalValue;
	}

	/**
	 * Lenient formats accept out-of-range fields by rolling them over; the helper format in the
	 * parse methods is strict instead. Setup errors are only logged, so the field can come up
	 * without its button or focus listener.
	 */
	public DateInputField() {
        timeZone = TimeZone.getDefault();
        
        DATEFORMAT.setLenient(true);
		SHORTDATE.setLenient(true);
		
		moUserDateFormat = moGUIFormat;
		try {
			initDataField();

			/**
			 * Das Popup-Button hinter dem Eingabefeld
			 */
			add( moInfoButt, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.VERTICAL
					, new Insets(0, 0, 0, 0), 0, 0));

			// getDate goes through getValue, which may rewrite the text. A null result leaves
			// moLastDateValue unchanged and fires nothing, so an unparsable entry is not reported
			// here.
			mtfData.addFocusListener( new FocusAdapter() {
				public void focusLost( FocusEvent e) {
                    Date lo_oldDate = moLastDateValue;
                    Date lo_newDate = getDate();
                    
					if( lo_newDate !=  null) {
						if( null == lo_oldDate   ||  lo_newDate.getTime() != lo_oldDate.getTime())
                            firePropertyChange( PROPERTY_DATE, lo_oldDate, lo_newDate);
                        moLastDateValue = lo_newDate;
                    }
				}
			});
		} catch( Exception ex) {
			log.error( ex.getMessage(), ex);
		}
		
        // Each edit re-parses through evaluateDate and fires with moOriginalValue as the old
        // value. Unparsable text falls back to a copy of moOriginalValue; an equal non-null old
        // and new value is dropped by Component.firePropertyChange, so such edits notify no one.
        mtfData.getDocument().addDocumentListener( new DocumentListener() {
            public void insertUpdate( DocumentEvent e) {
                updateDate( e);
            }

            public void removeUpdate( DocumentEvent e) {
                updateDate( e);
            }

            public void changedUpdate( DocumentEvent e) {
                updateDate( e);
            }
            
            void updateDate( DocumentEvent e) {
                Date newDate = evaluateDate();
                Date oldDate = moOriginalValue;
                firePropertyChange( PROPERTY_DATE, oldDate, newDate );
            }
        });
	}
    
    /**
     * setTimeZone also changes DATETIMEFORMAT, which is static and therefore shared by every
     * DateInputField.
     */
    public DateInputField(TimeZone timeZone) {
        this();
        this.setTimeZone(timeZone);
    }

    /**
     * initDataField runs again after the user format is replaced, so a format equal to
     * DATETIMEFORMAT widens the field to 20 columns.
     */
    public DateInputField( DateFormat poFormat) {
		this();
        moUserDateFormat = poFormat;
		initDataField();
	}

	public DateInputField( Date d) {
		this();
		if( null != d) {
			// Shown with the default-locale date instance, not with any format the field holds.
			setText( DateFormat.getDateInstance().format( d));
		}
	}

	/**
	 * The date text uses the default-locale date instance even though poFormat is set just before.
	 */
	public DateInputField( Date d, DateFormat poFormat) {
		this();
        moUserDateFormat = poFormat;
		initDataField();
		if( null != d)
			setText( DateFormat.getDateInstance().format( d));
	}

	public DateInputField( boolean pbWithUI, boolean pbAllowEmpty) {
		this();
		// Flags from InputTextField, assigned after this() has finished building the field.
		mbWithUI = pbWithUI;
		mbAllowEmpty = pbAllowEmpty;
	}

	/**
	 * setzt nur Defaultformat, nicht GUI-Anzeige!
	 * @param dateFormat
	 * @see #setGUIFormat
	 */
	public void setDateFormat(DateFormat dateFormat) {
        // Changes parsing and display but not moGUIFormat; moUserDateFormat and DATEFORMAT then
        // refer to the same object.
        moUserDateFormat = dateFormat;
		DATEFORMAT = dateFormat;
	}

	/**
	 * The new formats use the default time zone until setTimeZone is called again. Replacing the
	 * static DATETIMEFORMAT affects all instances.
	 */
	public void setISODateFormat() {
		DateFormat dateFormatISO = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat dateTimeFormatISO = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        moUserDateFormat = dateFormatISO;
        DATEFORMAT = dateFormatISO;
		DATETIMEFORMAT = dateTimeFormatISO;
	}

	public void enableChooserButton( boolean enable) {
		moInfoButt.setEnabled( enable);
	}
    
	public void setGUIFormat( DateFormat poFormat) {
        moGUIFormat = poFormat;
	}

    /**
     * @return the timeZone
     */
    public TimeZone getTimeZone() {
        return this.timeZone;
    }

    /**
     * @param timeZone the timeZone to set
     */
    public void setTimeZone(TimeZone timeZone) {
        // Zone changes reach the chooser only through the button, and only before its dialog is
        // first created.
        this.timeZone = timeZone;
        moGUIFormat.setTimeZone(timeZone);
        DATEFORMAT.setTimeZone(timeZone);
        SHORTDATE.setTimeZone(timeZone);
        DATETIMEFORMAT.setTimeZone(timeZone);
        DATEFORMAT_WEEK.setTimeZone(timeZone);
        moInfoButt.setTimeZone(timeZone);
    }

    public DateFormat getGUIFormat() {
		return moGUIFormat;
	}

	/**
	 * Widens the field only when the user format equals the shared date-and-time format, which
	 * needs more room than a date alone.
	 */
	protected void initDataField() {
		if( DATETIMEFORMAT.equals( moUserDateFormat))
			mtfData.setColumns( 20);
	}

	/**
	 * Tries each format in turn and stops at the first success; the text is left as typed. Empty
	 * or unparsable text returns a copy of moOriginalValue, and returns null only if no value was
	 * ever set.
	 */
	public Date evaluateDate() {
		Date loDate = null;
		String ls_text = mtfData.getText();

		// Hilfsobjekt, weil nur mit Tagen und Monaten noch das Jahr angehängt werden muss
		SimpleDateFormat loDf = new SimpleDateFormat();
		// Strict parsing makes "32.13." fail here instead of rolling over into a later month.
		loDf.setLenient( false);

        // Eingabeart aus dem Benutzerformat vorbelegen
        setInputFormatDefault();
        
		// Empty text skips every parse step and falls through to the moOriginalValue fallback.
		if( ls_text.length() > 0) {
			// Das Datum wird nacheinander mit verschiedenen Formaten geparst.
			// Reihenfolge: Datum + Uhrzeit, kurzes Datum, Datum, dd.MM.,
			// ww/yy, ddMMyy, wwyy, '+' (heute)
			try {
				loDate = DATETIMEFORMAT.parse( ls_text);
				miLastUserInput = INPUT_EXACT;
			} catch( ParseException ex) {
			}

			if( null == loDate) {
				try {
					loDate = SHORTDATE.parse( ls_text);
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
					log.debug( ex.getLocalizedMessage(), ex);
				}
            }
            
			if( null == loDate) {
				try {
					loDate = DATEFORMAT.parse( ls_text);
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
            }
			
			if( null == loDate) {
				// "24.12." parses to that day in 1970, the default year when none is given. The
				// lines below replace the year with the current year in the field's zone, so the
				// date still reads 24 December.
				loDf.applyPattern( "dd.MM.");
				loDf.setTimeZone( timeZone);
				try {
					loDate = loDf.parse( ls_text);
					// Parsing uses the field's time zone, so the calendar below reads the same
					// day that was typed.
					Calendar loCalendar = getCalendarInstance();
					loCalendar.setTime( loDate);
					loCalendar.set( Calendar.YEAR
							, getCalendarInstance().get( Calendar.YEAR));
					loDate = loCalendar.getTime();
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
				// Resets the zone so the later patterns parse in the default zone again.
				loDf.setTimeZone( TimeZone.getDefault());
			}

			if( null == loDate) {
				// Week of year plus a two-digit year; the day inside that week comes from
				// Calendar's week resolution for the default locale.
				loDf.applyPattern( "ww/yy");
				try {
					loDate = loDf.parse( ls_text);
					miLastUserInput = INPUT_WEEK;
				} catch( ParseException ex) {
				}
			}

			if( null == loDate) {
				// Six digits such as "241223" give day 24, month 12, and year 23 expanded by
				// SimpleDateFormat's two-digit-year window.
				loDf.applyPattern( "ddMMyy");
				try {
					loDate = loDf.parse( ls_text);
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
			}

            if (null == loDate) {
                loDf.applyPattern( "wwyy");
                try {
                    loDate = loDf.parse( ls_text);
                    miLastUserInput = INPUT_WEEK;
                } catch( ParseException ex) {
                }
            }
            
            // Only the exact text "+" matches. The result is the current instant, time of day
            // included, not midnight.
            if (null == loDate  &&  "+".equals(ls_text)) {
                loDate = getCalendarInstance().getTime();
                miLastUserInput = INPUT_DAY;
            }
		}

		if( null == loDate  &&  moOriginalValue != null) {
			// A copy is returned, so callers cannot change the stored value through the result.
			return new Date( moOriginalValue.getTime());
		}
		return loDate;
	}

	/**
	 * overridden Method
	 * 
	 * @return Date (null if nothing is specified)
	 */
	public Object getValue() {
		Date loDate = null;
		String ls_text = mtfData.getText();

		// Hilfsobjekt, weil nur mit Tagen und Monaten noch das Jahr angehängt
		// werden muss
		SimpleDateFormat loDf = new SimpleDateFormat();
		loDf.setLenient( false);

        // Eingabeart aus dem Benutzerformat vorbelegen
        setInputFormatDefault();

		if( null != moOriginalValue && !textChanged()) {
			return moOriginalValue;
		}

		if( ls_text.length() > 0) {
			// Das Datum wird nacheinander mit verschiedenen Formaten geparst
			// und im Feld neu formatiert angezeigt.
			// Reihenfolge: Datum + Uhrzeit, kurzes Datum, Datum, dd.MM.,
			// ww/yy, ddMMyy, wwyy, '+' (heute)
			try {
				loDate = DATETIMEFORMAT.parse( ls_text);
				mtfData.setText( DATETIMEFORMAT.format( loDate));
				miLastUserInput = INPUT_EXACT;
			} catch( ParseException ex) {
			}

			if( null == loDate) {
				try {
					loDate = SHORTDATE.parse( ls_text);
					// Input in the short format is shown in the longer DATEFORMAT.
					mtfData.setText( DATEFORMAT.format( loDate));
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
					log.debug( ex.getLocalizedMessage(), ex);
                }
                
            }
            
			if( null == loDate) {
				try {
					loDate = DATEFORMAT.parse( ls_text);
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
            }

			if( null == loDate) {
				loDf.applyPattern( "dd.MM.");
				loDf.setTimeZone( timeZone);
				try {
					loDate = loDf.parse( ls_text);
					Calendar loCalendar = getCalendarInstance();
					loCalendar.setTime( loDate);
					loCalendar.set( Calendar.YEAR
							, getCalendarInstance().get( Calendar.YEAR));
					loDate = loCalendar.getTime();
					mtfData.setText( DATEFORMAT.format( loCalendar.getTime()));
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
				loDf.setTimeZone( TimeZone.getDefault());
			}

			if( null == loDate) {
				loDf.applyPattern( "ww/yy");
				try {
					loDate = loDf.parse( ls_text);
					// The week/year result is shown through DATEFORMAT_WEEK, without zero padding.
					mtfData.setText( DATEFORMAT_WEEK.format( loDate));
					miLastUserInput = INPUT_WEEK;
				} catch( ParseException ex) {
				}
			}

			if( null == loDate) {
				loDf.applyPattern( "ddMMyy");
				try {
					loDate = loDf.parse( ls_text);
					mtfData.setText( DATEFORMAT.format( loDate));
					miLastUserInput = INPUT_DAY;
				} catch( ParseException ex) {
				}
			}

			if( null == loDate) {
                loDf.applyPattern( "wwyy");
                try {
                    loDate = loDf.parse( ls_text);
                    mtfData.setText( DATEFORMAT_WEEK.format( loDate));
                    miLastUserInput = INPUT_WEEK;
                } catch( ParseException ex) {
                }
			}

            if (null == loDate  &&  "+".equals(ls_text)) {
                loDate = getCalendarInstance().getTime();
                mtfData.setText( DATEFORMAT.format(loDate));
                miLastUserInput = INPUT_DAY;
            }
		}

		if( null == loDate  &&  moOriginalValue != null) {
			// Unlike evaluateDate, the old text is restored but null is returned. getDate then
			// yields null and the focus listener fires nothing.
			mtfData.setText( DATEFORMAT.format( moOriginalValue));
		}
		
		return loDate;
	}

    /**
     * A new calendar on each call, so the YEAR lookup in the "dd.MM." step reads the current year.
     */
    private Calendar getCalendarInstance() {
        return Calendar.getInstance(timeZone);
    }
    
	public Date getDate() {
		Object lo = null;

		// Goes through getValue, so asking for the date can rewrite the visible text.
		lo = getValue();

		if( null != lo)
			return (Date) lo;
		else
			return null;
	}

	// zeigt einen Hinweis auf falsche Eingaben an
	public void showError() {
        // Modal warning with localized title and message; it blocks until dismissed.
        JOptionPane.showMessageDialog(
            this,
            res.getString("global.err_input.label"),
            res.getString("global.err_inputformat.label"),
            JOptionPane.WARNING_MESSAGE);
	}

	// Methode zum Setzen des Datumswerts, angezeigt je nach Datumsformat
	public void setValue( Object poValue) {
		// null or any non-Date clears the text and moOriginalValue; moLastDateValue keeps its old
		// value.
		if( !( poValue instanceof Date)) {
			setText( "");
			mbInputChanged = false;
			moOriginalValue = null;
		} else {
			// Stored before the text is set, so document events raised by setText compare against
			// the new value. The object is kept as given.
			moOriginalValue = (Date) poValue;
			mbInputChanged = false;

			moLastDateValue = moOriginalValue;
            
			// The user format wins; DATEFORMAT is used only when no user format is set.
			if( null != moUserDateFormat) {
				mtfData.setText( moUserDateFormat.format(( Date) poValue));
			} else {
				mtfData.setText( DATEFORMAT.format(( Date) poValue));
			}
		}
	}

	
	/**
     * Sets the default values for input analyzers
     */
    private void setInputFormatDefault()
    {
        // Presets INPUT_DAY, INPUT_WEEK or INPUT_EXACT depending on which shared format the user
        // format equals.
        miLastUserInput = INPUT_DAY;
        if (DATEFORMAT_WEEK.equals(moUserDateFormat))
        {
            miLastUserInput = INPUT_WEEK;
        }
        else if (DATETIMEFORMAT.equals(moUserDateFormat))
        {
            miLastUserInput = INPUT_EXACT;
		}
    }
    
	public void processInput(IChooserDialog dialog)
	{
		if( dialog.isInputValid())
		{
			// Only DateChooser dialogs are expected here; any other dialog type fails on this
			// cast.
			DateChooser dateChooser = (DateChooser)dialog;
			Calendar date = dateChooser.getDate();
			// moOriginalValue changes before the text so the document listener sees the new value.
			// moLastDateValue is not updated, so the next focus loss fires with the previous date
			// as old value.
			moOriginalValue = date.getTime();
			setText( DATEFORMAT.format( date.getTime()));
			mtfData.requestFocus();
		}
	}
    
    public void setEnabled( boolean pbEnabled) {
        super.setEnabled( pbEnabled);
        // Enables or disables the arrow button together with the text field.
        moInfoButt.setEnabled( pbEnabled);
    }

    /**
     * make invisible or make visible.
     * 
     * @param pbVisible true or false
     */
    public void setButtonVisible( boolean pbVisible) {
        moInfoButt.setVisible( pbVisible);
	}
    
	public void setColumns( int piCols) {
		mtfData.setColumns( piCols);
	}

     //--------------------------------------------------------------------------------

    private class ChooserButton extends JButton {
        /**
         * Created on first click and reused afterwards, so it stays bound to the window found at
         * that time.
         */
        private DateChooser dc = null;
        private TimeZone timeZone;
        
        public ChooserButton() {
            super();
            timeZone = TimeZone.getDefault();
            init();
        }
        
        private void init() {
            this.setMinimumSize( new Dimension( 16, 18));
            this.setPreferredSize( new Dimension( 16, 18));
            // Not focusable, so a click leaves keyboard focus in the text field.
            this.setFocusable( false);
            
            this.addActionListener( new ActionListener() {
                public void actionPerformed( ActionEvent e)
                {
                    actionDateChooser();
                }
            });
        }
        
        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // Draws a downward triangle centred on the button: at 16 by 18 its points are (4,7),
            // (8,11) and (12,7).
            int h = this.getHeight();
            int w = this.getWidth();
            g.setColor(Color.black);
            g.fillPolygon(
                new int[]{w/2 - 4, w/2, w/2 + 4}, 
                new int[]{h/2 - 2, h/2 + 2, h/2 - 2}, 
                3);
        }
        
        public void actionDateChooser() {
            Container co = this;
            // The chooser is anchored at the button's lower right corner in screen coordinates.
            int x2 = moInfoButt.getLocationOnScreen().x + moInfoButt.getWidth();
            int y2 = moInfoButt.getLocationOnScreen().y + moInfoButt.getHeight();
    
            GregorianCalendar calendar = (GregorianCalendar)getCalendarInstance();
            try {
                if(getDate() != null) {
                    // Opens the calendar on the current entry, or on the present moment in the
                    // field's zone when nothing parses.
                    calendar.setTime(getDate());
                }
            }
            catch(Exception ex) {
                log.error(ex.getLocalizedMessage(),ex);
            }
    
            // nächstes umgebendes Fenster (Frame oder Dialog) suchen
            do co = co.getParent();
            while(	co != null
                 && !(co instanceof JFrame) && !(co instanceof JDialog));

            if (dc == null) {
                if(co instanceof JFrame) {
                    dc = new DateChooser( (JFrame)co, DateInputField.this);
                }
                else if(co instanceof JDialog) {
                    dc = new DateChooser( (JDialog)co, DateInputField.this);
                }
                if (dc != null) {
                    // The zone is applied only when the dialog is created; later setTimeZone calls
                    // do not reach an existing dialog.
                    dc.setTimeZone(this.timeZone);
                }
            }
            
            if (null != dc) {
                dc.dateInit( calendar, x2, y2);
                dc.showDateChooser();
                // Inside this inner class the call resolves to the button's own setEnabled, so
                // only the button is disabled while the chooser is open.
                setEnabled(false);
            }
        }

        /**
         * @param timeZone the timeZone to set
         */
        public void setTimeZone(TimeZone timeZone) {
            // Only stored here; it is read when the chooser dialog is created.
            this.timeZone = timeZone;
        }
        
        
    }
    
    /**
     * Output-only DateFormat: parse always throws UnsupportedOperationException, so this format
     * can format dates but never parse them.
     */
    public static class DateFormatWeek extends DateFormat {
        private static final long serialVersionUID = 1L;

        private TimeZone timeZone;
        
        public DateFormatWeek(TimeZone timeZone) {
            this.timeZone = timeZone;
        }
        
        
        @Override
        public StringBuffer format(Date poDate, StringBuffer toAppendTo, FieldPosition fieldPosition) {
            // Week numbers follow the default locale's week rules, in the stored zone.
            Calendar loCal = Calendar.getInstance(this.timeZone);
            loCal.setTime(poDate);
            int lnYear  = loCal.get(Calendar.YEAR);
            int lnWeek  = loCal.get(Calendar.WEEK_OF_YEAR);
            int lnMonth = loCal.get(Calendar.MONTH);
            
            // Kalenderwoche 1 im Dezember gehört zum Folgejahr
            if (lnWeek == 1 && lnMonth == 11) {
                lnYear++;
            }
            // Kalenderwoche 52/53 im Januar gehört zum Vorjahr
            else if (lnWeek > 26 && lnMonth == 0) {
                lnYear--;
            }
            // No padding: week 5 comes out as "5/" followed by the four-digit year.
            toAppendTo.append(Integer.toString(lnWeek)).append("/").append(Integer.toString(lnYear));
            return toAppendTo;
        }

        @Override
        public TimeZone getTimeZone() {
            return this.timeZone;
        }

        @Override
        public void setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
        }

        @Override
        public Date parse(String lstrDate, ParsePosition loPP) {
            throw new UnsupportedOperationException("Method 'parseObject' not implementes");
        }
        
    }
    
} // Ende der DateInputField-Klasse
