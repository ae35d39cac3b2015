package de.zalrono.memento;

/**
 * Marker Interface h&auml;lt den gespeicherten State einer Klasse.
 * <br>
 * Nutzung: <code>
 * IITMemento mem = originator.saveToMemento();<br>
 * ... Ver&auml;nderungen am Originator vornehmen<br>
 * originator.restoreFromMemento(mem, ...);<br>
 * </code>
 *
 * @see     de.zalrono.memento.IITMementoOriginator
 */
public interface IITMemento{

}
