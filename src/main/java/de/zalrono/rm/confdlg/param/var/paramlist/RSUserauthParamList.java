/*
 * Splits the RSUSERAUTH session settings into title, restart, server and options key lists. Title
 * and Restart reuse the twenty default title suffixes from TitleDefaultParamList, each with its
 * own prefix. Server and Options extend the abstract base, which passes InstanceType.RSUSERAUTH,
 * and add parameters.* keys in setParams.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class RSUserauthParamList extends ParamList {

    protected RSUserauthParamList() {
        super(InstanceType.RSUSERAUTH);
    }


    public static class Title extends TitleDefaultParamList {

        public Title() {
            // The prefix ends in a dot, so the default suffix name becomes
            // sessions.rsuserauth%.name.
            super(InstanceType.RSUSERAUTH, "sessions.rsuserauth%.");
        }
    }

    public static class Restart extends TitleDefaultParamList {

        public Restart() {
            // This uses the one-argument constructor, so no instance type is passed on to
            // ParamList. The prefix differs from Title's, so for example name becomes
            // sessions.rsuserauthrestart%.name.
            super("sessions.rsuserauthrestart%.");
        }
    }

    static public class Server extends RSUserauthParamList {
        protected void setParams() {

            add("sessions.rsuserauth%.parameters.url");
            add("sessions.rsuserauth%.parameters.crypt_password");
            add("sessions.rsuserauth%.parameters.cacert_path");


        }
    }


    static public class Options extends RSUserauthParamList {
        protected void setParams() {

            add("sessions.rsuserauth%.parameters.sessiontype");
            // The start_exec and stop_exec keys sit one level deeper, under parameters.custom.
            add("sessions.rsuserauth%.parameters.custom.start_exec");
            add("sessions.rsuserauth%.parameters.custom.stop_exec");
            add("sessions.rsuserauth%.parameters.message");

            add("sessions.rsuserauth%.parameters.tapping");
            add("sessions.rsuserauth%.parameters.debug");
            add("sessions.rsuserauth%.parameters.debug_level");
            add("sessions.rsuserauth%.parameters.ini");
            add("sessions.rsuserauth%.parameters.ini_path");

        }
    }


}
