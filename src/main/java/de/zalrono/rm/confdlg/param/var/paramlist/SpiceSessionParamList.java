/*
 * Defines the SPICE session settings as four key lists: server, window, channels and title. Every
 * nested class extends the abstract base, whose constructor passes InstanceType.SPICE to
 * ParamList, and supplies its keys by overriding setParams with add calls. No key in this file is
 * added with a qualifier, so every entry uses the plain add form.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class SpiceSessionParamList extends ParamList {

    public SpiceSessionParamList() {
        super(InstanceType.SPICE);
    }

    static public class Server extends SpiceSessionParamList {
        @Override
        protected void setParams() {
            // Host, port and secureport are three separate keys, followed by the password under
            // its crypt_password name.
            add("sessions.spice%.options.host");
            add("sessions.spice%.options.port");
            add("sessions.spice%.options.secureport");
            add("sessions.spice%.options.crypt_password");

        }
    }

    static public class Window extends SpiceSessionParamList {

        @Override
        protected void setParams() {
            add("sessions.spice%.options.fullscreen");
            add("sessions.spice%.options.canvas_type");
            // Each hotkey is stored as two keys, a char and a modifier, so adding another hotkey
            // needs both entries. There are three pairs here: release cursor, disconnect and
            // fullscreen.
            add("sessions.spice%.hotkey_release_cursor.char");
            add("sessions.spice%.hotkey_release_cursor.modifier");
            add("sessions.spice%.hotkey_disconnect.char");
            add("sessions.spice%.hotkey_disconnect.modifier");
            add("sessions.spice%.hotkey_fullscreen.char");
            add("sessions.spice%.hotkey_fullscreen.modifier");
        }
    }


    static public class Channels extends SpiceSessionParamList {

        @Override
        protected void setParams() {
            // Channels are listed twice. There are five enable_channels keys, then six
            // secure_channels keys, and main has a secure key but no enable key.
            add("sessions.spice%.options.enable_channels.display");
            add("sessions.spice%.options.enable_channels.inputs");
            add("sessions.spice%.options.enable_channels.cursor");
            add("sessions.spice%.options.enable_channels.playback");
            add("sessions.spice%.options.enable_channels.record");
            add("sessions.spice%.options.secure_channels.main");
            add("sessions.spice%.options.secure_channels.display");
            add("sessions.spice%.options.secure_channels.inputs");
            add("sessions.spice%.options.secure_channels.cursor");
            add("sessions.spice%.options.secure_channels.playback");
            add("sessions.spice%.options.secure_channels.record");


        }
    }


    static public class Title extends SpiceSessionParamList {

        @Override
        protected void setParams() {
            // Written out by hand instead of through TitleDefaultParamList, but it holds the same
            // twenty suffixes in a different order. A change to the default list therefore does
            // not reach this class.
            add("sessions.spice%.name");
            add("sessions.spice%.desktop");
            add("sessions.spice%.startmenu");
            add("sessions.spice%.autostart");
            add("sessions.spice%.startupsequence");
            add("sessions.spice%.waittime2autostart");
            add("sessions.spice%.restart");


            add("sessions.spice%.applaunch");
            add("sessions.spice%.applaunch_system");
            add("sessions.spice%.startmenu_system");

            add("sessions.spice%.quick_start");
            add("sessions.spice%.pwprotected");
            add("sessions.spice%.desktop_path");
            add("sessions.spice%.menu_path");
            add("sessions.spice%.startmenu_path");
            add("sessions.spice%.hotkey");
            add("sessions.spice%.hotkeymodifier");
            add("sessions.spice%.pulldown");
            add("sessions.spice%.scardautostart");
            add("sessions.spice%.usehotkey");

        }
    }

}
