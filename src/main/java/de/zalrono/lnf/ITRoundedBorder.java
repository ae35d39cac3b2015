/*
 * Paints a rounded rectangle both as a Swing Painter and as a Border: the straight edges and fills
 * are drawn on each call, while the four rounded corners come from small prebuilt images. All
 * instances share a static cache of those images keyed by corner arc, built in init from UIManager
 * colors, so the first instance for an arc fixes its corner colors. The painter state picks the
 * fill: BACKGROUND_ENABLED uses the background set, any other or null state the content set.
 */
package de.zalrono.lnf;

import javax.swing.Painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ITRoundedBorder implements Painter<Object>, Border {

	public static final int SHOW_BACKGROUND = 0;
	public static final int HIDE_BACKGROUND = 1;	
	private static final Log log = LogFactory.getLog(ITRoundedBorder.class);
	
	private int cornerArc;
	private Insets customInsets;	
	private ITPainterState state;
    private Color borderColor;
    private Color contentColor;
    private Color backgroundColor;
	
	
	
	/**
	 * Per arc, eight corner images in the order right top, left top, left bottom, right bottom,
	 * first with the content fill (indexes 0 to 3), then with the background fill (4 to 7); paint
	 * indexes into this order.
	 */
	private static Map<Integer,List<BufferedImage>> corners = new TreeMap<Integer,List<BufferedImage>>();

    /**
     * Constructor 
     */
    public ITRoundedBorder() {
        super();
        init();
    }

    /**
     * Constructor 
     * 
     * @param state ITPainterState
     */
    public ITRoundedBorder(ITPainterState state) {
		super();		
		this.state = state;
        init();
	}

    /**
     * Constructor
     * 
     * @param state ITPainterState
     * @param customInsets Insets
     * @param dim Dimension
     * @param inverted boolean
     */
    public ITRoundedBorder(ITPainterState state,Insets customInsets,Dimension dim,boolean inverted) {
		super();
		
        // init runs first and sets the default insets, which custom insets then replace; a null
        // argument keeps the defaults.
        init();
		
        this.state = state;
		
		if (customInsets!=null) {
			this.customInsets = customInsets;
		}
		
	}
    
    /**
     * Constructor 
     * 
     * @param ins Insets
     */
    public ITRoundedBorder(Insets ins) {
    	init();
        if (null!=ins) customInsets = ins;
    }

    /**
     * init 
     * 
     * Initializes properties and required resources for 
     * paint and paintBorder commands.
     */
    private void init(){
        borderColor     = UIManager.getColor("ITRoundedBorder.borderColor");
        contentColor    = UIManager.getColor("ITRoundedBorder.contentColor");
        backgroundColor = UIManager.getColor("ITRoundedBorder.backgoundColor");
        // Top and bottom insets round half the arc up while drawing uses truncated halves, e.g.
        // arc 11 gives insets of 6 but 5-pixel corners.
        cornerArc       = UIManager.getInt("ITRoundedBorder.cornerArc");
        int radius      = (int)Math.ceil(cornerArc/2f);
        customInsets    = new Insets(radius,1,radius,1);
        initCorners(cornerArc,borderColor,contentColor,backgroundColor);
    }
    
	/**
	 * paint 
	 *
	 * @param g Graphics2D
	 * @param obj Object
	 * @param width int
	 * @param height int
	 */
	public void paint(Graphics2D g, Object obj, int width, int height) {
		
		// Corner images are drawn with the component as image observer, so only Components are
		// accepted; anything else is logged and nothing is painted.
		if (!(obj instanceof Component)) {
			log.fatal("ITRoundedBorder.paint called with parameter of unsupported type");
			return;
		}
		
		Component object = (Component)obj;
		
		List<BufferedImage> images = corners.get(cornerArc);
		
		if (state!=null && state == ITPainterState.BACKGROUND_ENABLED) {
			int radius = cornerArc/2;
			// Each corner image is radius pixels square, so it sits flush in its corner, e.g.
			// width 100 and arc 10 put the right top image at x 95.
			g.drawImage(images.get(4),width-radius,0,object);
			g.drawImage(images.get(5),0,0,object);
			g.drawImage(images.get(6),0,height-radius,object);
			g.drawImage(images.get(7),width-radius,height-radius,object);			
            drawBorderLines(g,width,height,borderColor,backgroundColor);
		} else {			
			int radius = cornerArc/2;
			g.drawImage(images.get(0),width-radius,0,object);
			g.drawImage(images.get(1),0,0,object);
			g.drawImage(images.get(2),0,height-radius,object);
			g.drawImage(images.get(3),width-radius,height-radius,object);		
            drawBorderLines(g,width,height,borderColor,contentColor);
		}
		
		
	}

    /**
     * drawBorderLines 
     *
     * @param g Graphics2D
     * @param width int
     * @param height int
     * @param borderCol Color
     * @param fillColor Color
     */
    private void drawBorderLines(Graphics2D g, int width, int height,Color borderCol, Color fillColor){
        // Edges run between the corners, e.g. width 100, height 30, arc 10: the top line goes from
        // 5 to 95 at y 0; the fills then cover strips (5,1,90,4) at top and (5,25,90,4) at bottom
        // plus the band (1,5,98,20), leaving a 1-pixel outline.
        int radius = cornerArc/2;
        g.setColor(borderCol);        
        g.drawLine(radius,0,width-radius,0);
        g.drawLine(radius,height-1,width-radius,height-1);
        g.drawLine(0,radius,0,height-radius);
        g.drawLine(width-1,radius,width-1,height-radius);
        
        g.setColor(fillColor);        
        g.fillRect(radius,1,width-cornerArc, radius - 1);
        g.fillRect(radius,height-radius,width-cornerArc, radius - 1);
        g.setColor(fillColor);        
        g.fillRect(1,radius,width-2,height-cornerArc);        
    }

    /**
     * initCorners 
     *
     * @param cornerArc int
     * @param borderColor Color
     * @param contentColor Color
     * @param backgroundColor Color
     */
    private static void initCorners(int cornerArc,Color borderColor,Color contentColor,Color backgroundColor){
        
       // Cached by arc alone, so later calls with other colors for the same arc reuse the existing
       // images.
       if (!corners.containsKey(cornerArc)) {
            List<BufferedImage> images = new ArrayList<BufferedImage>(8);
    
            int radius = cornerArc/2;
            // right top
            images.add(drawCornerFilled(cornerArc,-radius,0,borderColor, contentColor, 0));
            // left top
            images.add(drawCornerFilled(cornerArc,0,0,borderColor, contentColor, 90));
            // left bottom
            images.add(drawCornerFilled(cornerArc,0,-radius,borderColor, contentColor, 180));
            // right bottom
            images.add(drawCornerFilled(cornerArc,-radius,-radius,borderColor, contentColor, 270));
    
            // right top
            images.add(drawCornerFilled(cornerArc,-radius,0,borderColor, backgroundColor, 0));
            // left top
            images.add(drawCornerFilled(cornerArc,0,0,borderColor, backgroundColor, 90));
            // left bottom
            images.add(drawCornerFilled(cornerArc,0,-radius,borderColor, backgroundColor, 180));
            // right bottom
            images.add(drawCornerFilled(cornerArc,-radius,-radius,borderColor, backgroundColor, 270));
    
            corners.put(cornerArc, images);
        }
    }        

    /**
     * drawCornerFilled 
     *
     * @param cornerArc int
     * @param dxCircleBase int
     * @param dyCircleBase int
     * @param borderColor Color
     * @param bgColor Color
     * @param startAngle int
     * 
     * @return BufferedImage
     */
    private static BufferedImage drawCornerFilled(int cornerArc,int dxCircleBase,int dyCircleBase,Color borderColor,Color bgColor,int startAngle) {
            // The image holds one quadrant of an arc-sized circle offset so that quadrant falls
            // inside, e.g. right top with arc 10 puts the bounding box at (-5,0), centering the
            // circle on the image's left bottom corner; the 110-degree sweep from startAngle-10
            // overlaps the quadrant on both sides, and untouched pixels stay transparent.
            BufferedImage tmp = new BufferedImage(cornerArc/2,cornerArc/2,BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = tmp.createGraphics();        
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(borderColor);        
            g.fillArc(dxCircleBase, dyCircleBase, cornerArc, cornerArc, startAngle-10, 110);        
    
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(bgColor);
            // Refilling one pixel inward with the fill color leaves a 1-pixel ring in the border
            // color.
            g.fillArc(dxCircleBase+1, dyCircleBase+1, cornerArc-2, cornerArc-2, startAngle-10, 110);
    
            return tmp;
    
    }

    /**
     * paintBorder 
     *
     * @param c Component
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
        // Requires a Graphics2D and a JComponent; other types fail the casts.
        paint((Graphics2D)g,(JComponent)c,width,height);
    }

    /**
     * getBorderInsets 
     *
     * @param c Component
     * 
     * @return Insets
     */
    public Insets getBorderInsets(Component c) {
        // Returns the held Insets object itself, not a copy.
        return customInsets;
    }

    /**
     * isBorderOpaque 
     *
     * @return boolean
     */
    public boolean isBorderOpaque() {
        return true;
    }
}
