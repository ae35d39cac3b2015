/*
 * Lists the TWOX session settings in seven groups: connection, local resources, network,
 * experience, advanced, title and keyboard. Each group extends the abstract base, whose
 * constructor passes InstanceType.TWOX, and adds its keys in setParams. The first five groups use
 * key paths that mirror their names (connection., local_resources., network., experience.,
 * advanced.). Title adds keys directly under the session root, and Keyboard adds one hidden key
 * outside the sessions tree.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public abstract class TwoxSessionParamList extends ParamList {

    public TwoxSessionParamList() {
        super(InstanceType.TWOX);
    }

    static public class Connection extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // Two server keys, server1 and server2, are listed side by side, followed by mode,
            // port and the credential keys.
            add("sessions.twox%.connection.server1");
            add("sessions.twox%.connection.server2");
            add("sessions.twox%.connection.connection_mode");
            add("sessions.twox%.connection.port");
            add("sessions.twox%.connection.use_system_credentials");
            add("sessions.twox%.connection.user");
            add("sessions.twox%.connection.crypt_password");
            add("sessions.twox%.connection.domain");
        }
    }

    static public class Local_Resources extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // Seven local_resources keys are listed: audio, key combinations, colour depth and
            // four kinds of local device.
            add("sessions.twox%.local_resources.remote_audio");
            add("sessions.twox%.local_resources.windows_key_combinations");
            add("sessions.twox%.local_resources.display_color_depth");
            add("sessions.twox%.local_resources.connect_local_drives");
            add("sessions.twox%.local_resources.connect_local_printers");
            add("sessions.twox%.local_resources.connect_local_serial_ports");
            add("sessions.twox%.local_resources.connect_local_smartcards");
        }
    }

    static public class Network extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // use_proxy precedes the proxy type, host and port keys, and use_proxy_credentials
            // precedes the proxy user and proxy_crypt_password keys.
            add("sessions.twox%.network.use_proxy");
            add("sessions.twox%.network.proxy_type");
            add("sessions.twox%.network.proxy_host");
            add("sessions.twox%.network.proxy_port");
            add("sessions.twox%.network.use_proxy_credentials");
            add("sessions.twox%.network.proxy_user");
            add("sessions.twox%.network.proxy_crypt_password");
        }
    }


    static public class Experience extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // Nine experience.* keys are listed, from connection_speed through remotefx, none of
            // them qualified.
            add("sessions.twox%.experience.connection_speed");
            add("sessions.twox%.experience.desktop_background");
            add("sessions.twox%.experience.font_smoothing");
            add("sessions.twox%.experience.animation");
            add("sessions.twox%.experience.desktop_composition");
            add("sessions.twox%.experience.show_content_while_dragging");
            add("sessions.twox%.experience.themes");
            add("sessions.twox%.experience.bitmap_caching");
            add("sessions.twox%.experience.remotefx");
        }
    }

    static public class Advanced extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // These seven advanced.* keys cover shortcuts, URL and mail redirection, monitor use,
            // compression and the computer name override.
            add("sessions.twox%.advanced.create_shortcuts_configured_on_server");
            add("sessions.twox%.advanced.redirect_urls_to_client");
            add("sessions.twox%.advanced.redirect_mail_to_client");
            add("sessions.twox%.advanced.use_primary_monitor_only_for_publishing_applications");
            add("sessions.twox%.advanced.span_desktops_on_all_monitors");
            add("sessions.twox%.advanced.compression");
            add("sessions.twox%.advanced.override_computer_name");

        }
    }

    static public class Title extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // Written out rather than built with TitleDefaultParamList. It holds nineteen of the
            // twenty default suffixes, lacking startupsequence, plus name_localized, icon,
            // position, waittime2restart, waitfornetwork and type, for twenty-five keys in all.
            add("sessions.twox%.name");
            add("sessions.twox%.name_localized");
            add("sessions.twox%.icon");
            add("sessions.twox%.startmenu");
            add("sessions.twox%.applaunch");
            add("sessions.twox%.applaunch_system");
            add("sessions.twox%.startmenu_system");
            add("sessions.twox%.quick_start");
            add("sessions.twox%.pwprotected");
            add("sessions.twox%.desktop_path");
            add("sessions.twox%.menu_path");
            add("sessions.twox%.startmenu_path");
            add("sessions.twox%.desktop");
            add("sessions.twox%.pulldown");
            add("sessions.twox%.position");
            add("sessions.twox%.usehotkey");
            add("sessions.twox%.hotkey");
            add("sessions.twox%.hotkeymodifier");
            add("sessions.twox%.autostart");
            add("sessions.twox%.waittime2autostart");
            add("sessions.twox%.waittime2restart");
            add("sessions.twox%.scardautostart");
            add("sessions.twox%.waitfornetwork");
            add("sessions.twox%.restart");
            add("sessions.twox%.type");

        }
    }


    static public class Keyboard extends TwoxSessionParamList {

        @Override
        protected void setParams() {
            // This key has no sessions prefix and no % marker. TwoxGlobalParamList instead adds
            // twox.keyboard.layout%, with the same NOT_VISIBLE qualifier.
            add("twox.keyboard.layout", ParamQualifier.NOT_VISIBLE);
        }
    }


}
