/*
 * Runs ConfDlgTreeSelectionWorker on a page whose initParameter always throws, and checks that the
 * page never reaches the show callback. The progress viewer counts a latch down in stopProgress.
 * The test takes that as the sign that the worker is done, and only then reads the list of shown
 * pages.
 */
package de.zalrono.rm.confdlg.ui.worker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.SetupTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A page selected in the tree has its parameters loaded in the background and is shown afterwards.
 */
@Timeout(120) // a failure may show a modal dialog, which would block the event thread
class ConfDlgTreeSelectionWorkerTest {

	@Test
	void pageWhoseParametersFailToLoadIsNotShown() throws Exception {
		SetupTestSupport.start();
		ConfDlgPageDescriptor page = new ConfDlgPageDescriptor() {
			@Override
			public void initParameter() throws ConfDlgPageDescriptorException {
				throw new ConfDlgPageDescriptorException("parameters of the page could not be loaded");
			}
		};
		page.setBeanName("test.unloadable");
		page.setParams(SetupTestSupport.params());
		// Synchronized because the callback may run on a thread other than the test's.
		final List<ConfDlgPageDescriptor> shown = Collections.synchronizedList(new ArrayList<ConfDlgPageDescriptor>());
		final CountDownLatch done = new CountDownLatch(1);
		IInfiniteProgressViewer progress = new IInfiniteProgressViewer() {
			public void startProgress() {
			}

			public void stopProgress() {
				done.countDown();
			}

			public boolean isProgressStarted() {
				// Progress counts as started until stopProgress has run once.
				return done.getCount() > 0;
			}
		};
		new ConfDlgTreeSelectionWorker(new TreePath(new ConfDlgTreeNode(page)), (descriptor, expand) -> shown.add(descriptor),
				progress, SpringContextWrapper.getConfDlgUIController(), false).execute();
		// A false return after sixty seconds means stopProgress was never called.
		assertTrue(done.await(60, TimeUnit.SECONDS), "the progress was not stopped");
		assertTrue(shown.isEmpty(), "the page was shown although its parameters were not loaded");
	}
}
