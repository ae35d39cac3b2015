/*
 * Holds localized display names, tooltips and a range for a parameter description, each as an
 * AttributeValue. The AttributeGetterSetter implementations let callers read or write one of the
 * three by passing a strategy object instead of branching on the attribute kind.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;

public class ParamDesc  {

    /**
     * set writes value under the given locale of the chosen attribute; get returns the attribute
     * object itself, so changes to it affect this ParamDesc.
     */
    public static interface AttributeGetterSetter {
        
        public AttributeValue get(ParamDesc pd);
		
		public void set(ParamDesc pd, String locale, String value);
		
	}
    
    public static class GetSetTooltips implements AttributeGetterSetter {

		@Override
		public AttributeValue get(ParamDesc pd) {
			return pd.tooltips;
		}

		@Override
		public void set(ParamDesc pd, String locale, String value) {
			pd.tooltips.setLocValue(value, locale);
		}
		
	}

	public static class GetSetDisplaynames implements AttributeGetterSetter {

		@Override
		public AttributeValue get(ParamDesc pd) {
			return pd.displayNames;
		}

		@Override
		public void set(ParamDesc pd, String locale, String value) {
			pd.displayNames.setLocValue(value, locale);
		}
		
	}
	
	public static class GetSetRange implements AttributeGetterSetter {

		@Override
		public AttributeValue get(ParamDesc pd) {
			// Goes through getRanges, so a range that has only a plain value gets its en_us entry.
			return pd.getRanges();
		}

		@Override
		public void set(ParamDesc pd, String locale, String value) {
			pd.range.setLocValue(value, locale);
		}
		
	}

	
	
    private AttributeValue displayNames=new AttributeValue();
    private AttributeValue tooltips=new AttributeValue();
    private AttributeValue range=new AttributeValue();
    
    
    public void setDisplayName(String name,String locale) {
        displayNames.setLocValue(name, locale);
    }
    
    public AttributeValue getDisplayNames() {
        return displayNames;
    }
    
    public void setTooltip(String name,String locale) {
        tooltips.setLocValue(name, locale);
    }
    
    public AttributeValue getTooltips() {
        return tooltips;
    }

    public void setRangeName(String name,String locale) {
        range.setLocValue(name, locale);
    }
    
    public AttributeValue getRanges() {
    	// Reading has a side effect: when there are no localised entries, the plain value is
    	// copied in under en_us, the same code as Parameter.DEFAULT_LANG.
    	if(range.getLocalisedValues()==null || range.getLocalisedValues().isEmpty()==true) {
            range.setLocValue(range.getValue(), "en_us");
        }
    	return range;
    }
    
    public void setRangeValue(String value){
        range.setValue(value);
    }
    
    public String getRangeValue(){
        return range.getValue();
    }
}
