/*
 * Groups configuration keys into named lists, one nested static class per list, each extending
 * ParamList and filling itself in setParams through add, addLabel and addResLabel calls. Some keys
 * carry a ParamQualifier: NOT_VISIBLE, LABEL_NOT_VISIBLE or IGNORE_ON_VISIBILITYCHECK. The outer
 * class keeps no state, so the lists share nothing in memory; they overlap only through repeated
 * key strings. For example, ica.useversion13 is registered in Options, Logon and Codec, and
 * ica.wfclient.comport% is registered in Params and in Comports. Many keys contain a "%" segment,
 * and fixed-name keys sit beside those pattern keys in some lists.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

/**
 * Has no fields, constructors or methods of its own. Every nested class is static, so callers can
 * create ICAGlobalParamList.Window and the other lists without an outer instance.
 */
public class ICAGlobalParamList  {

    
    /**
     * Every entry here is registered with NOT_VISIBLE. Several of these keys also appear without a
     * qualifier in other lists: the two browser-address pattern keys appear in Serverlocation and
     * the comport pattern appears in Comports. Removing one here therefore does not remove it from
     * those lists.
     */
    public static class Params extends ParamList {
        /**
         * Declared protected, so by Java rules it can be called only from this package or from
         * ParamList subclasses. Each list below declares a method with this same signature.
         */
        protected void setParams() {
            //internal
            add("sessions.ica%.name", ParamQualifier.NOT_VISIBLE);
            add("ica.wfclient.httpbrowseraddress%", ParamQualifier.NOT_VISIBLE);
            add("ica.wfclient.tcpbrowseraddress%", ParamQualifier.NOT_VISIBLE);
            add("ica.wfclient.comport%", ParamQualifier.NOT_VISIBLE);
            add("ica.login.list.domain%", ParamQualifier.NOT_VISIBLE);
            add("ica.use_igel_setup", ParamQualifier.NOT_VISIBLE);
            
        }
    }



// ENGINE GLOBAL

    public static class Window extends ParamList {
        /**
         * Mixes plain keys with a single addLabel entry. The calls run in the order written, so
         * the label is registered after ica.wfclient.usexdgfullscreen and before
         * ica.pnlogin.xineramamonitor.
         */
        protected void setParams() {
            add("ica.wfclient.desiredcolor");
            add("ica.wfclient.approximatecolors");
            add("ica.wfclient.desiredhres");
            add("ica.wfclient.desiredvres");
            add("ica.wfclient.twiemulatesystray");
            add("ica.wfclient.fontsmoothingtype");
            add("ica.wfclient.xineramafullscreenprobemonitor");
            add("ica.wfclient.usexdgfullscreen");
            addLabel("display.dualmonitortitle");
            add("ica.pnlogin.xineramamonitor");
            add("ica.enable-toolbar");
        }
    }
    
    /**
     * Holds the browser-address keys in two forms. The "%" pattern keys come first, followed by
     * fixed primary, backup1 and backup2 keys for both the http and the tcp variant.
     * ica.clientversion is registered here only as NOT_VISIBLE.
     */
    public static class Serverlocation extends ParamList {
        protected void setParams() {
        	add("ica.wfclient.tcpbrowseraddress%");
            add("ica.wfclient.httpbrowseraddress%");

            add("ica.wfclient.browserprotocol");
            add("ica.clientversion", ParamQualifier.NOT_VISIBLE);

            add("ica.wfclient.httpbrowseraddressprimary");
            add("ica.wfclient.httpbrowseraddressbackup1");
            add("ica.wfclient.httpbrowseraddressbackup2");

            add("ica.wfclient.tcpbrowseraddressprimary");
            add("ica.wfclient.tcpbrowseraddressbackup1");
            add("ica.wfclient.tcpbrowseraddressbackup2");
            
            // The trio global.add, global.modify and global.rem is registered through addLabel in
            // three lists: here, in Comports and in Logon. Here it comes after all keys; in
            // Comports it comes before ica.wfclient.comport%.
            addLabel("global.add");
            addLabel("global.modify");
            addLabel("global.rem");
        }
    }

