package de.zalrono.rm.confdlg.guiparam.param;

/**
 * class to contain parameters to create a range of numbers. Min- and max value and
 * stepsize are contained to create a range beginning with min in stepsize up to max.
 */
public class IntRange {

	private int min, max, step;

	public IntRange(int minimum, int maximum, int stepsize) {

		// Equal bounds are allowed. The step size is not checked.
		if (maximum < minimum) {
			throw new IllegalArgumentException("maximum must be bigger than minimum");
		}

		min = minimum;
		max = maximum;
		step = stepsize;
	}

	public String minStr() {

		return String.valueOf(min);
	}

	public String maxStr() {

		return String.valueOf(max);
	}

	public String stepStr() {

		return String.valueOf(step);
	}

	public int min() {

		return min;
	}

	public int max() {

		return max;
	}

	public int step() {

		return step;
	}
}
