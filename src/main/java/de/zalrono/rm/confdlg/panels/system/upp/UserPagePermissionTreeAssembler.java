package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgInstanceDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Assembler for user permission tree.
 *
 */

public class UserPagePermissionTreeAssembler
{
    private static final Log log = LogFactory.getLog(UserPagePermissionTreeAssembler.class);

    private static ConfDlgOptions options;
    private static boolean defineInstancePermissions;

    /**
     * Assemble a tree for user defined page visibility permissions.
     * @param rootDescriptor Root descriptor.
     * @param nodeContext Common context for user permission tree nodes.
     * @param parameterSet parameterSet The parameter set of the dialog.
     * @return the user permission root node for assembled tree
     * @throws Exception on errors
     */
    public static UserPagePermissionTreeNode assembleUserPermissionTree(
                     ConfDlgPageDescriptor rootDescriptor,
                     UserPagePermissionTreeNodeContext nodeContext,
                     ParameterSet parameterSet)
        throws Exception
    {
        // Options are read once and cached statically for the life of the class; later option
        // changes are not seen.
        if(options == null){
            options = SpringContextWrapper.getConfDlgOptions();
            defineInstancePermissions = options.isDefineInstancePermissions();
        }

        final UserPagePermissionTreeNode root =
            new UserPagePermissionTreeNode(rootDescriptor, nodeContext);

        final StringBuilder sb = new StringBuilder();

        // Every parameter is loaded before descriptors call initParameter, so each page's
        // visibility check sees its parameters.
        rootDescriptor.setParams(parameterSet);
        parameterSet.addAllParams();
        assembleTreeNode(rootDescriptor, root, nodeContext, sb);

        if (sb.length() > 0 && log.isDebugEnabled())
        {
            log.debug(sb.toString());
        }

        return root;
    }

    /**
     * Assemble a tree node.
     * @param rootDescriptor Root descriptor
     * @param root tree node based on root descriptor
     * @param nodeContext common node context
     * @param sb string buffer for debug infos
     * @throws Exception on errors
     */
    private static void assembleTreeNode(ConfDlgPageDescriptor rootDescriptor,
                                         UserPagePermissionTreeNode root,
                                         UserPagePermissionTreeNodeContext nodeContext,
                                         StringBuilder sb) throws Exception
    {
        final List<ConfDlgPageDescriptor> descriptorList = rootDescriptor.getPageList();

        // A LinkedHashSet drops duplicate descriptors while keeping the page list order.
        Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<>(descriptorList);
        ParameterSet params = rootDescriptor.getParams();

        // With instance permissions on, the prototype page for instances becomes the first child,
        // ahead of the regular pages.
        if(defineInstancePermissions){
            final ConfDlgInstanceDescriptor confDlgInstanceDescriptor =
                rootDescriptor.getInstanceDescriptor();

            if(confDlgInstanceDescriptor != null){
                final String protypeName =
                        confDlgInstanceDescriptor.getInstancePrototypeName();
                final ConfDlgPageDescriptor prototypeDescr =
                    SpringContextWrapper.getPageDescriptor(protypeName);

                // The shared prototype descriptor is re-parented to this node, so its parent is
                // the last instance node assembled.
                prototypeDescr.setParams(params);
                prototypeDescr.initParameter();
                prototypeDescr.setParentDescriptor(rootDescriptor);
                final UserPagePermissionTreeNode instanceNode =
                    new UserPagePermissionTreeNode(prototypeDescr, nodeContext);

                root.add(instanceNode);
                assembleTreeNode(prototypeDescr, instanceNode, nodeContext, sb);
            }
        }

        for (ConfDlgPageDescriptor descriptor : descriptors)
        {
            descriptor.setParams(params);
            descriptor.initParameter();
            descriptor.setParentDescriptor(rootDescriptor);

            // Hidden pages are left out together with their whole subtree.
            if(descriptor.isPageVisible()){
                final UserPagePermissionTreeNode node =
                    new UserPagePermissionTreeNode(descriptor, nodeContext);
                root.add(node);
                assembleTreeNode(descriptor, node, nodeContext, sb);
            }
        }
    }

}
