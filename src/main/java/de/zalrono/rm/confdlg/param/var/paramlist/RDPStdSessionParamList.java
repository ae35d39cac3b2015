/*
 * Splits the settings for the RDP_STD instance type into seven key lists: title, local resources,
 * server, application, logon, window and options. Each nested class fills its list by overriding
 * setParams with add calls. The abstract base constructor tags every list with
 * InstanceType.RDP_STD, so the groups differ only in the keys they add. Keys passed with
 * ParamQualifier.NOT_VISIBLE still join their group but carry that qualifier, unlike the plain add
 * calls.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

abstract public class RDPStdSessionParamList extends ParamList {


    /**
     * Every nested subclass reaches this constructor through its implicit no-argument super call,
     * so changing the type here retags all seven groups at once.
     */
    public RDPStdSessionParamList() {
        super(InstanceType.RDP_STD);
    }

    static public class Title extends RDPStdSessionParamList {
        /**
         * Written out by hand rather than built from TitleDefaultParamList. It omits
         * scardautostart, which Localresources adds as a hidden key, and adds taskbarmenu. That
         * gives twenty plain keys followed by eight hidden ones.
         */
        protected void setParams() {


            add("sessions.rdp%.name");
            add("sessions.rdp%.applaunch");
            add("sessions.rdp%.applaunch_system");
            add("sessions.rdp%.startmenu_system");
            add("sessions.rdp%.quick_start");
            add("sessions.rdp%.pwprotected");
            add("sessions.rdp%.desktop_path");
            add("sessions.rdp%.menu_path");
            add("sessions.rdp%.startmenu_path");
            add("sessions.rdp%.autostart");
            add("sessions.rdp%.desktop");
            add("sessions.rdp%.hotkey");
            add("sessions.rdp%.hotkeymodifier");
            add("sessions.rdp%.pulldown");
            add("sessions.rdp%.restart");
            add("sessions.rdp%.startupsequence");
            add("sessions.rdp%.waittime2autostart");


            add("sessions.rdp%.startmenu");
            add("sessions.rdp%.taskbarmenu");
            add("sessions.rdp%.usehotkey");

            // The eight rdesktop.* keys from here down go into the title list only with
            // NOT_VISIBLE. The other groups in this file add their rdesktop.* keys without a
            // qualifier.
            add("sessions.rdp%.rdesktop.systembeep", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.bpp", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.clientname", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.cpassword", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.keycode", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.license", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.motionevents", ParamQualifier.NOT_VISIBLE);
            add("sessions.rdp%.rdesktop.port", ParamQualifier.NOT_VISIBLE);

        }
    }

    static public class Localresources extends RDPStdSessionParamList {
        /**
         * Five localresources.* keys are added plainly, then one hidden key.
         */
        protected void setParams() {
            add("sessions.rdp%.localresources.redirectcomports");
            add("sessions.rdp%.localresources.redirectdrives");
            add("sessions.rdp%.localresources.redirectprinters");
            add("sessions.rdp%.localresources.audiomode");
            add("sessions.rdp%.localresources.enablescardredirection");
            // This is the only qualified key in this group, and it sits directly under the session
            // root rather than under localresources.
            add("sessions.rdp%.scardautostart", ParamQualifier.NOT_VISIBLE);
        }
    }

    static public class Server extends RDPStdSessionParamList {
        protected void setParams() {
            add("sessions.rdp%.rdesktop.server");
            add("sessions.rdp%.rdesktop.servertype");
        }
    }

    static public class Application extends RDPStdSessionParamList {
        protected void setParams() {
            add("sessions.rdp%.rdesktop.shell");
            add("sessions.rdp%.rdesktop.workingdir");

        }
    }

    static public class Logon extends RDPStdSessionParamList {
        protected void setParams() {
            add("sessions.rdp%.rdesktop.domain");
            add("sessions.rdp%.rdesktop.crypt_password");
            add("sessions.rdp%.rdesktop.user");
            add("sessions.rdp%.rdesktop.autologon");


        }
    }

    /**
     * Window mixes the hsize/vsize size pair with connection bar, keyboard, colour and fullscreen
     * keys, all under rdesktop.
     */
    static public class Window extends RDPStdSessionParamList {
        protected void setParams() {
            add("sessions.rdp%.rdesktop.hsize");
            add("sessions.rdp%.rdesktop.vsize");
            add("sessions.rdp%.rdesktop.connectionbar");
            add("sessions.rdp%.rdesktop.vmkeys");

            add("sessions.rdp%.rdesktop.colordepth");
            add("sessions.rdp%.rdesktop.fullscreen");
            add("sessions.rdp%.rdesktop.privcolmap");

        }
    }

    static public class Options extends RDPStdSessionParamList {
        /**
         * Options combines rdesktop.* cache, encryption and compression keys with four
         * performance.* keys and one key outside the sessions tree.
         */
        protected void setParams() {
            add("sessions.rdp%.rdesktop.backingstore");

            add("sessions.rdp%.rdesktop.bitmapcache");
            add("sessions.rdp%.rdesktop.encrypt");

            add("sessions.rdp%.rdesktop.bitmapcompression");
            add("sessions.rdp%.rdesktop.desktopcache");
            add("sessions.rdp%.rdesktop.datacompression");
            // This is the only key in the file without the sessions.rdp% prefix or any % marker,
            // so it must be spelled exactly as shown.
            add("rdp.rdesktop.reset_license");
            // These four performance.* keys are the only ones in the file under performance rather
            // than rdesktop or localresources.
            add("sessions.rdp%.performance.disablefullwindowdrag");
            add("sessions.rdp%.performance.disablemenuanims");
            add("sessions.rdp%.performance.disablethemes");
            add("sessions.rdp%.performance.disablewallpaper");
            add("sessions.rdp%.rdesktop.autoreconnectenabled");

        }
    }


}
