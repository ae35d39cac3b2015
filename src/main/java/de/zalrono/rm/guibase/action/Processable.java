/*
 * A unit of work run by TaskProcessor, which may throw any exception.
 */
package de.zalrono.rm.guibase.action;

public interface Processable {
	void process() throws Exception;
}
