/*
 * Parameter subclass that passes path and value straight to Parameter.
 */
package de.zalrono.tcs.param;

public class FwuParameter extends Parameter {

    public FwuParameter(String path, String value) {
        super(path, value);
    }

}
