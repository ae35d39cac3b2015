/*
 * Empty abstract base that marks descriptors as both disposable and serializable.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.core.Disposable;

import java.io.Serializable;

public abstract class AbstractConfDlgDescriptor implements Disposable, Serializable {

}