    /**
     * Combines keys from two prefixes, ica and sessions, and uses addResLabel rather than addLabel
     * for its labels. The resource label names, such as Alt_Tab, carry no dots, unlike the dotted
     * names passed to addLabel elsewhere.
     */
    public static class Keyboard extends ParamList {
        protected void setParams() {
            add("ica.generickeyboard");
            add("ica.wfclient.keyboardlayout");
            add("ica.wfclient.input_language");
            add("ica.wfclient.keyboardmappingfile");
            
             // The hotkey pattern keys for char and modifier are registered before the fixed
             // numbered keys below.
             add("ica.wfclient.hotkey%.char");
             add("ica.wfclient.hotkey%.modifier");
             
            // There are eight fixed hotkey keys, numbered 0 through 7. Supporting another numbered
            // slot would need one more add call in this run.
            add("ica.wfclient.hotkey0");
            add("ica.wfclient.hotkey1");
            add("ica.wfclient.hotkey2");
            add("ica.wfclient.hotkey3");
            add("ica.wfclient.hotkey4");
            add("ica.wfclient.hotkey5");
            add("ica.wfclient.hotkey6");
            add("ica.wfclient.hotkey7");
            
            add("ica.wfclient.redirect_ctrl_alt_del");
            
            // These two keys use the sessions prefix even though the rest of this list uses ica.
            add("sessions.wmcommands%.usehotkey");
            add("sessions.wmcommands%.name");
            

            addResLabel("Hotkey_Mapping");
            addResLabel("Alt_");
            addResLabel("Alt_F");
            addResLabel("Alt_Tab");
            addResLabel("Alt_Shift_Tab");
            addResLabel("Toggle_SpeedScreen");
            addResLabel("server_hotkey.label");
         }
    }
    
    /**
     * Registers one key, the client drive setting. The keys for each individual drive live in
     * DrivemappingInstance instead.
     */
    public static class Drivemapping extends ParamList {
        protected void setParams() {       
            add("ica.wfclient.clientdrive");
          }
    }
    
    /**
     * Holds the five "%" pattern keys for one drive: enabled, serverdrive, path, read and write.
     * Drivemapping carries the single non-pattern key.
     */
    public static class DrivemappingInstance extends ParamList {
        protected void setParams() {
            add("ica.wfclient.drive%.enabled");
            add("ica.wfclient.drive%.serverdrive");
            add("ica.wfclient.drive%.path");
            add("ica.wfclient.drive%.read");
            add("ica.wfclient.drive%.write");
         }
    }
    
    public static class Comports extends ParamList {
        protected void setParams() {
            add("ica.wfclient.clientcomm"); //com devices
            addResLabel("COM_Port_Devices");
            addLabel("global.add");
            addLabel("global.modify");
            addLabel("global.rem");
            // This pattern key is registered after the labels. It also appears as NOT_VISIBLE in
            // Params, but here it has no qualifier.
            add("ica.wfclient.comport%");
        }
    }
    
    /**
     * Registers four printer keys, none with a qualifier.
     */
    public static class Printer extends ParamList {
        protected void setParams() {
            add("ica.wfclient.enableprinterautocreation");
            add("ica.wfclient.defaultprinter");
            add("ica.wfclient.defaultprinterdriver");
            add("ica.wfclient.clientprinter");
        }
    }
    
    /**
     * Seventeen keys are ica.module.virtualdriver enable switches. The only other virtualdriver
     * key, pspdpm.dpm_drive, sits right after its own enable key.
     */
    public static class Devicesupport extends ParamList {
        protected void setParams() {
            add("ica.module.virtualdriver.dlock.enable");
            add("ica.module.virtualdriver.ctxclient.enable");
            add("ica.module.virtualdriver.dpicacnt.enable");
            add("ica.module.virtualdriver.diktamen.enable");
            add("ica.module.virtualdriver.olympuscom.enable");
            add("ica.module.virtualdriver.olycom.enable");
            add("ica.module.virtualdriver.speechmike.enable");
            add("ica.module.virtualdriver.speechmikeaudio.enable");
            add("ica.module.virtualdriver.speechmikemixer.enable");
            add("ica.module.virtualdriver.pspdpm.enable");
            add("ica.module.virtualdriver.pspdpm.dpm_drive");
            add("ica.module.virtualdriver.grummc.enable");
            add("ica.module.virtualdriver.nuance.enable");
            add("ica.module.virtualdriver.gruuacb.enable");
            add("ica.module.virtualdriver.sbext.enable");
            add("ica.module.virtualdriver.pspmix.enable");
            add("ica.module.virtualdriver.philipsspeech.enable");
            add("ica.module.virtualdriver.spvc.enable");
            // The only key in the file registered with IGNORE_ON_VISIBILITYCHECK. It is also the
            // only key in this list that uses the devices prefix instead of ica.
            add("devices.philipsspeech.dpm_drive", ParamQualifier.IGNORE_ON_VISIBILITYCHECK);
        }
    }
    
