package de.zalrono.rm.confdlg.guiparam.param;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

class StringrangeComboModel  extends DefaultComboBoxModel{
	
	public StringrangeComboModel(Vector<StringrangeItem> v){
		super(v);
	}

	// Selecting a item that has disabled selected should have no effect.
	// That's why we control the selecting here. 
	@Override 
    public void setSelectedItem(Object anObject){
	  // Objects other than StringrangeItem are always selectable.
	  if(anObject instanceof StringrangeItem) {
		  if(!((StringrangeItem)anObject).isEnabled()) {
			  return;
		  }
	  }
	  super.setSelectedItem(anObject);
	}
}
