package de.zalrono.rm.confdlg.guiparam.ui;

/**
 * The checkbox interface for controlling parameter activation.
 */
public interface IModifyableActivationControl
{
}
