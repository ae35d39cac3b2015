/*
 * Receives a callback for a failed or a passed validation.
 */
package de.zalrono.gui.validate;

public interface WantsValidationStatus {
	void validateFailed();
	void validatePassed();

}
