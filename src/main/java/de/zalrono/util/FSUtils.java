package de.zalrono.util;

import de.zalrono.exceptions.FileLockedException;
import de.zalrono.resources.ResourceBundleWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Simple File/IO utilities
 */
public class FSUtils {
	/** resource bundle of this package */
	private static ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.resources.ResIgellibs");

	/**
	 * Copy, overwriting existing destination
	 * 
	 * @param srcPath source path
	 * @param destPath dest path
	 * @throws IOException ex
	 */
	public static void copyFile(final String srcPath, final String destPath) throws IOException {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			final File src = new File(srcPath);
			if (!src.exists()) {
				throw new IOException("No such file: " + srcPath);
			}
			if (src.isDirectory() || !src.isFile()) {
				throw new IOException("Is not a regular file: " + srcPath);
			}

			if (!src.canRead()) {
				throw new IOException("Permission denied: " + srcPath);
			}

			final File dest = new File(destPath);

			in = new FileInputStream(src);
			out = new FileOutputStream(dest);
			copyStream(in, out);
		} finally {
			// Catching Throwable also covers a stream that was never opened and is still null.
			try {
				out.close();
			} catch (final Throwable e) {
				// ignore
			}
			try {
				in.close();
			} catch (final Throwable e) {
				// ignore
			}
		}
	}

	/**
	 * Adds files to a zip stream
	 * 
	 * @param directory directory containing the files
	 * @param zout stream to append new entry
	 * @param dirPath prefix for directory structure in the stream
	 * @throws IOException on I/O error
	 */
	public static void addDirToZipStream(final File directory, final ZipOutputStream zout, String dirPath) throws IOException {
		if (dirPath == null) {
			dirPath = "";
		} else if (dirPath.length() > 0 && !dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		final File[] files = directory.listFiles();
		for (final File file : files) {
			if (file.isDirectory()) {
				// The subdirectory name is passed without a trailing separator; the next call
				// appends it.
				addDirToZipStream(file, zout, dirPath + file.getName());
			} else {
				addFileToZipStream(file, zout, dirPath);
			}
		}
	}

	/**
	 * Adds a file to a zip stream
	 * 
	 * @param file file to be added
	 * @param zout stream to append new entries
	 * @param dirPath prefix for directory structure in the stream
	 * @throws IOException
	 */
	public static void addFileToZipStream(final File file, final ZipOutputStream zout, String dirPath) throws IOException {
		if (dirPath == null) {
			dirPath = "";
		} else if (dirPath.length() > 0 && !dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		final ZipEntry zent = new ZipEntry(dirPath + file.getName());
		zent.setMethod(ZipEntry.DEFLATED);
		zout.putNextEntry(zent);
		final FileInputStream in = new FileInputStream(file);
		copyStream(in, zout);
		in.close();
		zout.closeEntry();
		in.close();
	}

	/**
	 * Copy in to out
	 * 
	 * @param in in
	 * @param out out
	 * @throws IOException ex
	 */
	public static void copyStream(final InputStream in, final OutputStream out) throws IOException {
		int len;
		final byte[] buf = new byte[4000];
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
	}

	/**
	 * Check if a given file/dir exists
	 * 
	 * @param path file/dir
	 * @return true or false
	 */
	public static boolean exists(final String path) {
		// A null path counts as not existing.
		if (path == null) {
			return false;
		}
		final File file = new File(path);
		return file.exists();
	}

	/**
	 * delete everything from and including dirPath
	 * @param dirPath dir
	 * @throws FileLockedException if removal failed
	 */
	public static void deleteDirectoryRecursive(final File dirPath) throws FileLockedException {
		if (dirPath.exists()) {
			final File[] files = dirPath.listFiles();
			for (final File file : files) {
				if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
					deleteDirectoryRecursive(file);
				} else {
					final boolean success = file.delete();
					if (!success) {
						throw new FileLockedException(
										MessageFormat
														.format(res.getString("file.0.is.locked.message"), file.getPath()));
					}
				}
			}
			final boolean success = dirPath.delete();
			if (!success) {
				throw new FileLockedException(MessageFormat.format(res.getString("directory.0.is.locked.message"),
								dirPath.getPath()));
			}
		}
	}

	/**
	 * remove all files,subdirs up from dirPath EXCLUDING dirpath
	 * @param dirPath path
	 * @throws FileLockedException file locked
	 */
	public static void deleteAllFilesInDirectory(final File dirPath) throws FileLockedException {
		if (dirPath.exists()) {
			final File[] files = dirPath.listFiles();
			for (final File file : files) {
				if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
					deleteDirectoryRecursive(file);
				} else {
					final boolean success = file.delete();
					if (!success) {
						throw new FileLockedException(
										MessageFormat
														.format(res.getString("file.0.is.locked.message"), file.getPath()));
					}
				}
			}
		}
	}
}
