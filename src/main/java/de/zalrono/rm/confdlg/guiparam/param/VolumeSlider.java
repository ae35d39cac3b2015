/*
 * Ties a parameter to a 0 to 100 slider and a formatted text field, and keeps all three in step.
 * wrapParam must run first: it sets the parameter, reads its float value into curVal clamped to
 * 0..100, and hands on to the superclass. initComponents then labels the slider ends and sets
 * slider and field from curVal. Moving the slider writes its value to the parameter and echoes it
 * into the field. Enter or leaving the field runs changeValues, which writes the parameter and
 * moves the slider.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VolumeSlider extends SliderParamWrapper
{
   private static final int RANGE = 100;
   private static final int MIN = 0;
   private static final int MAX = 100;
   private static final int TICK_RATE = 10;
   private static DecimalFormat form = new DecimalFormat("#0");
   /**
    * English symbols keep the stored text independent of the default locale; with no fraction
    * digits in the pattern, 42.7 is stored as "43".
    */
   private static DecimalFormat storeFormat = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.ENGLISH));
   private static DecimalFormat shortForm = new DecimalFormat("#0");

   
   @Override
   protected void initComponents()
   {
      super.initComponents();     
      getTextField().setValue(convertSliderValue());
      
      Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
      labels.put(MIN, new JLabel(form.format(0.0)));
      labels.put(MIN, new JLabel(shortForm.format(0L)));
      labels.put(MAX, new JLabel(Integer.toString(MAX)));
           
      getSlider().setMaximum(MAX);
      getSlider().setMinimum(MIN);
           
      getSlider().setLabelTable(labels);
      getSlider().setPaintLabels(true);
      getSlider().setMajorTickSpacing(TICK_RATE);
           
      // Set an initial value on component:  
      getSlider().setValue(convertTextFieldValue(curVal));
      getTextField().setValue(curVal);     
   }
   
   @Override
   protected void handleStateChange(ChangeEvent e)
   {
      // The parameter always gets the locale-independent whole-number text, e.g. slider at 37
      // stores "37", while the field shows the same value in its own format.
      getParam ().setCurrentContent(storeFormat.format(convertSliderValue()));
      getTextField().setValue(convertSliderValue());
   }
   
   @Override   
   protected void handleFocusLost(FocusEvent e)
   {
      changeValues();
   }
   
   @Override
   protected void handleActionEventEnter(ActionEvent e)
   {
      changeValues();      
   }
   
   public boolean validRange(float value)
   {
      // Both ends are inclusive, and any comparison with NaN is false, so NaN from changeValues
      // fails here.
      return value >= 0 && value <= RANGE;
   }

   
   public float convertSliderValue()
   {
      return super.getSliderValue();
   }
   
   public int convertTextFieldValue(float value)
   {
      // Dropping the fraction means a typed 42.9 puts the slider at 42, while storeFormat stores
      // "43".
      return (int) Math.floor(value);
   }

   @Override
   public void wrapParam(Parameter param)
   {
      setParam(param);
      // setParam runs first so the parameter is in place; clamping then maps e.g. 150 to 100 and
      // -5 to 0 before the superclass wraps it.
      curVal = param.getCurValueAsFloat();
      if(curVal < MIN)
         curVal = MIN;
      if(curVal > MAX)
         curVal = MAX;
      super.wrapParam(param);
   }
   
   public void changeValues()
   {
      // If the edit is invalid or fails to parse, value stays NaN, which is out of range, so the
      // parameter and slider keep their current values.
      float value = Float.NaN;
      try
      {
         // An invalid edit only selects the text for retyping; nothing is committed.
         if(!getTextField().isEditValid()) 
            getTextField().selectAll();
         else
         {
            getTextField().commitEdit();
            value =  ((Number) getTextField().getValue()).floatValue();
         }
      }
      catch (ParseException e)
      {
         e.printStackTrace();
      }

      if(validRange(value))
      {
         getParam().setCurrentContent(storeFormat.format(value));
         setSliderValue(convertTextFieldValue(value));
      }
   }
   
   public void addSliderChangeListener(ChangeListener listener)
   {
      getSlider().addChangeListener(listener);
   }
   
   @Override
   public JLabel getStringLabel()
   {
      return new JLabel("");
   }
   
   public float getValue()
   {
      return getSliderValue();
   }
   
   public void setValue(int val)
   {
      setSliderValue(val);
   }
}
