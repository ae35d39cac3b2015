/*
 * Loads icon images from resources beside this class once, in the static initializer, and exposes
 * each as a public static list holding a 32x32 smoothly scaled copy followed by the unscaled
 * image. The base icon is loaded first, and its list is the fallback for every other icon. If
 * loading any other icon throws, that field is reassigned to the very same base list object, so
 * later changes to either list show in both. getIcon reads each resource through ImageIO, logging
 * an IOException, and then builds the returned icon from the resource URL.
 */
package de.zalrono.setup.image;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class   IgelImages {

    /**
     * Used only by getIcon to report an IOException from reading an image.
     */
    private final static Log log = LogFactory.getLog(IgelImages.class);

    public static List<Image> appIconList = new ArrayList<Image>();

    public static List<Image> appIconListv4 = new ArrayList<Image>();

    public static List<Image> appIconListv6 = new ArrayList<Image>();

    public static List<Image> uma7IconList = new ArrayList<Image>();

    public static List<Image> uma10IconList = new ArrayList<Image>();

    public static List<Image> userSetupIconList = new ArrayList<Image>();

    public static ImageIcon IGEL48;

    static {
        // No try surrounds this call, so an exception here escapes the static initializer and the
        // class fails to initialize; every other icon below depends on this one succeeding.
        IGEL48 = getIcon("igel.png");
        // The scaled copy is added before the unscaled image, and each list below keeps the same
        // order.
        Image igel32 = IGEL48.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
		appIconList.add(igel32);
        appIconList.add(IGEL48.getImage());
        
        ImageIcon usersetup48;
        try {
	        // Any exception from loading or scaling this icon is caught, and the list falls back
	        // to appIconList; an entry added before the failure is dropped with the replaced list.
	        usersetup48 = getIcon("usersetup.png");
	        igel32 = usersetup48.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
	        userSetupIconList.add(igel32);
	        userSetupIconList.add(usersetup48.getImage());
		} catch (Exception e) {
			userSetupIconList = appIconList;
		}
        
        // The variables icon and igel32 are reused for each remaining icon, and every block
        // follows the same load, scale and fall-back pattern.
        ImageIcon icon;
        try {
        	icon = getIcon("igel_v4.png");
        	igel32 = icon.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        	appIconListv4.add(igel32);
            appIconListv4.add(icon.getImage());
		} catch (Exception e) {
			appIconListv4 = appIconList;
		}
        
        try {
        	icon = getIcon("igel_v6.png");
        	igel32 = icon.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        	appIconListv6.add(igel32);
        	appIconListv6.add(icon.getImage());            
		} catch (Exception e) {
			appIconListv6 = appIconList;
		}    
        
        try {
        	icon = getIcon("igel_uma.png");
        	igel32 = icon.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        	uma7IconList.add(igel32);
        	uma7IconList.add(icon.getImage());
		} catch (Exception e) {
			uma7IconList = appIconList;
		}
        
        try {
        	icon = getIcon("igel_uma_w10.png");
        	igel32 = icon.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        	uma10IconList.add(igel32);
        	uma10IconList.add(icon.getImage());
		} catch (Exception e) {
			uma10IconList = appIconList;
		} 
    }

    /**
     * A missing resource makes getResourceAsStream return null, and ImageIO.read then throws an
     * unchecked exception that this catch does not handle, so the caller sees it; the static
     * initializer catches it for every icon except the base icon.
     */
    private static ImageIcon getIcon(String iconName) {
        try {
            ImageIO.read(IgelImages.class.getResourceAsStream(iconName));
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
        }

        return new ImageIcon(IgelImages.class.getResource(iconName));
    }
}
