/*
 * Binds one screen of one instance to its seven parameters, which are looked up once at
 * construction by a path built from the screen index; the position setters write changes back into
 * them. Selection and connector state live in plain fields, and changing them through setSelected
 * or setConnector calls every registered PropertyChangeListener with the old and new value. The
 * context menu is built on demand by a ContextMenuCreator, which must be set before
 * showContextMenu is called.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;

public class ScreenData
{
	/**
	 * Property names passed in the events fired by setSelected and setConnector.
	 */
	public static final String PROPERTY_SELECTED = "PROPERTY_SELECTED";
	public static final String PROPERTY_CONNECTOR = "PROPERTY_CONNECTOR";

	public static final String PROPERTY_POS_X = "PROPERTY_POS_X";
	public static final String PROPERTY_POS_Y = "PROPERTY_POS_Y";
	public static final String PROPERTY_RESOLUTION = "PROPERTY_RESOLUTION";
	public static final String PROPERTY_ROTATION = "PROPERTY_ROTATION";
	public static final String PROPERTY_FREQUENCY = "PROPERTY_FREQUENCY";


	private int screenIndex;
	private boolean selected;
	private int connector;
	/**
	 * Bounds stored as given by setConnector; nothing here checks that connector lies between
	 * them.
	 */
	private int connectorLow;
	private int connectorHigh;
	private CurrentConnector currentConnector;

	//Parameters
	private Parameter paramPosX;
	private Parameter paramPosY;
	private Parameter paramPosition;
	private Parameter paramResolution;
	private Parameter paramRotation;
	private Parameter paramFrequency;
	private Parameter paramConnector;

	private ContextMenuCreator contextMenuCreator = null;
	private ArrayList<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();

	public ScreenData(final ParameterSet params,
			final int instance,
			final int screenIndex)
	{
		this.screenIndex = screenIndex;
		this.selected = false;
		initData(params, instance, screenIndex);
		initComponent();
	}

	private void initData(final ParameterSet params,
			final int instance,
			final int screenIndex)
	{
		// the first screen has no ".screenN" part in its parameter path and starts selected
		String instancePath = "";
		if (screenIndex > 0)
		{
			this.selected = false;
			instancePath = ".screen" + screenIndex;
		}
		else
		{
			this.selected = true;
		}

		// Example: screen index 2 looks up "x.xserver%.screen2.pos_x", while index 0 looks up
		// "x.xserver%.pos_x"; the instance number is passed to getParameter separately.
		paramPosX = params.getParameter("x.xserver%" + instancePath + ".pos_x", instance);
		paramPosY = params.getParameter("x.xserver%" + instancePath + ".pos_y", instance);
		paramPosition = params.getParameter("x.xserver%" + instancePath + ".position", instance);
		paramResolution = params.getParameter("x.xserver%" + instancePath + ".resolution", instance);
		paramRotation = params.getParameter("x.xserver%" + instancePath + ".rotation", instance);
		paramFrequency = params.getParameter("x.xserver%" + instancePath + ".frequency", instance);
		paramConnector = params.getParameter("x.xserver%" + instancePath + ".connector", instance);
	}

	private void initComponent()
	{
	}

	public int getScreenIndex()
	{
		return screenIndex;
	}

	public Parameter getParamPosX()
	{
		return paramPosX;
	}

	public Parameter getParamPosY()
	{
		return paramPosY;
	}

	public void setPosX(final int posX)
	{
		// Stored as a decimal string, so -1280 becomes "-1280".
		this.paramPosX.setCurrentContent(String.valueOf(posX));
	}

	public void setPosY(final int posY)
	{
		this.paramPosY.setCurrentContent(String.valueOf(posY));
	}

	public void setPosition(final int position)
	{
		// The position is an index into the parameter's combo model, and the stored content is
		// that item's value, so index 1 writes the value of the second item; the casts require a
		// StringrangeParameter holding StringrangeItem elements.
		ComboBoxModel model = ((StringrangeParameter) paramPosition).getModel();
		paramPosition.setCurrentContent(((StringrangeItem) model.getElementAt(position)).getValue());
	}

	public Parameter getParamResolution()
	{
		return paramResolution;
	}

	public Parameter getParamRotation()
	{
		return paramRotation;
	}

	public Parameter getParamFrequency()
	{
		return paramFrequency;
	}

	public Parameter getParamConnector()
	{
		return paramConnector;
	}

	public void setContextMenuCreator(final ContextMenuCreator contextMenuCreator)
	{
		this.contextMenuCreator = contextMenuCreator;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(final boolean selected)
	{
		// The old value is taken before the assignment so the event carries both; listeners are
		// notified even when the value did not change.
		Boolean b = this.selected;
		this.selected = selected;
		notifyListeners(PROPERTY_SELECTED, b, selected);
	}

	public int getConnectorLow()
	{
		return connectorLow;
	}

	public int getConnectorHigh()
	{
		return connectorHigh;
	}

	public int getConnector()
	{
		return connector;
	}

	public void setConnector(final int connector, final int connectorLow, final int connectorHigh)
	{
		// Low and high are updated before notifying, so a listener reading getConnectorLow or
		// getConnectorHigh already sees the new bounds.
		this.connectorLow = connectorLow;
		this.connectorHigh = connectorHigh;
		Integer integer = this.connector;
		this.connector = connector;
		notifyListeners(PROPERTY_CONNECTOR, integer, connector);
	}

	public CurrentConnector getCurrentConnector()
	{
		return currentConnector;
	}

	public void setCurrentConnector(final CurrentConnector currentConnector)
	{
		this.currentConnector = currentConnector;
	}

	private void notifyListeners(final String property,
			final Object oldValue,
			final Object newValue)
	{
		for (PropertyChangeListener listener : listeners)
		{
			// Each listener gets its own event object, in the order the listeners were added.
			listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}

	public void addChangeListener(final PropertyChangeListener newListener)
	{
		listeners.add(newListener);
	}

	public void showContextMenu(final Object invoker, final int x, final int y)
	{
		// A new menu is created on every call and shown relative to the invoker, which must be a
		// Component.
		contextMenuCreator.createContextMenu().show(((Component) invoker), x, y);
	}


	@Override
	public String toString()
	{
		// Shows the 1-based screen number: index 0 gives "1".
		return String.valueOf(screenIndex + 1);
	}
}
