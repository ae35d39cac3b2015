/*
 * Declares the FTP operations the rest of the program works against: logging in and out, browsing
 * and changing remote directories, transferring files and directories, creating and removing
 * directories, and deleting files. Most methods report failure as FTPServiceException, while the
 * name-listing, parse-engine and socket-timeout methods let IOException or SocketException
 * through. Listing can also go in two steps: initiateListParsing returns a commons-net parse
 * engine, which getFiles then turns into FTPServiceFile entries.
 */
package de.zalrono.ftp;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTPListParseEngine;
import org.apache.commons.net.io.CopyStreamListener;

public interface FTPService
{

	public void login() throws FTPServiceException;

	public void login( String username, String password, String account ) throws FTPServiceException;

	public void login( String host, int port, String username, String password ) throws FTPServiceException;

	public void logout() throws FTPServiceException;

	public FTPServiceFile[] listFiles( String path ) throws FTPServiceException;

	public File retrieveFile( String remote, String localDir ) throws FTPServiceException;

	public File retrieveFile( String remoteFile, String localTmpDir, CopyStreamListener listener )
					throws FTPServiceException;

	public boolean changeWorkingDirectory( File in ) throws FTPServiceException;

	public boolean changeWorkingDirectory( String directory ) throws FTPServiceException;

	public String printWorkingDirectory() throws FTPServiceException;

	public boolean changeToParentDirectory() throws FTPServiceException;

	public void disconnect() throws FTPServiceException;

	public void copyFileToDirectory( java.io.File file, String across ) throws FTPServiceException;

	public void copyDirectoryToDirectory( java.io.File directory, String across ) throws FTPServiceException;

	public void mkdir( String direcotry ) throws FTPServiceException;

	public void removeDirectory( String direcotry ) throws FTPServiceException;

	public String[] listNames(String pathname) throws IOException;

	public void setListHiddenFiles(boolean listHiddenFiles);

	public FTPListParseEngine initiateListParsing(final String pathname) throws IOException;

	public FTPListParseEngine initiateListParsing(final String pathname, String encoding) throws IOException;

	/**
	 * Takes an engine obtained from initiateListParsing, so that call has to come first.
	 */
	public FTPServiceFile[] getFiles( FTPListParseEngine engine ) throws IOException;

	public void setSoTimeout( int soTimeout ) throws SocketException;

	public int getSoTimeout() throws SocketException;

	public void delete( final String directory, final String filename ) throws FTPServiceException;

}
