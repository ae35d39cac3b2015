/*
 * Keeps one bit per PowerTerm session type so that a list can ask whether the item at an index is
 * enabled. enable sets a type's bit and clear removes them all.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgListItemEnabler;

import java.util.BitSet;

public class PTSessionType implements IConfDlgListItemEnabler {
	public static final int PT_SESSIONTYPE_TELNET = 0;

	public static final int PT_SESSIONTYPE_COM = 1;

	public static final int PT_SESSIONTYPE_TN3270 = 2;

	public static final int PT_SESSIONTYPE_TN5250 = 3;

	public static final int PT_SESSIONTYPE_NSVT = 4;

	private BitSet sessionTypes;

	public PTSessionType() {
		this.sessionTypes = new BitSet(5);
	}

	public void enable(int type) {
		this.sessionTypes.set(type);
	}

	public void clear() {
		this.sessionTypes.clear();
	}

	public BitSet getSessionTypes() {
		return this.sessionTypes;
	}

	@Override
	public boolean isEnabled(int index) {
		boolean retVal;
		// A negative index yields false instead of reaching BitSet.get, which throws for negative
		// indices.
		if (index >= 0 && index <= this.sessionTypes.size()) {
			retVal = this.sessionTypes.get(index);
		} else {
			retVal = false;
		}
		return retVal;
	}
}
