/*
 * Collects the entries below a remote FTP path depth-first, optionally keeping only those a filter
 * accepts. traverseTree seeds a stack with the listing of the root path, pops entries one at a
 * time, tests each one, and pushes the listing of every directory it pops; listFiles hands each
 * listing to the shared service.
 */
package de.zalrono.ftp;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * FTPFileTreeWalker.
 */
public class FTPFileTreeWalker {

    private FTPService service;

    /**
     *
     * @param service service
     */
    public FTPFileTreeWalker(FTPService service) {
        this.service = service;
    }

    /**
     * traverseTree.
     *
     * @param rootFile rootFile
     * @param filter filter
     * @return list
     * @throws FTPServiceException FTPServiceException
     */
    public List<FTPServiceFile> traverseTree(String rootFile, FTPFileFilter filter) throws FTPServiceException {
        List<FTPServiceFile> retVal = new LinkedList<FTPServiceFile>();
        Stack<FTPServiceFile> nodes = new Stack<FTPServiceFile>();
        FTPServiceFile[] roots = listFiles(rootFile);
        if (roots != null) {
            for (FTPServiceFile root : roots) {
                nodes.push(root);
            }
            while (nodes.isEmpty() == false) {
                // The last entry pushed is visited first, so siblings come out in reverse listing
                // order.
                FTPServiceFile currentNode = nodes.pop();
                // A null filter keeps every entry.
                if (filter != null) {
                    if (filter.accept(currentNode)) {
                        retVal.add(currentNode);
                    }
                }
                else {
                    retVal.add(currentNode);
                }
                if (currentNode.isDirectory()) {
                    FTPServiceFile[] right = listFiles(currentNode.getAbsolutePath());
                    if (right != null) {
                        for (FTPServiceFile ftpServiceFile : right) {
                            // Links each child to the directory it was listed from before pushing
                            // it.
                            ftpServiceFile.setParentFile(currentNode);
                            nodes.push(ftpServiceFile);
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     *
     * @param path path
     * @return ftpFiles
     * @throws FTPServiceException FTPServiceException
     */
    public FTPServiceFile[] listFiles(String path) throws FTPServiceException {
        return service.listFiles(path);
    }

}
