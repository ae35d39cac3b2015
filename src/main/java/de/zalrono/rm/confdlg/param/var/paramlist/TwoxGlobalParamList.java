/*
 * Holds two ParamList classes, Params and Keyboard, that each add the same hidden key
 * twox.keyboard.layout%. Neither passes an instance type, and the outer class only contains them.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public class TwoxGlobalParamList {

    static public class Params extends ParamList {

        @Override
        protected void setParams() {
            add("twox.keyboard.layout%", ParamQualifier.NOT_VISIBLE);

        }
    }

    static public class Keyboard extends ParamList {
        @Override
        protected void setParams() {
            add("twox.keyboard.layout%", ParamQualifier.NOT_VISIBLE);
        }
    }


}
