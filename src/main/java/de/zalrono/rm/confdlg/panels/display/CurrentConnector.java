/*
 * Holds one connector's description (connector, manufacturer, name, native and current size,
 * position offset). The fields are filled generically by setInformation, which finds the field
 * whose name matches a ConnectorData constant by reflection. Afterwards only the connector string
 * and the native width and height can be read back.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.lang.reflect.Field;

public class CurrentConnector{
	private String connector;
	private String manufacturer;
	private String name;
	private int nativeWidth;
	private int nativeHeight;
	private int currentWidth;
	private int currentHeight;
	private int posOffsetX;
	private int posOffsetY;
	
	/**
	 * stores the connectorData id's
	 */
	public enum ConnectorData {
		Connector(0),Manufacturer(1),Name(2),NativeWidth(3),NativeHeight(4),CurrentWidth(5),CurrentHeight(6),PosOffsetX(7),PosOffsetY(8);
		private int id;

		ConnectorData(int id) {
			this.id = id;
		}

		/**
		 * Linear search over values(); an id outside 0..8 yields null, and setInformation calls
		 * data.toString(), so that result must be checked before it is passed on.
		 */
		public static ConnectorData createConnectorData(int id) {
			for (ConnectorData data : values()) {
				if (data.id == id) {
					return data;
				}
			}

			return null;
		}
	}
	
	/**
	 * sets the value into the field whose name matches the given data (case insensitive)
	 * @param data
	 * @param value
	 */
	public void setInformation(ConnectorData data, Object value) {
		Class<CurrentConnector> connectoInfoImpl = CurrentConnector.class;
		Field field = null;

		try {
			for (Field f : connectoInfoImpl.getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(data.toString())) {
					field = f;
					break;
				}
			}
			if (field != null) {
				final Class<?> fieldType = field.getType();

				// A primitive int field type never passes isInstance, so every int field goes
				// through parseInt: an Integer 1920 becomes "1920" and then 1920 again. A
				// non-numeric string ends in the caught NumberFormatException and leaves the field
				// unchanged.
				if (fieldType.isInstance(value)) {
					field.set(this, value);
				} else {
					field.set(this, Integer.parseInt(String.valueOf(value)));
				}
			} else {
				return;
			}
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		} catch (final NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	
	public String getConnector() {
		return connector;
	}

	public int getNativeWidth() {
		return nativeWidth;
	}

	public int getNativeHeight() {
		return nativeHeight;
	}
}