    /**
     * Holds the alternate-address switch, the proxy keys and the SSL proxy keys, followed by two
     * resource labels.
     */
    public static class Firewall extends ParamList {
        protected void setParams() {
            add("ica.wfclient.usealternateaddress");
            
            add("ica.wfclient.proxytype");
            add("ica.wfclient.proxyhost");
            add("ica.wfclient.proxyhost_port");
            // The only key in the file registered with LABEL_NOT_VISIBLE. The port key on the next
            // line is registered without a qualifier.
            add("ica.wfclient.icasocksproxyhost", ParamQualifier.LABEL_NOT_VISIBLE);
            add("ica.wfclient.icasocksproxyportnumber");

            add("ica.wfclient.sslproxyhost");
            add("ica.wfclient.sslproxyhost_port");
            
              addResLabel("SOCKS");
            addResLabel("Secure_Gateway_Relay_Mode");
        }
    }

    /**
     * Covers persistent cache, redraw, sound, reconnect and related keys. It ends with
     * ica.useversion13 as NOT_VISIBLE, the same key and qualifier used in Logon and Codec.
     */
    public static class Options extends ParamList {
        protected void setParams() {
            add("ica.wfclient.persistentcachepath");
            add("ica.wfclient.persistentcacheminbitmap");
            add("ica.wfclient.persistentcachesize");
            add("ica.wfclient.useserverredraw");
            add("ica.wfclient.disablesound");
            add("ica.wfclient.allowbackingstore");
            add("ica.wfclient.tw2stopwatchminimum");
            
            add("ica.wfclient.transportreconnectretries");
            add("ica.wfclient.transportreconnectenabled");
            add("ica.wfclient.transportreconnectdelay");
            add("ica.wfclient.deferredupdatemode");
            add("ica.wfclient.enablessonthruicafile");
            
            add("ica.wfclient.cgpaddress");
            add("ica.useversion13", ParamQualifier.NOT_VISIBLE);

        }
    }
    
    
    /**
     * Registers ten keys with no qualifiers: the multimedia and webcam enable switches, followed
     * by the webcam tuning keys.
     */
    public static class Multimedia extends ParamList {
        protected void setParams() {
            add("ica.module.virtualdriver.multimedia.enable");
            add("ica.wfclient.hdxwebcamenabled");
            add("ica.module.virtualdriver.hdxrtme.enable");
            add("ica.wfclient.crenabled");
            add("ica.wfclient.hdxwebcamframespersec");
            add("ica.wfclient.hdxwebcamquality");
            add("ica.wfclient.hdxwebcamwidth");
            add("ica.wfclient.hdxwebcamheight");
            add("ica.wfclient.hdxwebcamdelaytime");
            add("ica.wfclient.hdxwebcamdelaytype");
        }
    }
    
    /**
     * All keys use the ica prefix except the last one. That one, under browser_plugin, is
     * registered as NOT_VISIBLE.
     */
    public static class Flash extends ParamList {
        protected void setParams() {
            add("ica.module.virtualdriver.flashv2.enable");
            add("ica.wfclient.hdxflashuseflashremoting");
            add("ica.wfclient.hdxflashenableserversidecontentfetching");
            add("ica.wfclient.hdxflashserversidecontentcachtype");
            add("ica.wfclient.hdxflashuseserverhttpcookie");
            add("ica.wfclient.hdxflashenableclientsidecaching");
            add("ica.wfclient.hdxflashclientcachesize");
            add("browser_plugin.flashplayer.download_state", ParamQualifier.NOT_VISIBLE);

        }
    }
    
    /**
     * Registers the login keys and then the labels. The domain list label comes first, then the
     * add, modify and remove trio. The per-entry domain pattern key is not registered here; Params
     * holds it as NOT_VISIBLE.
     */
    public static class Logon extends ParamList {
        protected void setParams() {
            add("ica.wfclient.uselocaluserandpassword");
            add("ica.login.use_icalogin");
            add("ica.login.setclientname");
            add("ica.login.saveuserdomain");
            add("ica.login.usedomain");
            add("ica.login.persistent");
            add("ica.login.saveusertype");
            add("ica.login.enable_smartcard");
            add("ica.useversion13", ParamQualifier.NOT_VISIBLE);
            
           addLabel("pnlogin.domainlist");
            addLabel("global.add");
            addLabel("global.modify");
            addLabel("global.rem");

        }
    }
    
    /**
     * Registers seven keys with no qualifiers and no labels.
     */
    public static class PNLite extends ParamList {
        protected void setParams() {
            add("ica.wfclient.pnlitehost");
            add("ica.wfclient.pnliteportnumber");

            add("ica.wfclient.pnlitessl");

            add("ica.wfclient.pnlitedomain");
            add("ica.wfclient.pnlitepasswordsaved");
            add("ica.wfclient.pnliteusername");
            add("ica.wfclient.pnliteenable");
        }
    }
    
