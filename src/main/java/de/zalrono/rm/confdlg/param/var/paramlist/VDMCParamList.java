/*
 * Describes the VDMC session settings as nine key lists. Title reuses the default title suffixes
 * with the sessions.vdm_client%. prefix and adds one hidden key in its constructor. The other
 * eight extend the abstract base, which passes InstanceType.VDMC, and add options.* keys in
 * setParams. Most of those keys sit under options.rrdp, while Settings and Proxy use plain options
 * keys.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public abstract class VDMCParamList extends ParamList {

    public VDMCParamList() {
        super(InstanceType.VDMC);
    }


    static public class Title extends TitleDefaultParamList {

        public Title() {
            super(InstanceType.VDMC, "sessions.vdm_client%.");
            // This key is added in the constructor, after super has stored the prefix, not in
            // setParams. It lies outside the vdm_client prefix, has no % marker and carries
            // NOT_VISIBLE.
            add("vmware.view.use_igel_setup", ParamQualifier.NOT_VISIBLE);
        }
    }


    static public class Multimedia extends VDMCParamList {
        protected void setParams() {

            // Multimedia holds a single key, rrdp.mmr.
            add("sessions.vdm_client%.options.rrdp.mmr");

        }
    }

    static public class Settings extends VDMCParamList {
        protected void setParams() {

            // Settings lists seventeen plain options keys. Their spellings mix hyphens,
            // underscores and run-together words, so new keys must be copied exactly.
            add("sessions.vdm_client%.options.serverurl");
            add("sessions.vdm_client%.options.passthrough");
            add("sessions.vdm_client%.options.protocol");

            add("sessions.vdm_client%.options.username");
            add("sessions.vdm_client%.options.crypt_password");
            add("sessions.vdm_client%.options.sessiontype");
            add("sessions.vdm_client%.options.domainname");
            add("sessions.vdm_client%.options.desktopname");
            add("sessions.vdm_client%.options.desktopprotocol");
            add("sessions.vdm_client%.options.autoconnect");
            add("sessions.vdm_client%.options.loginascurrentuser");
            add("sessions.vdm_client%.options.usessl");


            add("sessions.vdm_client%.options.kiosk-mode");
            add("sessions.vdm_client%.options.hideclientafterlaunchsession");
            add("sessions.vdm_client%.options.appname");
            add("sessions.vdm_client%.options.singleautoconnect");
            add("sessions.vdm_client%.options.novmwareaddins");


        }
    }

    static public class Window extends VDMCParamList {
        @Override
        protected void setParams() {

            // Resolution, colour depth and monitor come from options.rrdp, but desktoplayout sits
            // directly under options.
            add("sessions.vdm_client%.options.rrdp.resolution");
            add("sessions.vdm_client%.options.rrdp.color-depth");
            add("sessions.vdm_client%.options.rrdp.xineramamonitor");
            add("sessions.vdm_client%.options.desktoplayout");

        }
    }


    static public class Keyboard extends VDMCParamList {
        @Override
        protected void setParams() {

            add("sessions.vdm_client%.options.rrdp.keyboard");
            add("sessions.vdm_client%.options.rrdp.pc-keyboard");
            add("sessions.vdm_client%.options.rrdp.disable-motion-events");

        }
    }

    static public class Mapping extends VDMCParamList {
        @Override
        protected void setParams() {

            // Most redirected resources come as a value key plus an enable- key (clientprinter,
            // clientcomm, clientdrive). Sound pairs enable-sound with sound-mapping, and the
            // clipboard has only its enable key.
            add("sessions.vdm_client%.options.rrdp.enable-sound");
            add("sessions.vdm_client%.options.rrdp.sound-mapping");
            add("sessions.vdm_client%.options.rrdp.clientprinter");


            add("sessions.vdm_client%.options.rrdp.enable-clientprinter");
            add("sessions.vdm_client%.options.rrdp.clientcomm");
            add("sessions.vdm_client%.options.rrdp.enable-clientcomm");


            add("sessions.vdm_client%.options.rrdp.clientdrive");
            add("sessions.vdm_client%.options.rrdp.enable-clientdrive");
            add("sessions.vdm_client%.options.rrdp.enable-clipboard");


            // usb.enable-view-usb is the only key under options.usb. The two connectusb keys sit
            // directly under options.
            add("sessions.vdm_client%.options.usb.enable-view-usb");
            add("sessions.vdm_client%.options.connectusboninsert");
            add("sessions.vdm_client%.options.connectusbonstartup");

        }
    }

    static public class Performance extends VDMCParamList {
        @Override
        protected void setParams() {

            // Six disable-* keys are followed by a single enable-font-smoothing key, all under
            // options.rrdp.
            add("sessions.vdm_client%.options.rrdp.disable-wallpaper");
            add("sessions.vdm_client%.options.rrdp.disable-window-drag");
            add("sessions.vdm_client%.options.rrdp.disable-menu-animation");
            add("sessions.vdm_client%.options.rrdp.disable-themes");
            add("sessions.vdm_client%.options.rrdp.disable-cursor-shadow");
            add("sessions.vdm_client%.options.rrdp.disable-cursor-set");
            add("sessions.vdm_client%.options.rrdp.enable-font-smoothing");

        }
    }

    static public class Options extends VDMCParamList {
        @Override
        protected void setParams() {

            // Options lists five rrdp keys: default directory, compression, protocol level, forced
            // TLS and NLA.
            add("sessions.vdm_client%.options.rrdp.default-dir");
            add("sessions.vdm_client%.options.rrdp.enable-compression");
            add("sessions.vdm_client%.options.rrdp.protocol-level");
            add("sessions.vdm_client%.options.rrdp.force-tls");
            add("sessions.vdm_client%.options.rrdp.enable-nla");

        }
    }


    static public class Proxy extends VDMCParamList {
        @Override
        protected void setParams() {

            // Each proxy kind has a host key and a matching _port key (http, ssl, socks). Socks
            // also has a version key, and conv_no_proxies_on and conv_proxy_type follow the pairs.
            add("sessions.vdm_client%.options.conv_proxy_http");
            add("sessions.vdm_client%.options.conv_proxy_http_port");
            add("sessions.vdm_client%.options.conv_proxy_ssl");
            add("sessions.vdm_client%.options.conv_proxy_ssl_port");
            add("sessions.vdm_client%.options.conv_proxy_socks");
            add("sessions.vdm_client%.options.conv_proxy_socks_port");
            add("sessions.vdm_client%.options.conv_proxy_socks_version");
            add("sessions.vdm_client%.options.conv_no_proxies_on");
            add("sessions.vdm_client%.options.conv_proxy_type");
        }
    }


}
