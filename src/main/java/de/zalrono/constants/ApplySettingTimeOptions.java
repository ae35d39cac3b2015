/*
 * Maps two moments for applying a setting to integer ids and back.
 */
package de.zalrono.constants;

public enum ApplySettingTimeOptions {
	REBOOT(0), 
	NOW(1);
	
	private int id;

	ApplySettingTimeOptions(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
	
	public static ApplySettingTimeOptions parseId(int id){
		switch (id) {
		case 0:
			return REBOOT;
		case 1:
			return NOW;
		// Any unknown id, such as -1 or 2, falls back to REBOOT.
		default:
			return REBOOT;
		}
	}
}
