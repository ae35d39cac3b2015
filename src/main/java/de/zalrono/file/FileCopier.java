/*
 * Copies single files, lists of files and whole folder trees with byte streams in 1024-byte
 * chunks. The list copy and both single-file copies with an explicit target name first check that
 * the target directory exists and the source is a regular file. They then handle an existing
 * target by write mode: NO_OVERWRITE returns false, BACKUP first copies the old target aside
 * through backupIfExisting, and every other int value overwrites. On an exception the open streams
 * are closed and the exception is rethrown to the caller.
 */
package de.zalrono.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

public class FileCopier {
//	writemode: OVERWRITE
	public static final int OVERWRITE = 1;
//	writemode: NO_OVERWRITE
	public static final int NO_OVERWRITE = 2;
//	writemode: BACKUP
	public static final int BACKUP = 3;
//	writemode: RENAME
    public static final int RENAME = 4;

	
	/**
	* File-Copy Functionality
	* 
	* You need to pass:
	* @filename: The path to the sourcefile including the filename that should copied
	* @targetpathname: The path that you want the file to be copied to
	* @writemode: 
	* 	=> FileCopier.OVERWRITE: Will overwrite every duplicate
	* 	=> FileCopier.NO_OVERWRITE: Will not copy when the file already exists in the specified directory
	* 	=> FileCopier.BACKUP: Will back up an existing file before overwriting it
	* 
	* @return: true if copied, false if the file exists and NO_OVERWRITE was given
	*  
	*/
	public static boolean copyFile(String filename, String targetpathname, int writemode) throws Exception
	{
		try
		{
			// Reusing copyFiles with a one-element list means the result is false only when the
			// target exists and the mode is NO_OVERWRITE.
			List<String> fileList = new LinkedList<String>();
			fileList.add(filename);
	
			return FileCopier.copyFiles(fileList, targetpathname, writemode);
		} 
		catch (Exception e)
		{
			throw e;
		}
	
	}
	
	
	/**
	* File-Copy Functionality
	* 
	* This function is called by FileCopier.copyFile and accepts a list of paths/filenames
	* 
	*/
	public static boolean copyFiles(List<String> filenames, String targetpathname, int writemode) throws Exception
	{
		InputStream in = null;
		OutputStream out = null;
		String currentFilename = null;
	
		try 
		{
			// The trailing separator lets target names be built by plain concatenation, e.g.
			// "/out" becomes "/out/".
			if (!targetpathname.endsWith(File.separator))
			{
				targetpathname += File.separator;			
			}
			if (!(new File(targetpathname)).isDirectory())
				throw new IllegalArgumentException("targetpath '" + targetpathname + "' is not a valid directory, or does not exist!");
			
			String targetFilename = null;
			for (String filename : filenames) 
			{
				currentFilename = filename;
				// Keeps the part after the last separator; with no separator lastIndexOf gives -1,
				// so the whole name is used, e.g. "/in/a.txt" and "a.txt" both map to
				// "/out/a.txt".
				targetFilename = targetpathname + 
						filename.substring(filename.lastIndexOf(File.separator)+1);
	
				File sourceFile = new File(filename);
				// Sources are checked one at a time, so an invalid entry stops the loop after the
				// earlier entries have already been copied.
				if (!sourceFile.isFile()) 
				{
					throw new IllegalArgumentException("'" + filename + "' is not a valid file!");
				}
	
				File targetFile = new File(targetFilename);
				if (targetFile.exists())
				{
					// BACKUP saves the old content and then falls through to the normal overwrite.
					if (writemode == BACKUP)
					{
					    // do a backup if existing
                        FileCopier.backupIfExisting(targetFile);
					}
					// Returning here leaves the later list entries uncopied, while the earlier
					// ones stay copied.
					if (writemode == NO_OVERWRITE)
						return false;
				}
				targetFile.createNewFile();
	
				in = new FileInputStream(sourceFile);
				// FileOutputStream truncates an existing target, so overwriting replaces the whole
				// old content.
				out = new FileOutputStream(targetFile);
		
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at the end of the stream; e.g. a 2500-byte file is written in
				// chunks of 1024, 1024 and 452.
				while ((len = in.read(buf)) > 0) 
				{
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
			return true;
		} catch (Exception e) 
		{
			// Streams that were already closed stay non-null; closing a closed file stream again
			// has no effect.
			if (in != null)
				in.close();
			if (out != null)
				out.close();
			e.getMessage().concat(" file: " + currentFilename);
			throw e;
		}
	}
	
	
	/**
	 * Same checks, write modes and streaming as copyFiles, but for one source whose target name is
	 * passed in instead of taken from the source path.
	 */
	public static boolean copyAndRenameFile(String filename, String targetpathname, String targetfilename, int writemode) throws Exception
	{
	    InputStream in = null;
	    OutputStream out = null;
	    String currentFilename = null;
	    
	    try 
	    {
	        if (!targetpathname.endsWith(File.separator))
	        {
	            targetpathname += File.separator;           
	        }
	        if (!(new File(targetpathname)).isDirectory())
	            throw new IllegalArgumentException("targetpath '" + targetpathname + "' is not a valid directory, or does not exist!");
	        
	        String targetFilename = null;
	        currentFilename = filename;
	        targetFilename = targetpathname + targetfilename;
	
	        File sourceFile = new File(filename);
	        if (!sourceFile.isFile()) 
	        {
	            throw new IllegalArgumentException("'" + filename + "' is not a valid file!");
	        }
	
	        File targetFile = new File(targetFilename);
	        if (targetFile.exists())
	        {
	            if (writemode == BACKUP)
	            {
	                // do a backup if existing
	                FileCopier.backupIfExisting(targetFile);
	            }
	            if (writemode == NO_OVERWRITE)
	                return false;
	        }
	        targetFile.createNewFile();
	
	        in = new FileInputStream(sourceFile);
	        out = new FileOutputStream(targetFile);
	
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0) 
	        {
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
	        return true;
	    } catch (Exception e) 
	    {
	        if (in != null)
	            in.close();
	        if (out != null)
	            out.close();
	        e.getMessage().concat(" file: " + currentFilename);
	        throw e;
	    }
	}	

	
	
	/**
	 * Behaves like copyAndRenameFile: the target is the directory plus the given name, with the
	 * same write-mode handling.
	 */
	public static boolean copyFile(String filename, String targetpathname, String targetfilename, int writemode) throws Exception
	{
	    InputStream in = null;
	    OutputStream out = null;
	    String currentFilename = null;
	
	    try 
	    {
	        if (!targetpathname.endsWith(File.separator))
	        {
	            targetpathname += File.separator;           
	        }
	        if (!(new File(targetpathname)).isDirectory())
	            throw new IllegalArgumentException("targetpath '" + targetpathname + "' is not a valid directory, or does not exist!");
	        
	        File sourceFile = new File(filename);
	        if (!sourceFile.isFile()) 
	        {
	            throw new IllegalArgumentException("'" + filename + "' is not a valid file!");
	        }
	
	        File targetFile = new File(targetpathname+targetfilename);
            if (targetFile.exists())
            {
                if (writemode == BACKUP)
                {
                    // do a backup if existing
                    FileCopier.backupIfExisting(targetFile);
                }
                if (writemode == NO_OVERWRITE)
                    return false;
            }
            targetFile.createNewFile();
	
	        in = new FileInputStream(sourceFile);
	        out = new FileOutputStream(targetFile);
	
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = in.read(buf)) > 0) 
	        {
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();
	        return true;
	    } catch (Exception e) 
	    {
	        if (in != null)
	            in.close();
	        if (out != null)
	            out.close();
	        e.getMessage().concat(" file: " + currentFilename);
	        throw e;
	    }
	}
	

    /**
     * Copies an existing file to the first free name of the form canonical path plus ".old_N",
     * counting N from 1; e.g. with a.txt and a.txt.old_1 present, the copy goes to a.txt.old_2,
     * and the original stays for the caller to overwrite.
     */
    private static void backupIfExisting(File sourceFile) throws Exception
    {
        InputStream in = null;
        OutputStream out = null;
        
        try {
            if (sourceFile.exists())
            {
                // Starting from the file's own path, which exists, makes the loop run at least
                // once, so the original is never chosen as the backup target.
                File targetFile = new File(sourceFile.getCanonicalPath());
                int i = 1;
                while(targetFile.exists())
                {
                    targetFile = new File(sourceFile.getCanonicalPath() + ".old_"+String.valueOf(i++));
                }

                in = new FileInputStream(sourceFile);
                out = new FileOutputStream(targetFile);

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) 
                {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
            }
            
        } catch (Exception e)
        {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
            throw e;
        }
    }
    
    /**
     * Kopiert einen Ordner rekursiv mit Hilfe der Java Dateifunktionen.
     */
    public static void copyFolder(File sourceDirectory, File destDirectory) throws IOException
    {
    	// Trailing separators keep the prefix test to whole path segments: "/a/bc/" does not start
    	// with "/a/b/", but "/a/b/c/" does.
    	String sourceDirectoryName = sourceDirectory.getAbsolutePath()+File.separator;
    	String destDirectoryName = destDirectory.getAbsolutePath()+File.separator;
    	         //Es kann hier vorkommen, das der Pfad im Source den Pfad im Destination enthält.
    	         //Ist das der Fall, dann wird er Inhalt aus dem Source auch in das Source geschrieben...
    	         //Das führt zwangsweise zu einer Endlosrekursion. Deshalb wird das hier abgefangen mit dieser Exception
    	         if(destDirectoryName.startsWith(sourceDirectoryName))
    	         {
    	               // A destination equal to the source, or any path below it, is rejected
    	               // before anything is created.
    	               throw new IOException("Can not copy folder! The passed destination path contains the source path! This would lead to an infinite recursion.");
    	         }

    	        if (sourceDirectory.isDirectory()) 
    	        {
    	            // mkdir creates only one level; deeper levels exist by the time they are
    	            // reached because the recursion creates each parent before its children.
    	            if (!destDirectory.exists()) {
    	            	destDirectory.mkdir();
    	            }
    	            String files[] = sourceDirectory.list();
    	            for (String file : files) {
    	               File srcFile = new File(sourceDirectory, file);
    	               File destFile = new File(destDirectory, file);
    	               // Each recursive call repeats the prefix check with the child paths before
    	               // copying.
    	               copyFolder(srcFile, destFile);
    	            }
    	        } else 
    	        {
    	            // A plain file is copied byte by byte, and an existing destination file is
    	            // truncated and replaced.
    	            InputStream in = new FileInputStream(sourceDirectory);
    	            OutputStream out = new FileOutputStream(destDirectory);
    	            byte[] buffer = new byte[1024];
    	            int length;
    	            while ((length = in.read(buffer)) > 0) {
    	                out.write(buffer, 0, length);
    	            }
    	            in.close();
    	            out.close();
    	            System.out.println("File copied from " + sourceDirectory + " to " + destDirectory);
    	        }
    	}
}
