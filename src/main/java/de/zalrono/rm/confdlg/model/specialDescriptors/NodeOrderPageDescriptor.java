/*
 * Builds the child page list from the instance pages followed by the ordinary pages. It then sets
 * this descriptor as each child's parent and gives each child the same parameter set.
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.ArrayList;
import java.util.List;

public class NodeOrderPageDescriptor extends ConfDlgPageDescriptor {
    @Override
    public List<ConfDlgPageDescriptor> getCompletePageList() {
        List<ConfDlgPageDescriptor> retVal = new ArrayList<ConfDlgPageDescriptor>();
        try {
            retVal.addAll(getInstancePageList());
            retVal.addAll(getPageList());
        } catch (ConfDlgPageDescriptorException e) {
            // A descriptor error is passed to handleError, and the call ends with null rather than
            // a partial list.
            handleError(e);
            return null;
        }

        for (ConfDlgPageDescriptor descriptor : retVal) {
            descriptor.setParentDescriptor(this);
            descriptor.setParams(this.getParams());
        }

        return retVal;
    }
}
