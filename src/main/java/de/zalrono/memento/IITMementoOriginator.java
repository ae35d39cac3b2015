package de.zalrono.memento;

/**
 * IITMementoOriginator erzeugt IITMemento-Objekte mit seinem aktuellen Status
 * und stellt einen gespeicherten Status wieder her.
 * <p>
 * Generischer Parameter:   T ist von Typ des IITMemento-Objects, das mit der
 *                            Implementierung von IITMementoOriginator erzeugt bzw. manipuliert
 *                            wird.
 *
 * @see     de.zalrono.memento.IITMemento
 */
public interface IITMementoOriginator<T extends IITMemento> {

/**
 * @return    saves the current state of the client object to a new Mementoobject.
 */
public T saveToMemento();

/**
 * Stellt den im Memento gespeicherten Status wieder her.
 */
public void restoreFromMemento(T mementoObject, boolean withLocks);
}
