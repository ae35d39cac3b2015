package de.zalrono.file;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.List;

/**
 * Eine Klasse zum loeschen von (einem) File/s
 *
 */
public abstract class FileDeleter {

	/**
	 * This function gets the File Path from a list and deletes them
	 * (also deletes folders recursively)
	 * returns false if any File/Folder wasn't deleted... else true
	 */
	public static boolean deleteFiles( List<String> path2Delete ) {
		
		boolean retVal = true;
		for (String path : path2Delete) {
			File file = new File (path);
			
			if (file.exists()) {
				if (file.isDirectory()) {
					// The right-hand side runs first, so every path is still tried after an
					// earlier failure.
					retVal = FileDeleter.deleteDir(file) && retVal;		
				} else {
					retVal = file.delete() && retVal;					
				}
				
			}
		}
		
		return retVal;
	}
	
	
	/**
	 * A missing path counts as success.
	 */
	public static boolean deleteFile(String path) {
		List<String> pathList = new LinkedList<String>();
		pathList.add(path);
		return FileDeleter.deleteFiles(pathList);
	}
	
	//A recursive method to delete a directory inclusive its content
	private static boolean deleteDir(File dir) {
		boolean success = true;
	    if (dir.isDirectory() && !Files.isSymbolicLink(dir.toPath())) {
	        String[] children = dir.list();
	        for (int i=0; i<children.length; i++) {
	            // Short-circuit: after the first failure the remaining children are not tried.
	            success = success && FileDeleter.deleteDir(new File(dir, children[i]));
	        }
	    }
	    // The directory is now empty so delete it
	    return success && (dir.delete());
	}
	
	
	
}
