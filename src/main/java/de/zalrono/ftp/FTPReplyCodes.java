/*
 * Maps FTP reply codes to short English texts and classifies each reply as success or error. The
 * static block fills the map once, when the class is loaded. getMessage turns an int reply into a
 * string key, looks it up and appends the number. isSucess and isError both rest on the
 * commons-net positive-completion check, so every reply falls into exactly one of the two.
 */
package de.zalrono.ftp;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.net.ftp.FTPReply;

public class FTPReplyCodes {
    /**
     * Keys are the three-digit codes as decimal strings, not Integers, so any lookup must first
     * convert the reply with Integer.toString, as getMessage does.
     */
    public static Map<String, String> codes = new HashMap<>();

    static {
        codes.put("125", "Data connection already open, transfer starting.");

        codes.put("150", "File status okay, about to open data connection.");

        codes.put("200", "Command successful.");

        codes.put("202", "Command not implemented, superfluous at this site.");

        codes.put("213", "File status.");

        codes.put("214", "Help message.");

        codes.put("220", "Service ready for new user.");

        codes.put("221", "Service closing control connection.");

        codes.put("225", "Data connection already open, no transfer in progress.");

        codes.put("226", "Closing data connection..");

        codes.put("230", "User logged in, proceed.");

        codes.put("250", "Requested action okay, completed.");

        codes.put("257", "Pathname is current directory.");

        codes.put("258", "Command on (or off).");

        codes.put("331", "User name okay, need password.");

        codes.put("350", "Requested file action pending further information.");

        codes.put("421", "Service not available, closing control connection.");

        codes.put("425", "Can't open data connection.");

        codes.put("426", "Connection closed, transfer aborted.");

        codes.put("501", "Syntax error in parameters or arguments.");

        codes.put("502", "Command not implemented.");

        codes.put("503", "Bad sequence of commands.");

        codes.put("504", "Command not implemented for that parameter.");

        codes.put("505", "No such file or directory.");

        codes.put("506", "Usage error.");

        codes.put("522", "Transfer error bytes written.");

        codes.put("530", "Error in user login.");

        codes.put("550", "Requested action not taken. File unavailable (e.g., file not found, no access)");

        codes.put("551", "Requested action aborted.");

        codes.put("553", "Requested action not taken due to system error.");

    }

    /**
     * Formats the text followed by the code, e.g. 530 becomes "Error in user login. (530)". A code
     * with no entry, such as 999, yields "null (999)", because String.format prints a null
     * argument as null.
     */
    public static String getMessage(int reply) {
        String code = Integer.toString(reply);
        String msg = codes.get(code);
        return String.format("%s (%s)", msg, Integer.toString(reply));
    }

    /**
     * Everything outside 200 to 299 counts as an error here, including preliminary 1xx and
     * intermediate 3xx replies, so 331 (password needed) returns true.
     */
    public static boolean isError(int reply) {
        return !isSucess(reply);
    }

    /**
     * FTPReply.isPositiveCompletion accepts only replies from 200 to 299.
     */
    public static boolean isSucess(int reply) {
        return FTPReply.isPositiveCompletion(reply);
    }

}