    /**
     * The class-rule block lists rule, class and name, then seventeen subclass keys. Those
     * subclass keys have the same suffixes, in the same order, as in FabulatechUSBRedirection. The
     * default rule is registered before the rule blocks.
     */
    public static class USBRedirection extends ParamList {
        protected void setParams() {
            add("ica.module.virtualdriver.genericusb.enable");
            add("ica.usbredirection.devicepolicy.default_rule");
            // class rules
            add("ica.usbredirection.devicepolicy.class_rule%.rule");
            add("ica.usbredirection.devicepolicy.class_rule%.class");
            add("ica.usbredirection.devicepolicy.class_rule%.name");
            add("ica.usbredirection.devicepolicy.class_rule%.01_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.02_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.03_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.05_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.06_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.07_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.08_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.09_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.0a_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.0b_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.0d_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.0e_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.0f_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.e0_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.ef_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.fe_subclass");
            add("ica.usbredirection.devicepolicy.class_rule%.ff_subclass");
            // product rules
            add("ica.usbredirection.devicepolicy.product_rule%.name");
            add("ica.usbredirection.devicepolicy.product_rule%.product");
            // The release key is the only hidden product-rule key. It has no counterpart under the
            // rdp prefix in FabulatechUSBRedirection.
            add("ica.usbredirection.devicepolicy.product_rule%.release", ParamQualifier.NOT_VISIBLE);
            add("ica.usbredirection.devicepolicy.product_rule%.rule");
            add("ica.usbredirection.devicepolicy.product_rule%.vendor");
            
            add("ica.usbredirection.generic");
            
            
        }
    }
    

    /**
     * Mirrors the class-rule keys of USBRedirection under the rdp prefix. The product-rule order
     * differs: rule, vendor, product, name, with no release key. The default rule and the one ica
     * enable key come last rather than first.
     */
    public static class FabulatechUSBRedirection extends ParamList {
        protected void setParams() {
            // class rules
            add("rdp.usbredirection.devicepolicy.class_rule%.rule");
            add("rdp.usbredirection.devicepolicy.class_rule%.class");
            add("rdp.usbredirection.devicepolicy.class_rule%.name");
            add("rdp.usbredirection.devicepolicy.class_rule%.01_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.02_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.03_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.05_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.06_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.07_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.08_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.09_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.0a_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.0b_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.0d_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.0e_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.0f_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.e0_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.ef_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.fe_subclass");
            add("rdp.usbredirection.devicepolicy.class_rule%.ff_subclass");
            // product rules
            add("rdp.usbredirection.devicepolicy.product_rule%.rule");
            add("rdp.usbredirection.devicepolicy.product_rule%.vendor");
            add("rdp.usbredirection.devicepolicy.product_rule%.product");
            add("rdp.usbredirection.devicepolicy.product_rule%.name");
            add("rdp.usbredirection.devicepolicy.default_rule");
            add("ica.module.virtualdriver.fabulatech.enable");
            
            
        }
    }


    /**
     * Registers five ica.hdx keys: one flash remoting switch and four security permission keys.
     */
    public static class Hdx extends ParamList {
        protected void setParams() {
            add("ica.hdx.use_flash_remoting");
            add("ica.hdx.file_security_permission");
            add("ica.hdx.microphone_and_webcam_security_permission");
            add("ica.hdx.pda_security_permission");
            add("ica.hdx.scanner_and_digital_camera_security_permission");
        }
    }

    /**
     * Registers the visible codec and decode keys interleaved with hidden ones. The two
     * userinterface display-name keys and the three version keys, ica.activeversion,
     * ica.defaultactiveversion and ica.useversion13, are all NOT_VISIBLE.
     */
    public static class Codec extends ParamList {
        protected void setParams() {
            add("ica.wfclient.codec");
            add("ica.wfclient.h264enabled");
            add("ica.hw-accelerated-h264-codec");
            add("userinterface.setup.displaynames.icagl.h264label", ParamQualifier.NOT_VISIBLE);
            add("ica.wfclient.texttrackingenabled");
            add("ica.wfclient.smallframesenabled");
            add("userinterface.setup.displaynames.icagl.jpeglabel", ParamQualifier.NOT_VISIBLE);
            add("ica.wfclient.directdecode");
            add("ica.wfclient.batchdecode");
            add("ica.activeversion", ParamQualifier.NOT_VISIBLE);
            add("ica.defaultactiveversion", ParamQualifier.NOT_VISIBLE);
            add("ica.useversion13", ParamQualifier.NOT_VISIBLE);
        }
   }
}
