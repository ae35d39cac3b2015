/*
 * Drives FTPServiceImpl through its FTPService interface against a FakeFtpServer whose file system
 * lives in memory: one file is served under /updates, and /incoming takes an upload. The test logs
 * in, lists /updates, downloads the file and compares its bytes, then uploads a small file and
 * reads it back from the fake file system. It then logs out and checks that a wrong password fails
 * at login.
 */
package de.zalrono.ftp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.util.FTPParamsHandler;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** FTPServiceImpl as a caller uses it, against an in-memory FTP server on a loopback port. */
class FTPServiceImplTest {

    @TempDir
    Path tmp;

    @Test
    void logsInListsRetrievesAndCopiesUp() throws Exception {
        // 100 * 1024 = 102400 random bytes; the fixed seed 21 makes every run serve the same
        // content.
        byte[] firmware = new byte[100 * 1024];
        new Random(21).nextBytes(firmware);
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        fs.add(new DirectoryEntry("/updates"));
        FileEntry served = new FileEntry("/updates/fw.bin");
        served.setContents(firmware);
        fs.add(served);
        fs.add(new DirectoryEntry("/incoming"));
        FakeFtpServer server = new FakeFtpServer();
        // Port 0 lets a free port be picked; getServerControlPort reads the bound port back once
        // the server has started.
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("tc", "secret", "/"));
        server.setFileSystem(fs);
        server.start();
        // only passive mode is set by the caller's settings; the server and user are given to login
        FTPParamsHandler params = (FTPParamsHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { FTPParamsHandler.class },
                (proxy, method, args) -> method.getName().equals("getUpdateCheckModePassiveEnabled") ? Boolean.TRUE : null);
        // Every FTPParamsHandler method other than getUpdateCheckModePassiveEnabled answers null
        // from the proxy built above.
        FTPService ftp = new FTPServiceImpl(params);
        try {
            ftp.login("127.0.0.1", server.getServerControlPort(), "tc", "secret");

            FTPServiceFile[] files = ftp.listFiles("/updates");
            assertEquals(1, files.length);
            assertEquals("/updates/fw.bin", files[0].getAbsolutePath());
            assertTrue(files[0].isFile());

            File fetched = ftp.retrieveFile("/updates/fw.bin", tmp.resolve("dl/fw.bin").toString());
            assertArrayEquals(firmware, Files.readAllBytes(fetched.toPath()));

            // The bytes 0xff, \r and \n would be changed by an ASCII-mode transfer, so comparing
            // them below shows that the upload sends them unchanged.
            Path upload = Files.write(tmp.resolve("up.bin"), new byte[] { 0, 1, 2, (byte) 0xff, '\r', '\n' });
            ftp.copyFileToDirectory(upload.toFile(), "/incoming/up.bin");
            assertArrayEquals(Files.readAllBytes(upload),
                    ((FileEntry) fs.getEntry("/incoming/up.bin")).createInputStream().readAllBytes());
            ftp.logout();
            ftp.disconnect();

            // A fresh FTPServiceImpl is used because the first one has logged out and
            // disconnected; a refused login has to surface as FTPServiceException.
            assertThrows(FTPServiceException.class,
                    () -> new FTPServiceImpl(params).login("127.0.0.1", server.getServerControlPort(), "tc", "wrong"));
        } finally {
            server.stop();
        }
    }
}
