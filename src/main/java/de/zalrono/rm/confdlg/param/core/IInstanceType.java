/*
 * Empty marker type for instance types, such as the InstanceType enum.
 */
package de.zalrono.rm.confdlg.param.core;

public interface IInstanceType {

}
