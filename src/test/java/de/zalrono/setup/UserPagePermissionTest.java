package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.util.SaveMode;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The administrator grants the network area and its pages but Proxy on the page System > User
 * permissions and saves; a start with -usersetup then shows the user just these pages. Access taken
 * back and saved again stays taken back.
 */
class UserPagePermissionTest {

	@Test
	void permissionsOfTheAdministratorRestrictTheUserStart() throws Exception {
		Path folder = SetupTestSupport.copyOfDevice();
		SetupTestSupport.runApart(folder, UserPagePermissionTest.class.getName(), "admin");
		SetupTestSupport.runApart(folder, "-Dsetup.args=-usersetup", UserPagePermissionTest.class.getName(), "user");
	}

	@Test
	void permissionsRevokedLaterStayRevoked() throws Exception {
		Path folder = SetupTestSupport.copyOfDevice();
		SetupTestSupport.runApart(folder, UserPagePermissionTest.class.getName(), "admin");
		SetupTestSupport.runApart(folder, UserPagePermissionTest.class.getName(), "revoke");
		SetupTestSupport.runApart(folder, "-Dsetup.args=-usersetup", UserPagePermissionTest.class.getName(), "revoked");
	}

	/** One start of the program, run apart by the test. */
	public static void main(String[] args) {
		try {
			final SetupMain main = SetupTestSupport.start();
			final ConfDlgPageDescriptor network = SpringContextWrapper.getPageDescriptor("network");
			final boolean grant = args[0].equals("admin");
			if (grant || args[0].equals("revoke")) {
				SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("system.userpermissions"));
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						// as the page's tree does: tick the area (untick it to revoke), allow editing of its child nodes, untick Proxy
						network.setVisibleAllowed(grant);
						for (ConfDlgPageDescriptor page : network.getCompletePageList()) {
							page.setVisibleAllowed(grant);
							page.setEditAllowed(grant);
						}
						SpringContextWrapper.getPageDescriptor("network.proxy").setVisibleAllowed(false);
						SpringContextWrapper.getUserPagePermissionHandler().updatePermissionParameter();
						main.saveOrCloseChanges(main.getMainFrame().getWindow(), main.getMainFrame().getParams(),
								SaveMode.save, false);
					}
				});
			} else {
				for (ConfDlgPageDescriptor page : network.getCompletePageList()) {
					assertEquals(args[0].equals("user") && !page.getId().equals("network.proxy"), page.isPageVisibleAllowed(), page.getId());
				}
			}
			if (args[0].equals("user")) {
				assertFalse(SpringContextWrapper.getPageDescriptor("network.proxy").isPageVisible());
				assertFalse(SpringContextWrapper.getPageDescriptor("sessions").isPageVisible());
			}
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}
}
