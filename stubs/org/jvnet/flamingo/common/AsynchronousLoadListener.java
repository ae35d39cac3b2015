/*
 * Stand-in for the unserved org.jvnet.flamingo.common.AsynchronousLoadListener (old Flamingo line):
 * hands on to the served org.pushingpixels.flamingo.api.common.AsynchronousLoadListener
 * (completed(boolean)).
 */
package org.jvnet.flamingo.common;

/**
 * Listener told when an asynchronous load has finished.
 */
public interface AsynchronousLoadListener extends org.pushingpixels.flamingo.api.common.AsynchronousLoadListener {
}
