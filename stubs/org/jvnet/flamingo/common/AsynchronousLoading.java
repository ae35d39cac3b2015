/*
 * Stand-in for the unserved org.jvnet.flamingo.common.AsynchronousLoading (old Flamingo line).
 * The served org.pushingpixels.flamingo.api.common.AsynchronousLoading takes the served listener
 * type and adds isLoading(), which the project's implementations do not have, so this keeps the
 * old form: listeners of the old type only.
 */
package org.jvnet.flamingo.common;

/**
 * Something that loads in the background and reports the end of loading to listeners.
 */
public interface AsynchronousLoading {

	void addAsynchronousLoadListener(AsynchronousLoadListener asynchronousLoadListener);

	void removeAsynchronousLoadListener(AsynchronousLoadListener asynchronousLoadListener);
}
