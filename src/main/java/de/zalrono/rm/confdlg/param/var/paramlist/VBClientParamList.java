/*
 * Sorts the VBCLIENT session settings into title, connection, options and logon key lists. Title
 * takes the default title suffixes with the sessions.vbclient%. prefix. The other three extend the
 * abstract base, which passes InstanceType.VBCLIENT, and add parameters.* keys in setParams.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class VBClientParamList extends ParamList {

    protected VBClientParamList() {
        super(InstanceType.VBCLIENT);
    }


    public static class Title extends TitleDefaultParamList {

        public Title() {
            // This prefix turns the default suffix name into sessions.vbclient%.name.
            super(InstanceType.VBCLIENT, "sessions.vbclient%.");
        }
    }


    static public class Connection extends VBClientParamList {

        @Override
        protected void setParams() {

            add("sessions.vbclient%.parameters.server");
            add("sessions.vbclient%.parameters.domainlist");
            // The three commandline.* keys sit in the connection group next to server and
            // domainlist.
            add("sessions.vbclient%.parameters.commandline.activated");
            add("sessions.vbclient%.parameters.commandline.desktop");
            add("sessions.vbclient%.parameters.commandline.protocol");

        }
    }


    static public class Options extends VBClientParamList {

        @Override
        protected void setParams() {
            add("sessions.vbclient%.parameters.experience");
            add("sessions.vbclient%.parameters.fullscreen");
            add("sessions.vbclient%.parameters.title");
            add("sessions.vbclient%.parameters.logging");
            // Keys for both the spice and remoteviewer subtrees are kept in this one options list,
            // each ending in its own key name.
            add("sessions.vbclient%.parameters.spice.disableflashredirect");
            add("sessions.vbclient%.parameters.spice.customoptions");
            add("sessions.vbclient%.parameters.remoteviewer.customoptions");

        }
    }

    static public class Logon extends VBClientParamList {

        @Override
        protected void setParams() {

            // Logon holds only the user key and the password under its crypt_password name.
            add("sessions.vbclient%.parameters.user");
            add("sessions.vbclient%.parameters.crypt_password");

        }
    }


}
