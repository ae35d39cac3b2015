/*
 * Extends Flamingo's AsynchronousLoadListener with a setter that hands the listener an
 * AsynchronousLoading object.
 */
package de.zalrono.rm.confdlg.core;

import org.jvnet.flamingo.common.AsynchronousLoadListener;
import org.jvnet.flamingo.common.AsynchronousLoading;

public interface ConfDlgAsynchronousLoadListener extends AsynchronousLoadListener {
	public void setAsynchronousLoading(AsynchronousLoading asynchronousLoading);
}
