/*
 * Collects the parameter names of the RDP_MSRDP session type into groups, with one nested subclass
 * per group. Each subclass overrides setParams to fill its list through the inherited add. The
 * shared constructor fixes the instance type, so the subclasses only list names. Entries are added
 * in the order of the add calls.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public abstract class AbstractMSRDPSessionParamList extends ParamList {
	
	/**
	 * Every nested group goes through this no-argument constructor, so changing the instance type
	 * here changes it for all of them.
	 */
	public AbstractMSRDPSessionParamList () {
		super (InstanceType.RDP_MSRDP);
	}
	
	public static class Title extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.name");
			add ("sessions.msrdp%.desktop");
			add ("sessions.msrdp%.startmenu");
			add ("sessions.msrdp%.autostart");
			add ("sessions.msrdp%.applaunch_system");
			add ("sessions.msrdp%.startmenu_system");
			add ("sessions.msrdp%.quick_start");		
			add ("sessions.msrdp%.pwprotected");
			add ("sessions.msrdp%.desktop_path");
			add ("sessions.msrdp%.menu_path");
			add ("sessions.msrdp%.startmenu_path");
			add ("sessions.msrdp%.hotkey");
			add ("sessions.msrdp%.hotkeymodifier");
			add ("sessions.msrdp%.pulldown");
			add ("sessions.msrdp%.restart");
			add ("sessions.msrdp%.startupsequence");
			add ("sessions.msrdp%.waittime2autostart");
			add ("sessions.msrdp%.taskbarmenu");
			add ("sessions.msrdp%.usehotkey");
			// This is the only entry in this file added with a qualifier, NOT_VISIBLE, and the
			// only one outside the sessions.msrdp% prefix. Every other call uses the one-argument
			// add.
			add ("rdp.use_igel_setup", ParamQualifier.NOT_VISIBLE);
		} 
	}
	
	/**
	 * Logon, Window, Server, Performance and Options differ only in the names they add, and none
	 * of them uses a qualifier or a loop.
	 */
	public static class Logon extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.default-user");
			add ("sessions.msrdp%.option.default-domain");
			add ("sessions.msrdp%.option.restart");
		} 
	}
	
	public static class Window extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.resolution");
			add ("sessions.msrdp%.option.color-depth");
			add ("sessions.msrdp%.option.span");
			add ("sessions.msrdp%.option.use_multimon");
			add ("sessions.msrdp%.option.displayconnectionbar");
		}
	}
	
	public static class Server extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.address");
			add ("sessions.msrdp%.option.remoteapplicationmode");
			add ("sessions.msrdp%.option.server-port");
			add ("sessions.msrdp%.option.remoteapplicationprogram");
			add ("sessions.msrdp%.option.remoteapplicationname");
			add ("sessions.msrdp%.option.remoteapplicationcmdline");
		}
	}
	
	public static class Performance extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.networkautodetect");
			add ("sessions.msrdp%.option.disable-wallpaper");
			add ("sessions.msrdp%.option.disable-window-drag");
			add ("sessions.msrdp%.option.disable-menu-animation");
			add ("sessions.msrdp%.option.disable-themes");
			add ("sessions.msrdp%.option.disable-cursor-set");
			add ("sessions.msrdp%.option.disable-font-smoothing");
			add ("sessions.msrdp%.option.bitmapcachepersistenable");
			add ("sessions.msrdp%.option.disable-desktop-composition");
			add ("sessions.msrdp%.option.videoplaybackmode");
			add ("sessions.msrdp%.option.redirectdirectx");
			add ("sessions.msrdp%.option.enable-compression");
		}
	}
	
	/**
	 * Mapping is the only group here that builds part of its names in a loop rather than listing
	 * each one.
	 */
	public static class Mapping extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.enable-sound");
			add ("sessions.msrdp%.option.audiocapturemode");
			add ("sessions.msrdp%.option.grab-keyboard");
			add ("sessions.msrdp%.option.clientprinter");
			add ("sessions.msrdp%.option.clientcomm");
			add ("sessions.msrdp%.option.enable-clipboard");
			add ("sessions.msrdp%.option.redirectsmartcard");			
			add ("sessions.msrdp%.option.drives.drives_connect_later");
			add ("sessions.msrdp%.option.drives.all_drives");
			// Runs i from 0 to 23 and adds 24 names, from sessions.msrdp%.option.drives.drive0 to
			// sessions.msrdp%.option.drives.drive23. These follow the two general drive entries,
			// and changing the bound changes how many drive names exist.
			for (int i = 0; i < 24; i++) {
				add ("sessions.msrdp%.option.drives.drive" + i);
			}
		}
	}
	
	/**
	 * Gateway settings use two naming forms, ts-gateway.x and ts-gateway-x, and each must stay
	 * exactly as written because the string is the parameter name itself.
	 */
	public static class Options extends AbstractMSRDPSessionParamList {

		protected void setParams () {
			add ("sessions.msrdp%.option.default-command");
			add ("sessions.msrdp%.option.default-dir");
			add ("sessions.msrdp%.option.server-authentication-options");
			add ("sessions.msrdp%.option.ts-gateway-autodetect");
            add ("sessions.msrdp%.option.ts-gateway.use");
            add ("sessions.msrdp%.option.ts-gateway.server");
            add ("sessions.msrdp%.option.ts-gateway.login");
			add ("sessions.msrdp%.option.ts-gateway.bypass");
            add ("sessions.msrdp%.option.ts-gateway-do-not-use");
			add ("sessions.msrdp%.option.ts-gateway.promptcredentialonce");			
		}
	}
}
