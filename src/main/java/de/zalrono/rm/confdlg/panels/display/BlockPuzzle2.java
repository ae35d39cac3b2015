/*
 * Lays out screen rectangles on a Piccolo2D canvas by docking each screen into a free slot along
 * the edge of another screen. It keeps a pool of free slots (slotList) beside the screen nodes
 * (screenList) and their per-index data (screenDataList). Every placement, whether from
 * placeScreen or from the drag handler, goes through getFreeSlot. That method sorts the free slots
 * by distance, moves a temporary prediction node to each slot anchor, takes the first one that
 * overlaps no other screen, and links the matching slot pair on both screens. When a screen is
 * dragged, replaced or removed, the subtrees that hung on it are cached in brokenScreenList and
 * docked again after the change; a reachability check then decides whether to call the reset
 * action. updateCanvas shifts all screens so the smallest offsets become zero, writes the
 * positions back to the data and refits the camera.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.event.KeyEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;

import net.java.balloontip.utils.TimingUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.piccolo2d.PCanvas;
import org.piccolo2d.PLayer;
import org.piccolo2d.PNode;
import org.piccolo2d.event.PBasicInputEventHandler;
import org.piccolo2d.event.PDragEventHandler;
import org.piccolo2d.event.PInputEvent;
import org.piccolo2d.nodes.PPath;
import org.piccolo2d.util.PBounds;

/**
 * <b>Canvas for arranging screens by docking them to the slots of each other</b>
 */
public class BlockPuzzle2 extends PCanvas implements IBlockPuzzle {
	
	private static final Log log = LogFactory.getLog(BlockPuzzle2.class);
	
	/**
	 * Constraint is used when initializing a screen to give an
	 * additional layout instruction.	
	 */
	public static final int CONSTRAINT_DEFAULT = 0;

	/**
	 * The screen is placed right of the previous screen, aligned to its bottom.
	 */	
	public static final int CONSTRAINT_ROW = 1;

	/**
	 * The screen is placed in one of two rows depending on its number. 
	 */	
	public static final int CONSTRAINT_2_ROW = 2;

	/**
	 * The screen is placed right of the rightmost screen.
	 */	
	public static final int CONSTRAINT_RIGHT = 3;
	
	/**
	 * The screen is not moved before it is docked to a free slot.
	 */
	public static final int CONSTRAINT_BLOCK = 4;
	
	private static final boolean INSPECT = false;
	
	/**
	 * Tolerance in canvas units below which ignoreIntersectionByPointsAndLines treats a touch
	 * between the probe and a screen as no overlap.
	 */
	private static final double ERROR_THRESHOLD = 0.001;
	
	/**
	 * Preferred canvas size; also the fallback camera bounds in camAutoCenter when the camera has
	 * no size yet, and the basis of SCREEN_CENTER.
	 */
	private static final Dimension PREF_SIZE = new Dimension(500,250);
	
	/**
	 * Static, so every instance writes the same point; init sets it to the middle of PREF_SIZE,
	 * (250, 125).
	 */
	private static final Point2D SCREEN_CENTER = new Point2D.Double();
	
	/**
	 * Scale factor for the screens.
	 */
	public static double SCALE = 0.5;
	
	/**
	 * View scale of the camera after the last auto centering.
	 */
	public static double viewScale = 1.0;
	
	/**
	 * A duration of zero makes the camera change take effect at once instead of animating.
	 */
	private long camAnimationDuration = 0;
	
	/**
	 * Negative inset enlarges the bounds passed to the camera; with SCALE 0.5 this is -250, so the
	 * screens keep a margin of 250 units on every side after auto centering.
	 */
	private double camAutoCenterInset = -500.0 * SCALE;
	
	/**
	 * Gates dragging, toolbar actions and context menus; selecting a screen by pressing on it
	 * still works when false.
	 */
	private boolean configurationEnabled = true;
	
	/**
	 * One data entry per screen index; addScreen, changeScreen and resetScreens read from it by
	 * index, so it must hold an entry for every index that is ever shown.
	 */
	private ArrayList<ScreenPNodeData> screenDataList = new ArrayList<ScreenPNodeData>();
	/**
	 * Placed screen nodes in index order; addScreen inserts each node at its screen index.
	 */
	private ArrayList<ScreenPNode> screenList = new ArrayList<ScreenPNode>();
	/**
	 * Pool of the free slots of all screens; getFreeSlot sorts it and removes slots as they become
	 * occupied, breakSlotConnection returns freed slots, and debugSlotList logs when its size
	 * differs from the free slots actually found on the screens.
	 */
	private ArrayList<ScreenSlot> slotList = new ArrayList<ScreenSlot>();
	
	/**
	 * Subtrees of screens that were attached to a screen being moved, replaced or removed;
	 * cacheBrokenScreens fills it, traverseScreenTree drops trees that are still reachable, and
	 * rearrangeDisconnectedScreens docks the rest and clears it.
	 */
	private ArrayList<ScreenTree> brokenScreenList = new ArrayList<ScreenTree>();
	
	private PLayer screenLayer;
	/**
	 * The prediction layer holds the probe node; predictionPNode has the size of the screen being
	 * placed and is moved to each slot anchor to test for overlaps, existing only for the span of
	 * one placement or one drag.
	 */
	private PLayer predictionLayer;
	private PredictionPNode predictionPNode;
	private ScreenPNode currentSelected;
	
	@SuppressWarnings("unused")
	private Map<String, Map<String, BufferedImage>> ratioImageMap = new Hashtable<String, Map<String, BufferedImage>>();	
	/**
	 * Null until initButtons runs; startDrag checks for null before looking up a pressed toolbar
	 * button.
	 */
	private Map<ScreenImagePNode, Action> buttonActionMap = null;
	
	/**
	 * Called with a null event when the screen graph is found incomplete after rearranging.
	 */
	private Action resetAction;
	
//	DualAlignment is set when exactly two screens exist and one of them uses auto resolution
	private boolean dualAlignment;
	
	/**
	 * Last balloon shown; hidden again when a drag starts or a moved screen is dropped.
	 */
	private DisplayBalloonTip balloon;
	
	/**
	 * Loaded in init and used by createScreen when a screen uses the indicator arrow.
	 */
	private BufferedImage screenRotationIndicator;
	/**
	 * Toolbar nodes in fixed order: identify, reset row, reset block, rotate left, rotate right,
	 * remove screen, add screen; initButtons pairs the action and tooltip lists with this order by
	 * index.
	 */
	private ArrayList<ScreenImagePNode> buttonScreenImageNodes = new ArrayList<ScreenImagePNode>();
	
	/**
	 * Evaluated once at class load: (int)(20.0 * 0.5) = 10.
	 */
	public static final int borderSize = (int) (20.0 * SCALE);
	
	private Dimension STANDARD_RESOLUTION = new Dimension(800, 600);
	/**
	 * Sample resolutions filled by initBlockPuzzle; fakeScreenPosition sums the widths of the
	 * entries before a screen's index.
	 */
	private ArrayList<Dimension> resolutions = new ArrayList<Dimension>();
	
	/**
	 * Diagnostic text rebuilt for each intersecting node and only written to the log.
	 */
	private String reason;

	/**
	 * Creates a new BlockPuzzle with some canvas configurations and one screen.
	 */
    public BlockPuzzle2() {
    	initBlockPuzzle(1);
    }

    /**
     * Wraps each given ScreenData in a ScreenPNodeData and sets up the canvas without any screens;
     * screens are added later through initScreen, one index at a time.
     */
    public BlockPuzzle2(ArrayList<ScreenData> externScreenDataList, int initialScreenNumber) {
    	initData(externScreenDataList);
    	init();
    }

    public BlockPuzzle2(int initialScreenNumber) {
    	initBlockPuzzle(initialScreenNumber);
    }
    
    /**
     * Removes Piccolo's default pan and zoom handlers so a drag moves a screen instead of the
     * camera, then installs the screen drag handler and the click and key handler. It must run
     * before screens are added, because it creates the screen layer reference and the prediction
     * layer.
     */
    private void init() {
    	setPanEventHandler(null);
        setZoomEventHandler(null);
        ScreenPDragEventHandler drag = new ScreenPDragEventHandler();
        dragHandler = drag;
        drag.setRaiseToTopOnPress(true);
        addInputEventListener(drag);
        
        CanvasPInputEventHandler eventListener = new CanvasPInputEventHandler();
        addInputEventListener(eventListener);
        // Keyboard focus is needed for keyPressed to receive the context menu key.
        getRoot().getDefaultInputManager().setKeyboardFocus(eventListener);
        
    	setBackground(ScreenGuiHelper.BACKGROUND_COLOR);

		// Any failing image load stops the remaining buttons from being created, leaving fewer
		// toolbar nodes than initButtons may expect; the error is only printed.
		try {
			
			screenRotationIndicator = ScreenGuiHelper.getScreenRotationIndicator();
			
			BufferedImage buttonIconIdentify = ScreenGuiHelper.getButtonIconIdentify();
			PBounds bounds = new PBounds(0, 0, buttonIconIdentify.getWidth(), buttonIconIdentify.getHeight());
			ScreenImagePNode buttonIdentify = new ScreenImagePNode(buttonIconIdentify, bounds);
			buttonScreenImageNodes.add(buttonIdentify);
			
			BufferedImage buttonIconResetRow = ScreenGuiHelper.getButtonIconResetRow();
			bounds = new PBounds(0, 0, buttonIconResetRow.getWidth(), buttonIconResetRow.getHeight());
			ScreenImagePNode buttonResetRow = new ScreenImagePNode(buttonIconResetRow, bounds);
			buttonScreenImageNodes.add(buttonResetRow);
			
			BufferedImage buttonIconResetBlock = ScreenGuiHelper.getButtonIconResetBlock();
			bounds = new PBounds(0, 0, buttonIconResetBlock.getWidth(), buttonIconResetBlock.getHeight());
			ScreenImagePNode buttonResetBlock = new ScreenImagePNode(buttonIconResetBlock, bounds);
			buttonScreenImageNodes.add(buttonResetBlock);
			
			BufferedImage buttonIconRotateLeft = ScreenGuiHelper.getButtonIconRotateLeft();
			bounds = new PBounds(0, 0, buttonIconRotateLeft.getWidth(), buttonIconRotateLeft.getHeight());
			ScreenImagePNode buttonRotateLeft = new ScreenImagePNode(buttonIconRotateLeft, bounds);
			buttonScreenImageNodes.add(buttonRotateLeft);
			
			BufferedImage buttonIconRotateRight = ScreenGuiHelper.getButtonIconRotateRight();
			bounds = new PBounds(0, 0, buttonIconRotateRight.getWidth(), buttonIconRotateRight.getHeight());
			ScreenImagePNode buttonRotateRight = new ScreenImagePNode(buttonIconRotateRight, bounds);
			buttonScreenImageNodes.add(buttonRotateRight);
			
			BufferedImage buttonIconRemoveScreen = ScreenGuiHelper.getButtonIconRemoveScreen();
			bounds = new PBounds(0, 0, buttonIconRemoveScreen.getWidth(), buttonIconRemoveScreen.getHeight());
			ScreenImagePNode buttonRemoveScreen = new ScreenImagePNode(buttonIconRemoveScreen, bounds);
			buttonScreenImageNodes.add(buttonRemoveScreen);
			
			BufferedImage buttonIconAddScreen = ScreenGuiHelper.getButtonIconAddScreen();
			bounds = new PBounds(0, 0, buttonIconAddScreen.getWidth(), buttonIconAddScreen.getHeight());
			ScreenImagePNode buttonAddScreen = new ScreenImagePNode(buttonIconAddScreen, bounds);
			buttonScreenImageNodes.add(buttonAddScreen);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setPreferredSize(PREF_SIZE);	
		SCREEN_CENTER.setLocation(PREF_SIZE.getWidth()/2, PREF_SIZE.getHeight()/2);
        screenLayer = getLayer();
        // Camera layer 0 is painted first, so the probe is drawn beneath the screens.
        initPredictionLayer();
    }
    
    /**
     * The order matters: init creates the layers, initScreens fills them, updateCanvas normalizes
     * offsets and fits the camera.
     */
    private void initWithScreens(int initialScreenNumber) {
    	init();
        initScreens(initialScreenNumber);
    	updateCanvas();
    }
    
    /**
     * dragHandler is only assigned by init, so this and setDragOnTop depend on that path having
     * run.
     */
    public boolean getDragOnTop() {
    	return dragHandler.getRaiseToTopOnPress();
    }
    
    public void setDragOnTop(boolean value) {
    	dragHandler.setRaiseToTopOnPress(value);
    }
    
    private ScreenPDragEventHandler dragHandler;
    
    /**
     * Builds a lighter setup than init: it fills the sample resolutions and adds a drag handler,
     * but loads no button images and leaves zoom enabled. It then places initialScreenNumber
     * screens taken from screenDataList and fits the camera.
     */
    private void initBlockPuzzle(int initialScreenNumber) {
    	resolutions.add(new Dimension(1024, 768));
    	resolutions.add(new Dimension(1280, 1080));
    	resolutions.add(new Dimension(800, 600));
    	resolutions.add(new Dimension(800, 600));
    	resolutions.add(new Dimension(800, 600));
    	resolutions.add(new Dimension(1024, 768));
    	resolutions.add(new Dimension(1280, 1080));
    	resolutions.add(new Dimension(1600, 900));
    	resolutions.add(new Dimension(1920, 1080));
    	resolutions.add(new Dimension(2560, 1440));
    	resolutions.add(new Dimension(3840, 2160));
    	resolutions.add(new Dimension(1366, 768));
    	resolutions.add(new Dimension(800, 600));
    	resolutions.add(new Dimension(800, 600));
    	resolutions.add(new Dimension(800, 600));
    	
    	setPanEventHandler(null);
        ScreenPDragEventHandler drag = new ScreenPDragEventHandler();
        drag.setRaiseToTopOnPress(true);
        addInputEventListener(drag);
		setPreferredSize(PREF_SIZE);	
		SCREEN_CENTER.setLocation(PREF_SIZE.getWidth()/2, PREF_SIZE.getHeight()/2);
        screenLayer = getLayer();
        initPredictionLayer();
        initScreens(initialScreenNumber);
    	updateCanvas();
    }
    
    /**
     * Draws a debug grid of small dots every 50 units out to five times the preferred size: black
     * for non-negative coordinates, red mirrored above the x axis, green mirrored left of the y
     * axis. For example, i=0 and j=50 add black (0,50) and red (0,-50) but no green, since i is 0.
     * Dots are not pickable, so they never catch a drag.
     */
    private void raster() {
        PLayer raster = new PLayer();
        getRoot().addChild(raster);
        getCamera().addLayer(0, raster);
		int mul = 5;
    	for(int i=0;i<PREF_SIZE.width * mul;i+=50) {
    		for(int j=0;j<PREF_SIZE.height * mul;j+=50) {
    			PPath point = PPath.createEllipse(i, j, 2, 2);
    			point.setPickable(false);
    			point.setPaint(Color.BLACK);
    			point.setStrokePaint(Color.BLACK);
    			raster.addChild(point);
    			if(j>0) {
        			point = PPath.createEllipse(i, -j, 2, 2);
        			point.setPickable(false);
        			point.setPaint(Color.RED);
        			point.setStrokePaint(Color.RED);
        			raster.addChild(point);
    			}
    			if(i>0) {
	    			point = PPath.createEllipse(-i, j, 2, 2);
	    			point.setPickable(false);
	    			point.setPaint(Color.GREEN);
	    			point.setStrokePaint(Color.GREEN);
	    			raster.addChild(point);
    			}
    		}
    	}
    }
    
    @SuppressWarnings("unused")
	private void fakeScreenPosition(ScreenPNode screen) {
		ScreenPNodeData data = screen.getData();
		Point2D position = new Point2D.Double(0.0, 0.0);
		for (int i = 0; i < screen.getScreenIndex(); i++) {
			if (screen.getScreenIndex() > 0) {
				position.setLocation(position.getX() + resolutions.get(i).getWidth(), position.getY());
			}
		}
		data.setPosition(position);
    }
    
    private void initPredictionLayer() {
        predictionLayer = new PLayer();
        getRoot().addChild(predictionLayer);
        getCamera().addLayer(0, predictionLayer);
    }
    
    /**
     * Replaces any existing probe with one as wide and tall as the given screen, so overlap tests
     * use that screen's size.
     */
    private void createPredictionPNode(ScreenPNode picked) {
    	if (predictionPNode != null) {
    		destroyPredictionPNode();
    	}
		Dimension dim = new Dimension();
		dim.setSize(picked.getWidth(), picked.getHeight());
		predictionPNode = new PredictionPNode(dim);
        predictionLayer.addChild(predictionPNode);
    }

    /**
     * Does nothing when no probe exists, so callers may call it without checking first.
     */
    private void destroyPredictionPNode() {
    	if (predictionPNode != null) {
    		predictionLayer.removeChild(predictionPNode);
    		predictionPNode = null;    		
    	}
    }
    
    private void initData(ArrayList<ScreenData> externScreenDataList) {
    	for (ScreenData sData : externScreenDataList) {
    		screenDataList.add(new ScreenPNodeData(sData));
    	}
    }

    /**
     * Rebuilds screenList and slotList from scratch, adding screens 0 to initialScreenNumber-1 at
     * their stored positions and selecting the first.
     */
    @Deprecated
    private void initScreens(int initialScreenNumber) {   	
    	screenList.clear();
    	slotList.clear();
    	for (int i = 0; i < initialScreenNumber; i++) {
    		ScreenPNode screen = addScreen(screenDataList.get(i), initialScreenNumber, i, false, CONSTRAINT_DEFAULT);
    		if (i == 0) { selectScreen(screenList.get(i), true); };
    		debugScreenSlots(screen);
    	}
    }
    
    /**
     * The node is added to screenList and the screen layer, and its free slots are added to
     * slotList, before it is placed. placeScreen reads neighbours from screenList, and the overlap
     * search runs over the screen layer. screensOverall only matters for CONSTRAINT_2_ROW.
     */
    private ScreenPNode addScreen(ScreenPNodeData data, int screensOverall, int screenIndex, boolean place, int constraint) {
		ScreenPNode screen = createScreen(data);
		screenList.add(screenIndex, screen);
		addScreenPNodeToLayer(screen);
		initScreenSlots(screen);
		placeScreen(screen, screensOverall, place, constraint);
		return screen;
    }
    
    private void updateCanvas() {
		childrenToOrigin(screenLayer);
		camAutoCenter();
    }
    
    /**
     * Falls back to PREF_SIZE when the view bounds are still empty, for example before the canvas
     * is laid out. It then fits the union of all screen bounds, enlarged by the negative inset,
     * into the view with scaling enabled, and records the resulting view scale.
     */
    private void camAutoCenter() {
    	PBounds viewBounds = getCamera().getViewBounds();
    	if (viewBounds.isEmpty()) {
    		viewBounds = new PBounds(0, 0, PREF_SIZE.getWidth(), PREF_SIZE.getHeight());
    		getCamera().setBounds(viewBounds);
    	}
    	PBounds screenBounds = new PBounds();
    	for (ScreenPNode screen : screenList) {
    		screenBounds.add(screen.getGlobalBounds());
    	}
    	screenBounds.inset(camAutoCenterInset, camAutoCenterInset);
    	getCamera().animateViewToCenterBounds(screenBounds, true, camAnimationDuration);
    	viewScale = getCamera().getViewScale();
        log.debug("ViewScale: " + viewScale);
    }

    /**
     * Finds the smallest x and the smallest y among all child offsets, each taken separately, and
     * shifts every child by their negation so both minimums become zero. For example, offsets
     * (-400,100) and (0,-300) shift by (400,300) to (0,400) and (400,0). Each screen's new offset
     * is then stored in its data. A layer with no children is left unchanged.
     */
    private void childrenToOrigin(PNode parent) {
		Point2D parentOriginOffset = new Point2D.Double(Double.MAX_VALUE, Double.MAX_VALUE);
    	
    	for (Iterator iterator = parent.getChildrenIterator(); iterator.hasNext();) {
			PNode child = (PNode) iterator.next();
			Point2D childOrigin = child.getOffset();
			if (childOrigin.getX() < parentOriginOffset.getX()) {
				parentOriginOffset.setLocation(childOrigin.getX(), parentOriginOffset.getY());
			}
			if (childOrigin.getY() < parentOriginOffset.getY()) {
				parentOriginOffset.setLocation(parentOriginOffset.getX(), childOrigin.getY());
			}
		}
		for (Iterator iterator = parent.getChildrenIterator(); iterator.hasNext();) {
			PNode child = (PNode) iterator.next();
			child.offset(- parentOriginOffset.getX(), - parentOriginOffset.getY());
			
			if (child instanceof ScreenPNode) {
				setPosition((ScreenPNode) child);
			}
		}
	}
    
    /**
     * Gives the new screen a start offset according to the constraint, then probes the free slots.
     * Because place is false in the callers, only slots whose anchor equals that start offset
     * exactly are connected, and the screen itself does not move. Every branch assumes the screen
     * was already appended to screenList.
     */
    private void placeScreen(ScreenPNode screen, int screensOverall, boolean place, int constraint) {
    	switch (constraint) {
    	case CONSTRAINT_BLOCK:
    		break;
		case CONSTRAINT_ROW:
	    	// The count already includes the new screen, so index count-2 is the previous one.
	    	int numberOfScreens = getNumberOfScreens();
			if (numberOfScreens > 1) {
				ScreenPNode parent = screenList.get(numberOfScreens - 2);
				Point2D parentOffset = parent.getOffset();
				// Bottom-aligns with the previous screen: a parent at y 0 with height 300 and a
				// new screen of height 384 gives y = -84.
				double y = parentOffset.getY() + parent.getHeight() - screen.getHeight();
				if (numberOfScreens == 2) {
					setDualAlignment();
					if (isDualAlignment()) {
						// With two screens under dual alignment, the second screen is top-aligned
						// at y 0 instead.
						y = 0;
						showUserMessage();
					}
				}
				screen.setOffset(parentOffset.getX() + parent.getWidth(), y);
			}
			break;
		case CONSTRAINT_2_ROW:
			int screens = screenList.size();
			if (screens > 1) {
				if (screens == 2) {
					setDualAlignment();
					if (isDualAlignment()) {
						showUserMessage();
					}
				}
			    // screens_half is the size of the first row, rounded up: 5 screens overall give 3
			    // and 4 give 2. With 5, screens 2 and 3 go bottom-aligned right of their
			    // predecessor, screen 4 starts the second row under screen 0, and screen 5 goes
			    // top-aligned right of screen 4.
			    int screens_half;
				if ((screensOverall & 1) == 0) {
					screens_half = screensOverall / 2;
			    } else {
			    	screens_half = (screensOverall + 1) / 2;
			    }
				if (screens == screens_half + 1) {
					// first screen of the second row goes below the first screen
					ScreenPNode parent = screenList.get(0);
					Point2D parentOffset = parent.getOffset();
					screen.setOffset(parentOffset.getX(), parentOffset.getY() + parent.getHeight());
				}
				else if (screens > screens_half) {
					ScreenPNode parent = screenList.get(screens - 2);
					Point2D parentOffset = parent.getOffset();
					screen.setOffset(parentOffset.getX() + parent.getWidth(), parentOffset.getY());
				} else {
					ScreenPNode parent = screenList.get(screens - 2);
					Point2D parentOffset = parent.getOffset();
					screen.setOffset(parentOffset.getX() + parent.getWidth(), parentOffset.getY() + parent.getHeight()- screen.getHeight());
				}
			}
			break;
		case CONSTRAINT_RIGHT:
			if (!screenList.isEmpty()) {
				// Starts at 0, so the shift is never negative; offset() adds to the node's current
				// offset rather than replacing it.
				double right = 0.0;
				for (ScreenPNode s : screenList) {
					double v = s.getOffset().getX() + s.getWidth();
					if (v > right) {
						right = v;
					}
				}
				screen.offset(right, 0.0);
			}
			break;

		default:
			// Uses the position stored in the screen's data.
			screen.setOffset(screen.getPosition());
			break;
		}	
    	createPredictionPNode(screen);
		getFreeSlot(screen, predictionPNode, place, true, null);
		destroyPredictionPNode();
    }
    
    @SuppressWarnings("unused")
	private void placeScreensBestMatch(int constraints) {
    	switch (constraints) {
		case CONSTRAINT_ROW:
			for (int i = 0; i < screenList.size(); i++) {
				if (i > 0) {
					ScreenPNode last = screenList.get(i-1);
					Point2D lastInParent = last.getOffset();
					ScreenPNode screen = screenList.get(i);
					screen.setOffset(lastInParent.getX() + last.getWidth(), lastInParent.getY());
				}
			}
			break;
        case CONSTRAINT_BLOCK:

			break;
        case CONSTRAINT_2_ROW:

			break;
		default:
			for (ScreenPNode screen : screenList) {
				
			}
			break;
		}
    }
    
    private void initScreenSlots() {
    	for (ScreenPNode screen : screenList) {
			initScreenSlots(screen);
		}
    }
    
    /**
     * Adds the screen's free slots to the shared pool without checking for duplicates, so each
     * screen must be registered only once.
     */
    private void initScreenSlots(ScreenPNode screen) {
    	for (ScreenSlot slot : screen.getSlots()) {
			if (slot.isFree()) {
				slotList.add(slot);
			}
		}
    }
    
    /**
     * Builds the node's child parts: an inactive border, an active border on top of it whose
     * visibility follows the selection, a gradient background turned by the data's rotation, a
     * rotation indicator (the image or a gradient), the number label and an empty connector label.
     * Children are made unpickable so events report the ScreenPNode itself, which the handlers
     * test with instanceof.
     */
    private ScreenPNode createScreen(ScreenPNodeData data) {
    	ScreenPNode screen = new ScreenPNode(data, PUtils.getRandomColor());
        PNode inactiveBorder = ScreenGuiHelper.createGradientNode(screen, ScreenGuiHelper.InactiveBorderColorStart, ScreenGuiHelper.InactiveBorderColorEnd);
        screen.addChildTopLeft(inactiveBorder);        
        PNode ba = ScreenGuiHelper.createGradientNode(screen, ScreenGuiHelper.ActiveBorderColorStart, ScreenGuiHelper.ActiveBorderColorEnd);
        screen.addChildTopLeft(ba);        
        screen.setBorderActive(ba);
        ba.setVisible(screen.getData().isSelected());
        PNode bg = ScreenGuiHelper.createGradientNode(screen, ScreenGuiHelper.ScreenColorStart, ScreenGuiHelper.ScreenColorEnd, data.getRotation());
        screen.setBackground(bg);
        if (screen.isIndicatorArrowUsed()) {
			PBounds bounds = new PBounds(0, 0, screenRotationIndicator.getWidth(), screenRotationIndicator.getHeight());
			ScreenImagePNode screenImageRotationIndicator = new ScreenImagePNode(screenRotationIndicator, bounds);
			screen.setRotationIndicator(screenImageRotationIndicator);
        } else {
			PNode indicator = ScreenGuiHelper.createGradientNode(screen, ScreenGuiHelper.RotationIndicatorColorStart, ScreenGuiHelper.RotationIndicatorColorEnd);
            screen.setRotationIndicator(indicator);
        }
        ScreenLabelPNode screenNumber = new ScreenLabelPNode(screen.getDisplayNumber());
        screen.setNumber(screenNumber);
        ScreenLabelPNode screenConnector = new ScreenLabelPNode("", ScreenLabelPNode.DFAULT_FONT_ROMAN);
        screen.setScreenConnector(screenConnector);
        screen.setChildrenPickable(false);
        return screen;
    }
    
    private void addScreenPNodeToLayer(ScreenPNode screen) {
    	screenLayer.addChild(screen);
    }
    
    @SuppressWarnings("unused")
	private void scaleLabel(ScreenLabelPNode label, ScreenPNode screen) {
    	if (screen.getWidth() < 600 * SCALE || screen.getHeight() < 600 * SCALE) {
    		label.scaleFont(0.8);
    	}
    }
    
    /**
     * Orders two slots by the distance from the picked node's global center to each slot's global
     * center; equal distances compare as 0.
     */
    private int compareByCenterDist(PNode picked, ScreenSlot slot1, ScreenSlot slot2) {
		Point2D centerP = picked.getGlobalBounds().getCenter2D();
		Point2D center1 = slot1.getGlobalBounds().getCenter2D();
		Point2D center2 = slot2.getGlobalBounds().getCenter2D();
		
		double dist1 = PUtils.distancePoint2D(centerP, center1);
		double dist2 = PUtils.distancePoint2D(centerP, center2);
		
		if (dist1 < dist2) {
			return -1;						
		} else if (dist2 < dist1) {
			return 1;
		}
		return 0;
    }
    
    /**
     * Orders two slots by the distance from the picked node's offset to each slot's anchor, so
     * updateSlotAnchor must have run for the same picked screen before sorting.
     */
    private int compareByOrigin(PNode picked, ScreenSlot slot1, ScreenSlot slot2) {
		Point2D offsetP = picked.getOffset();
		Point2D offset1 = slot1.getAnchor();
		Point2D offset2 = slot2.getAnchor();
		
		double dist1 = PUtils.distancePoint2D(offsetP, offset1);
		double dist2 = PUtils.distancePoint2D(offsetP, offset2);
		
		if (dist1 < dist2) {
			return -1;						
		} else if (dist2 < dist1) {
			return 1;
		}
		return 0;
    }
    
    /**
     * Sets each slot's anchor to the top-left offset the picked screen would take if docked there.
     * The alignment depends on the slot index. Slots 1 and 6 align the far corner, 2 and 5 use the
     * slot offset as is, 4 and 7 align the right edge, and the rest align the bottom edge. For
     * example, a 400x300 slot 1 and an 800x600 screen give a modifier of (-400,-300).
     */
    private void updateSlotAnchor(ScreenPNode picked) {
    	for (ScreenSlot slot : slotList) {
			if (slot.getRootScreen() != picked) {
				Point2D slotOffset = slot.getOffset();
				double modX = 0.0d;
				double modY = 0.0d;
				Point2D slotModifier = new Point2D.Double(modX, modY);
				switch (slot.getSlotIndex()) {
					case 1:
					case 6:
//						 align the far corner of the picked screen with the slot
						modX = slot.getWidth() - picked.getWidth();
						modY = slot.getHeight() - picked.getHeight();
						break;
					case 2:
					case 5:
//						 add no modifier, offset is anchor already
						break;
					case 4:
					case 7:
						modX = slot.getWidth() - picked.getWidth();
						break;
					default:
						modY = slot.getHeight() - picked.getHeight();
						break;
				}
				slotModifier.setLocation(modX, modY);
				slot.setAnchor(PUtils.addPoint2D(slotOffset, slotModifier));
			} else {
//				 if candidate is in picked slot, anchor equals offset
				slot.setAnchor(slot.getOffset());
			}
		}
    }
    
    /**
     * Has three modes. When placing, it tries slots nearest first, takes the first anchor where
     * the probe overlaps no screen, and connects every free slot whose anchor equals that
     * position. Connect-only (placePicked false, updateSlots true) uses the screen's current
     * offset as the target and forgives negligible overlaps. Preview (both false) returns at the
     * first non-overlapping slot and leaves the probe there. screensToExclude keeps slots of those
     * screens out of consideration.
     */
    private void getFreeSlot(final ScreenPNode picked, PNode alter, boolean placePicked, boolean updateSlots, ArrayList<ScreenPNode> screensToExclude) {
    	if (placePicked) { updateSlots = true; };
    	if (screensToExclude == null) { screensToExclude = new ArrayList<ScreenPNode>(); };
    	
    	updateSlotAnchor(picked);
		
		Collections.sort(slotList, new Comparator<ScreenSlot>() {
            @Override
			public int compare(ScreenSlot slot1, ScreenSlot slot2) {
                return compareByOrigin(picked, slot1, slot2);
            }
		});

		// Holds only the picked screen, so its own slots are never used as docking targets.
		ArrayList<ScreenPNode> usedScreens = new ArrayList<ScreenPNode>();
		usedScreens.add(picked);
		Point2D pickedOffset = alter.getOffset();
		boolean placed = false;
		// In connect-only mode the target is fixed in advance, so the first free match cannot
		// override it.
		if (!placePicked && updateSlots) {
			pickedOffset = picked.getOffset();
			placed = true;
		}

		ArrayList<ScreenSlot> slotsToRemove = new ArrayList<ScreenSlot>();
		for (Iterator<ScreenSlot> iterator = slotList.iterator(); iterator.hasNext();) {
			ScreenSlot slot = iterator.next();
			
			if (isDualAlignment() && !slot.isDualALignmentSlot()) {continue;}
			
			ScreenPNode rootScreen = slot.getRootScreen();
//			prevents comparison with itself, place pn at actual slot position
			if (!usedScreens.contains(rootScreen) && !screensToExclude.contains(rootScreen) && slot.isFree()) {
				alter.setOffset(slot.getAnchor());
				ArrayList<PNode> results = new ArrayList<PNode>();
				// Collects every screen on the screen layer whose bounds intersect the probe at
				// this anchor.
				PUtils.findIntersectingNodesByType(screenLayer, alter, alter.getFullBounds(), results, ScreenPNode.class);
				//remove picked screen, because it could be under predictionPNode
				if (results.contains(picked)) {
					results.remove(picked);
				}
				
				// Tiny overlaps are forgiven only in connect-only mode; when placing or
				// previewing, any intersection rejects the slot.
				if (!results.isEmpty() && !placePicked && updateSlots) {
					removeIntersectingNodesBelowErrorThreshold(results, alter, slot);
				}
				
//				update used slots of called and referred screen
				if (results.isEmpty()) {
					// Preview mode stops here and leaves the probe at this anchor as the visible
					// suggestion.
					if (!placePicked && !updateSlots) {
						return;
					}
					
					if (!placed) {
						pickedOffset = alter.getOffset();
						placed = true;
					}
					
					// Exact point equality, so several slots of different screens whose anchors
					// coincide, such as when a screen sits in the corner between two neighbours,
					// are all connected.
					if (pickedOffset.equals(alter.getOffset())) {
//						establish connection between involved screens and save slots
						establishSlotConnection(slot, picked);
						int correspondingSlotIndex = slot.getSlotIndex();
						// Maps the neighbour's slot to the picked screen's facing slot: even
						// indices add 5 and odd ones add 3, modulo 8. This gives the symmetric
						// pairs 0-5, 2-7, 4-1 and 6-3.
						if ((correspondingSlotIndex & 1) == 0) {
							correspondingSlotIndex = (correspondingSlotIndex + 5) % 8;
						} else {
							correspondingSlotIndex = (correspondingSlotIndex + 3) % 8;
						}
						ScreenSlot pickedSlot = picked.getSlots().get(correspondingSlotIndex);
						establishSlotConnection(pickedSlot, slot.getRootScreen());
						// The picked screen's slot is removed after the loop, because only the
						// iterator may remove from slotList while it runs.
						slotsToRemove.add(pickedSlot);
						iterator.remove();
					}
				}
			}
		}

		// Moves the screen to the chosen offset; updateCanvas then renormalizes all offsets and
		// refits the camera.
		if (placePicked) {
			picked.setOffset(pickedOffset);
			updateCanvas();
			log.debug("Placed Screen " + picked.getScreenIndex() + " at: [Screen/Slot]");
			for (ScreenSlot slot : picked.getUsedSlots()) {
				log.debug("[" + slot.getRootScreen().getScreenIndex() + "/" + slot.getSlotIndex() + "]");
			}
		}

		if (!slotsToRemove.isEmpty()) {
			slotList.removeAll(slotsToRemove);				
		}
		debugSlotList();
    }
    
    @SuppressWarnings("unused")
	private void updateUsedSlots(ScreenPNode picked) {
		for (ScreenSlot pickedSlot : picked.getUsedSlots()) {
			ScreenPNode pickedSlotRoot = pickedSlot.getRootScreen();
			Point2D pickedSlotRootOffset = pickedSlotRoot.getOffset();
			createPredictionPNode(pickedSlotRoot);
			PNode alter = predictionPNode;
			for (ScreenSlot slot : picked.getSlots()) {
				if (slot.isFree()) {
					Point2D slotOffset = slot.getOffset();
					double modX = 0.0d;
					double modY = 0.0d;
					Point2D slotModifier = new Point2D.Double(modX, modY);
					switch (slot.getSlotIndex()) {
						case 1:
						case 6:
//							 align the far corner of the alter with the slot
							modX = slot.getWidth() - alter.getWidth();
							modY = slot.getHeight() - alter.getHeight();
							break;
						case 2:
						case 5:
//							 add no modifier, offset is alter already
							break;
						case 4:
						case 7:
							modX = slot.getWidth() - alter.getWidth();
							break;
						default:
							modY = slot.getHeight() - alter.getHeight();
							break;
					}
					slotModifier.setLocation(modX, modY);
					alter.setOffset(PUtils.addPoint2D(slotOffset, slotModifier));
					if (pickedSlotRootOffset.equals(alter.getOffset())) {
						establishSlotConnection(slot, pickedSlotRoot);
					}
				}
			}
		}
    }

    /*
	 * Removes intersecting screens whose overlap with the alter is small enough
	 * to be ignored. Stops at the first intersection that can not be ignored.
	 */
	private void removeIntersectingNodesBelowErrorThreshold(ArrayList<PNode> results, PNode alter, ScreenSlot slot) {
		log.debug("Intersection for Slot: " + slot.getSlotIndex() + " of Screen: " + slot.getRootScreen().getScreenIndex());
		
		for (Iterator<PNode> nodeIterator = results.iterator(); nodeIterator.hasNext();) {
			PNode intersectingNode = nodeIterator.next();
			
			reason = "";
			
			boolean ignoreIntersection = false;			
			ignoreIntersection = ignoreIntersectionByPointsAndLines(alter, intersectingNode);
			
			if (ignoreIntersection) {
				log.debug("Ignore Intersecting Screen " + ((ScreenPNode) intersectingNode).getScreenIndex() + ". Reason: " + reason);
				nodeIterator.remove();
			} else {
				return;
			}
		}
	}
	
	@SuppressWarnings("unused")
	private boolean ignoreIntersectionByLines(PNode alter, ArrayList<Point2D> alterPoints, PNode intersectingNode) {
		boolean ret = false;
		
		ArrayList<Line2D> alterLines = PUtils.getNodeLines(alterPoints);
		
		ArrayList<Point2D> overlappingPoints = PUtils.getNodePoints(intersectingNode);
		ArrayList<Line2D> overlappingLines = PUtils.getNodeLines(overlappingPoints);
		
		for (Line2D alterLine : alterLines) {
			for (Line2D overlappingLine : overlappingLines) {
				if (alterLine.intersectsLine(overlappingLine)) {
				}
			}
		}

		return ret;
	}
	
	/**
	 * Keeps only the points of the other node that lie inside the probe's bounds and the probe
	 * points that lie inside the other node's global bounds, then decides from those. If one side
	 * has none and the other has at least two, it ignores the overlap when the first inside point
	 * is within ERROR_THRESHOLD of where one of its lines meets the other shape. If both sides
	 * have points, it compares their first points. With exactly one inside point on one side and
	 * none on the other, it returns false.
	 */
	private boolean ignoreIntersectionByPointsAndLines(PNode alter, PNode intersectingNode) {
		boolean ret = false;
		
		ArrayList<Point2D> alterPoints = PUtils.getNodePoints(alter);
		ArrayList<Line2D> alterLines = PUtils.getNodeLines(alterPoints);
        Map<Point2D, ArrayList<Line2D>> alterPointLines = PUtils.getNodePointLines(alterPoints);
        
        ArrayList<Point2D> overlappingPoints = PUtils.getNodePoints(intersectingNode);
        ArrayList<Line2D> overlappingLines = PUtils.getNodeLines(overlappingPoints);
        Map<Point2D, ArrayList<Line2D>> overlappingPointLines = PUtils.getNodePointLines(overlappingPoints);
        
        PBounds alterBounds = alter.getFullBounds();
		for (Iterator<Point2D> iterator = overlappingPoints.iterator(); iterator.hasNext();) {
			Point2D p = iterator.next();
			boolean contains = false;
			contains = PUtils.rectangleContains(alterBounds, p);
			
			if (!contains) {
				iterator.remove();
			}
		}
		
		PBounds intersectingBounds = intersectingNode.getGlobalBounds();
		for (Iterator<Point2D> iterator = alterPoints.iterator(); iterator.hasNext();) {
			Point2D p = iterator.next();
			boolean contains = false;
			contains = PUtils.rectangleContains(intersectingBounds, p);
			
			if (!contains) {
				iterator.remove();
			}
		}

		if (alterPoints.isEmpty() && overlappingPoints.isEmpty()) {
			log.debug("Error while checking intersection: no overlapping points for both screens");
		} else	if (overlappingPoints.isEmpty()) {
			reason += "OverlappingPoints empty";
			if (alterPoints.size() > 1) {
				Point2D intersectionPoint = null;
				Point2D point = alterPoints.get(0);
                ArrayList<Line2D> pointLines = alterPointLines.get(point);
                Line2D line = pointLines.get(0);
                
                for (Line2D pointLine : pointLines) {
//				    use the line of the point that does not contain the second point
                    if (!pointLine.contains(alterPoints.get(1))) {
                        line = pointLine;
                        break;
                    }
                }
				
				for (Line2D intersectingLine : overlappingLines) {
					if (line.intersectsLine(intersectingLine)) {
						intersectionPoint = PUtils.getIntersectionPoint(line, intersectingLine);
						break;
					}
				}
				if (intersectionPoint != null) {
					double dist = PUtils.distancePoint2D(point, intersectionPoint);
					if (dist < ERROR_THRESHOLD) {
						return true;
					}
				}
				return ret;
			}
		} else	if (alterPoints.isEmpty()) {
			reason += "AlterPoints empty";
			if (overlappingPoints.size() > 1) {
				Point2D intersectionPoint = null;
				Point2D point = overlappingPoints.get(0);
                ArrayList<Line2D> pointLines = overlappingPointLines.get(point);
                Line2D line = pointLines.get(0);
                
                for (Line2D pointLine : pointLines) {
//				    use the line of the point that does not contain the second point
                    if (!pointLine.contains(overlappingPoints.get(1))) {
                        line = pointLine;
                        break;
                    }
                }
				
				for (Line2D intersectingLine : alterLines) {
					if (line.intersectsLine(intersectingLine)) {
						intersectionPoint = PUtils.getIntersectionPoint(line, intersectingLine);
						break;
					}
				}
				if (intersectionPoint != null) {
					double dist = PUtils.distancePoint2D(point, intersectionPoint);
					if (dist < ERROR_THRESHOLD) {
						return true;
					}
				}
				return ret;
			}
		} else {
			int alterSize = alterPoints.size();
			int overlappingSize = overlappingPoints.size();
			reason += "Simple comparison: " + alterSize + "/" + overlappingSize;
			
			Point2D oP = overlappingPoints.get(0);
			Point2D aP = alterPoints.get(0);
			
			// The overlap is ignored when exactly one coordinate differs by less than the
			// threshold while neither difference is exactly zero: dx 0.0004 with dy 120 is
			// ignored, but dx 0 with dy 120 is not.
			double absX = Math.abs(oP.getX() - aP.getX()); 
			double absY = Math.abs(oP.getY() - aP.getY()); 
			if (absX < ERROR_THRESHOLD || absY < ERROR_THRESHOLD) {
				if (absX != 0 && absY != 0) {
					ret = true;
				}
			}
		}
		
		return ret;
	}

	/**
	 * Finds the screens no longer reachable from picked; this also drops cached trees that are
	 * still connected. It then docks each remaining cached tree and clears the cache. Finally it
	 * checks that every screen is reachable from picked, and if not, calls the reset action when
	 * one is set.
	 */
	private void rearrangeDisconnectedScreens(ScreenPNode picked) {
    		ArrayList<ScreenPNode> disconnectedScreens = getDisconnectedScreen(picked);
    		for (ScreenTree screenTree : brokenScreenList) {
    			log.debug("Rearrange broken Screen: " + screenTree.getRoot().getScreenIndex());
    			rearrangeTree(screenTree, disconnectedScreens);
    			
    		}
    		brokenScreenList.clear();

    		destroyPredictionPNode();

    		debugScreenSlots(picked);        		
    		
        	try {
				debugGraph(picked);
			} catch (IncompleteGraphException ie) {
				if (resetAction != null) {
					resetAction.actionPerformed(null);
				}
			}
	}
	
	@SuppressWarnings("unused")
	private void rearrangeTree2(ScreenTree screenTree, ArrayList<ScreenPNode> disconnectedScreens) {
		ArrayList<ScreenPNode> tree = screenTree.getTree();
		destroyPredictionPNode();
		createPredictionPNode(screenTree.getRoot());
		breakSlotConnection(screenTree.getRoot());
		getFreeSlot(screenTree.getRoot(), predictionPNode, true, true, disconnectedScreens);
		disconnectedScreens.remove(screenTree.getRoot());
		for (ScreenPNode screen : tree) {
			destroyPredictionPNode();
			createPredictionPNode(screen);
		
			breakSlotConnection(screen);
			getFreeSlot(screen, predictionPNode, true, true, disconnectedScreens);
			disconnectedScreens.remove(screen);
		}
	}
	
	/**
	 * Each screen is removed from disconnectedScreens once docked, so screens of the same tree
	 * docked later may attach to it. Screens that have not yet been placed stay excluded as
	 * targets.
	 */
	private void rearrangeTree(ScreenTree screenTree, ArrayList<ScreenPNode> disconnectedScreens) {
		ArrayList<ScreenPNode> tree = screenTree.getTree();
		Point2D rootOffset = screenTree.getRoot().getOffset();
		createPredictionPNode(screenTree.getRoot());
		breakSlotConnection(screenTree.getRoot());
		getFreeSlot(screenTree.getRoot(), predictionPNode, true, true, disconnectedScreens);
		disconnectedScreens.remove(screenTree.getRoot());
		// move the rest of the tree by the same distance as its root
		Point2D offset = PUtils.vectorPoint2D(screenTree.getRoot().getOffset(), rootOffset);
		for (ScreenPNode screen : tree) {
			screen.offset(offset.getX(), offset.getY());
			createPredictionPNode(screen);
			breakSlotConnection(screen);
			getFreeSlot(screen, predictionPNode, true, true, disconnectedScreens);
			disconnectedScreens.remove(screen);
		}
	}
	
	@SuppressWarnings("unused")
	private void rearrangeDisconnectedScreens1(ScreenPNode picked) {
		ArrayList<ScreenPNode> disconnectedScreens = getDisconnectedScreen(picked);
    		for (ScreenPNode screen : disconnectedScreens) {
    			for (ScreenSlot slot : screen.getSlots()) {
    				slotList.remove(slot);
    			}
    		}
    		for (ScreenPNode screen : disconnectedScreens) {
    			destroyPredictionPNode();
    			createPredictionPNode(screen);
    			getFreeSlot(screen, predictionPNode, true, true, null);                
    			for (ScreenSlot slot : screen.getSlots()) {
    				if (slot.isFree()) {
    					slotList.add(slot);
    				}
    			}
    		}
	}
	
	/**
	 * Starts from all screens except picked and removes each one reachable from picked through
	 * used slots; what remains is cut off.
	 */
	private ArrayList<ScreenPNode> getDisconnectedScreen(ScreenPNode picked) {
		ArrayList<ScreenPNode> disconnectedScreens = new ArrayList<ScreenPNode>(screenList);
    		disconnectedScreens.remove(picked);
    		traverseScreenTree(disconnectedScreens, picked);
    		return disconnectedScreens;
	}

	/**
	 * Depth-first walk over the slots the screen occupies on other screens. Any cached broken tree
	 * rooted at a reached screen is dropped, since that tree is still attached. Removing each
	 * screen from the list before recursing also ends cycles.
	 */
	private void traverseScreenTree(ArrayList<ScreenPNode> tree, ScreenPNode picked) {
    	for (ScreenSlot slot : picked.getUsedSlots()) {
    		ScreenPNode slotRoot = slot.getRootScreen();
    		Iterator<ScreenTree> iterator = brokenScreenList.iterator();
    		while (iterator.hasNext()) {
    			ScreenTree screenTree = (ScreenTree) iterator.next();
				if(screenTree.getRoot().equals(slotRoot)) {
					iterator.remove();
				}
			}
    		if (tree.contains(slotRoot)) {
    			tree.remove(slotRoot);
    			traverseScreenTree(tree, slotRoot);
    		}
    	}
	}
	
	/**
	 * Collects every screen reachable from next through used slots, never passing through picked
	 * or the tree's root; the tree list doubles as the visited set.
	 */
	private void traverseScreens(ArrayList<ScreenPNode> tree, ScreenPNode next, ScreenPNode picked, ScreenPNode root) {
		for (ScreenSlot slot : next.getUsedSlots()) {
    		ScreenPNode slotRoot = slot.getRootScreen();
    		if (!slotRoot.equals(picked) && !slotRoot.equals(root) && !tree.contains(slotRoot)) {
    			tree.add(slotRoot);
    			traverseScreens(tree, slotRoot, picked, root);
    		}
    	}
	}
    
    /**
     * Needs the probe created on the first drag step; the probe starts right of the screen and
     * preview mode moves it to the nearest free slot.
     */
    private void highlightPossibleSlots(ScreenPNode picked) {	
		predictionPNode.setOffset(picked.getXOffset() + picked.getWidth(), picked.getYOffset());
		getFreeSlot(picked, predictionPNode, false, false, null);
    }
    
    /**
     * Frees both sides of every link. Slots on other screens that this screen occupies are freed,
     * dropped from its used list and returned to the pool; null entries are skipped. This screen's
     * own occupied slots are freed, removed from the occupying screen's used list, and also
     * returned to the pool.
     */
    private void breakSlotConnection(ScreenPNode picked) {
		for (Iterator<ScreenSlot> iterator = picked.getUsedSlots().iterator(); iterator.hasNext();) {
			ScreenSlot usedSlot = iterator.next();
			if (usedSlot != null) {
	    		usedSlot.free();
	    		iterator.remove();
	    		slotList.add(usedSlot);
			}
		}
		
		for (ScreenSlot slot : picked.getSlots()) { 
			if (slot.isOccupied()) {
				ScreenPNode refScreen = slot.getRefScreen(); 
				refScreen.getUsedSlots().remove(slot);
				slot.free();
	    		slotList.add(slot);
			}
		}
    }
    
    private void establishSlotConnection(ScreenSlot slot, ScreenPNode screen) {
    	slot.occupy(screen);	// set reference
    }
    
    /**
     * For each neighbour that occupies one of this screen's slots, builds a tree rooted at that
     * neighbour holding every screen reachable without passing through this one. Neighbours
     * already covered by an earlier tree, or already cached, are skipped. It must run before
     * breakSlotConnection, because it reads the occupied slots that the latter frees.
     */
    private void cacheBrokenScreens(ScreenPNode picked) {
    	ArrayList<ScreenPNode> traversedScreens = new ArrayList<ScreenPNode>();
    	for (ScreenSlot slot : picked.getSlots()) {
			if (slot.isOccupied()) {
				ScreenPNode refScreen = slot.getRefScreen();
				if (!traversedScreens.contains(refScreen) && !contains(brokenScreenList, refScreen)) {
					ScreenTree screenTree = new ScreenTree(refScreen);
					traverseScreens(screenTree.getTree(), screenTree.getRoot(), picked, screenTree.getRoot());
					brokenScreenList.add(screenTree);
					traversedScreens.add(refScreen);
					traversedScreens.addAll(screenTree.getTree());
				}
			}
		}
    }
    
    /**
     * Matches by tree root only; screens inside a tree do not count.
     */
    private boolean contains(ArrayList<ScreenTree> treeList, ScreenPNode screen) {
    	boolean ret = false;
    	for (ScreenTree tree : treeList) {
    		if (tree.getRoot().equals(screen)) {
    			ret = true;
    			break;
    		} 
    	}
    	return ret;
    }
    
    /**
     * With selected true, the previous selection is cleared first; if picked is already selected,
     * the second call selects it again.
     */
    private void selectScreen(ScreenPNode picked, boolean selected) {
		if (currentSelected != null) {
			currentSelected.setSelected(!selected);
		}
		currentSelected = picked;
		currentSelected.setSelected(selected);
    }
    
    /**
     * Rebuilds a screen after its data changed. The attached trees are cached and the links
     * broken, the old node and its slots are removed, and a new node is added at the same index at
     * its stored position. The new node is then selected and the trees are docked to it.
     */
    private void changeScreen(int screenIndex) {
		log.debug("Replace screen: " + screenIndex);
		ScreenPNode screen = screenList.get(screenIndex);
        cacheBrokenScreens(screen);
        breakSlotConnection(screen);
        screenList.remove(screen);
        slotList.removeAll(screen.getSlots());
        screenLayer.removeChild(screen);
    	ScreenPNode anchor = addScreen(screenDataList.get(screenIndex), 1, screenIndex, false, CONSTRAINT_DEFAULT);
    	selectScreen(anchor, true);
    	rearrangeDisconnectedScreens(anchor);
    	updateCanvas();
    }
    
    /**
     * True only when exactly two screens are shown and at least one of them uses auto resolution;
     * callers recompute it before each use.
     */
    public void setDualAlignment() {
    	dualAlignment = false;
    	if (getNumberOfScreens() == 2) {
    		for (ScreenPNode screen : screenList) {
				if (screen.getData().isAutoResolution()) {
					dualAlignment = true;
					break;
				}
			}
    	}
    	log.debug("DualAlignment: " + isDualAlignment());
    }
    
    public boolean isDualAlignment() {
    	return dualAlignment;
    }
    
    /**
     * Creates a new balloon on each call and shows it for 5000 ms.
     */
    private void showUserMessage() {
		balloon = new DisplayBalloonTip(this, DisplayBalloonTip.getMessage(), DisplayBalloonTip.createStyle(), false);
		TimingUtils.showTimedBalloon(balloon, 5000);
    }
    
    public void setConfigurationEnabled(boolean configurationEnabled) {
    	this.configurationEnabled = configurationEnabled;
    }
    
    /**
     * Meant to be called for indices 0 to screensOverall-1 in order. Index 0 becomes selected, and
     * the camera is fitted once after the last index; for three screens that happens when
     * screenIndex is 2.
     */
    public void initScreen(int screenIndex, int screensOverall, int constraint) {
    	addScreen(screenDataList.get(screenIndex), screensOverall, screenIndex, false, constraint);
		if (screenIndex == 0) { selectScreen(screenList.get(screenIndex), true); };
//		update canvas on last iteration
		if (screenIndex == screensOverall - 1) {
			updateCanvas();
		}
    }

	@Override
	public void addScreen() {
		// The next index is the current count, so screenDataList must already hold an entry for
		// it.
		addScreen(screenList.size());
	}
    /**
     * Starts the screen right of the rightmost screen and, with place set to true, lets
     * getFreeSlot move it into the nearest free slot.
     */
    public void addScreen(int screenIndex) {
		log.debug("Add screen: " + screenIndex);
		addScreen(screenDataList.get(screenIndex), 1, screenIndex, true, CONSTRAINT_RIGHT);
    	updateCanvas();
    }

	@Override
	public void removeScreen() {
		// Removes the screen with the highest index.
		removeScreen(screenList.size() - 1);
	}

    /**
     * Prefers the root of the first cached tree as the anchor. That root is taken out of the cache
     * and so is not docked again itself. Without cached trees, screen 0 is used, which requires at
     * least one screen to remain, since get(0) would otherwise throw IndexOutOfBoundsException.
     */
    public void removeScreen(int screenIndex) {
		log.debug("Remove screen: " + screenIndex);
		ScreenPNode screen = screenList.get(screenIndex);
        cacheBrokenScreens(screen);
        breakSlotConnection(screen);
    	ScreenPNode anchor = null;
    	if (!brokenScreenList.isEmpty()) {
    		anchor = brokenScreenList.get(0).getRoot();
    		brokenScreenList.remove(0);
    	}
        screenList.remove(screen);
        slotList.removeAll(screen.getSlots());
        screenLayer.removeChild(screen);
        if (anchor == null) {
        	anchor = screenList.get(0);
        }
    	rearrangeDisconnectedScreens(anchor);
    	selectScreen(anchor, true);
    	updateCanvas();
    }
    
    public void selectScreen(int screenIndex) {
    	selectScreen(screenList.get(screenIndex), true);
    }
    
    public void setScreenConnectorText(int screenIndex, String text) {
        // Half the border size, 5 with SCALE 0.5, is passed along with the text.
        screenList.get(screenIndex).setScreenConnectorText(text, borderSize / 2);
    }
    
    /**
     * The flag is stored in the data as well, so nodes rebuilt later keep the same connector
     * visibility.
     */
    public void enableConnector(boolean enable) {
    	for (ScreenPNodeData data : screenDataList) {
    		data.setConnectorVisible(enable);
    	}
    	for (ScreenPNode screen : screenList) {
    		screen.setScreenConnectorVisible(enable);
    		screen.repaint();
    	}
    }

	@Override
	public int getNumberOfScreens() {
		return screenList.size();
	}
    
    @Override
	public void setResolution(int screenIndex, Dimension resolution) {
		log.debug("Resolution changed for screen: " + screenIndex + " Dim: " + resolution);
		setDualAlignment();
		if (isDualAlignment()) {
			showUserMessage();
		}
		ScreenPNodeData data = screenDataList.get(screenIndex);
		PBounds bounds = new PBounds();
		bounds.setSize(resolution.getWidth(), resolution.getHeight());
		data.setResolution(bounds);
		if (screenIndex < getNumberOfScreens()) {
			changeScreen(screenIndex);
		}
	}
	
	/**
	 * Rebuilds unconditionally, so the index must be one of the shown screens.
	 */
	public void setRotation(int screenIndex, String rotation) {
		log.debug("Rotation changed for screen: " + screenIndex + " Dim: " + rotation);
		setDualAlignment();
		if (isDualAlignment()) {
			showUserMessage();
		}
		ScreenPNodeData data = screenDataList.get(screenIndex);
		data.setRotation(rotation);
		changeScreen(screenIndex);
	}
	
	/**
	 * As with setResolution, the node is rebuilt only when the index is shown.
	 */
	public void setAutoResolution(int screenIndex, String connector) {
		log.debug("Monitor changed for screen: " + screenIndex + " Connector: " + connector);
		setDualAlignment();
		if (isDualAlignment()) {
			showUserMessage();
		}
		ScreenPNodeData data = screenDataList.get(screenIndex);
		data.setAutoResolution();
		if (screenIndex < getNumberOfScreens()) {
			changeScreen(screenIndex);
		}
	}
	
	/**
	 * Removes every screen except screen 0 from the highest index down, then adds them back in
	 * index order with the given constraint. With three screens it removes 2 and 1, then adds 1
	 * and 2 with screensOverall 3.
	 */
	public void resetScreens(int constraint) {
		int screens = screenList.size();
		int initScreen = 1;
		for (int i = initScreen; i < screens; i++) {
			removeScreen();			
		}
		for (int i = initScreen; i < screens; i++) {
			log.debug("Add screen: " + i);
    		addScreen(screenDataList.get(i), screens, i, false, constraint);
		}
		updateCanvas();
	}
	
	/**
	 * Both lists must be at least as long as the toolbar node list, and a null action leaves that
	 * button out. Buttons are laid left to right, each followed by a gray divider with 6 units on
	 * either side, except after the last node in the list. Two 24-wide buttons give button 0 at 0,
	 * a divider at 30 and button 1 at 36. The menu is a camera child, so it stays fixed in the
	 * view.
	 */
	public void initButtons(ArrayList<Action> buttonActions, ArrayList<String> buttonTooltips) {
		PNode menu = new PNode();
		menu.setPaint(Color.WHITE);
		getCamera().addChild(menu);
		double addWidth = 0.0;
		double height = 0.0;
		int space = 6;
		PNode buttonContainer = new PNode();
		buttonActionMap = new Hashtable<ScreenImagePNode, Action>();
		
		Color strokePaint = Color.GRAY;
		PPath spacer = null;
		for (int i = 0; i < buttonScreenImageNodes.size(); i++) {
			Action action = buttonActions.get(i);
			if (action != null) {
				ScreenImagePNode buttonNode = buttonScreenImageNodes.get(i);
				buttonNode.addAttribute("tooltip", buttonTooltips.get(i));
				buttonContainer.addChild(buttonNode);
				buttonNode.offset(addWidth, 0);
				addWidth += buttonNode.getWidth();
				double buttonNodeHeight = buttonNode.getHeight();
				if (i < buttonScreenImageNodes.size() - 1)	{
					addWidth += space;
					spacer = PPath.createLine(0, 0, 0, buttonNodeHeight);
					spacer.setStrokePaint(strokePaint);
					buttonContainer.addChild(spacer);
					spacer.offset(addWidth, 0);
					addWidth += space;
				}
				if (buttonNodeHeight > height) {
					height = buttonNodeHeight;
				}
				buttonActionMap.put(buttonNode, action);
			}
		}

		buttonContainer.setBounds(0, 0, addWidth, height);
		menu.setBounds(0, 0, buttonContainer.getWidth() + space, buttonContainer.getHeight() + space);
		GradientPaint painter = ScreenGuiHelper.getGradientPaint(menu.getHeight(), ScreenGuiHelper.MenuColorStart, ScreenGuiHelper.MenuColorEnd);
		menu.setPaint(painter);
		menu.repaint();
		menu.addChild(buttonContainer);
		// Centers the buttons inside the menu, which is space units larger than they are.
		buttonContainer.setOffset(PUtils.subPoint2D(menu.getBounds().getCenter2D(), buttonContainer.getBounds().getCenter2D()));
	}
	
	public void setResetAction(Action resetAction) {
		this.resetAction = resetAction;
	}
	
	/**
	 * Stores the offset as the screen's position. Screen 1 additionally stores the relative
	 * position of the slot it occupies on screen 0, when it has one.
	 */
	private void setPosition(ScreenPNode screen) {
		screen.getData().setPosition(screen.getOffset());
		if (screen.getScreenIndex() == 1) {
			ScreenSlot slot = null;
			for (ScreenSlot usedSlot : screen.getUsedSlots()) {
				if (usedSlot.getRootScreen().getScreenIndex() == 0) {
					slot = usedSlot;
					break;
				}
			}
			if (slot != null) {
				screen.getData().setPositionRelative(slot.getPositionRelative());
			}
			return;
		}
	}
	
	@SuppressWarnings("serial")
	private class IncompleteGraphException extends RuntimeException {
		public IncompleteGraphException() {
			
		}
		public IncompleteGraphException(String s) {
			super(s);
		}

		public IncompleteGraphException(String s, Throwable cause) {
			super(s, cause);
		}

		public IncompleteGraphException(Throwable cause) {
			super(cause);
		}
	}

    /**
     * Compares the number of screens reachable from picked with the number shown and throws when
     * they differ.
     */
    private void debugGraph(ScreenPNode picked) throws IncompleteGraphException {
    	ArrayList<ScreenPNode> graph = new ArrayList<ScreenPNode>();
		checkGraph(graph, picked);
		if (!(graph.size() == screenList.size())) {
			throw new IncompleteGraphException("Screen graph is incomplete!");
		}
	}
    
    /**
     * Depth-first walk through the picked screen's own occupied slots to the screens occupying
     * them; the graph list doubles as the visited set.
     */
    private void checkGraph(ArrayList<ScreenPNode> graph, ScreenPNode picked) {
    	graph.add(picked);
		for (ScreenSlot slot : picked.getSlots()) {
			if (slot.isOccupied() && !graph.contains(slot.getRefScreen())) {
				checkGraph(graph, slot.getRefScreen());
			}
		}
    }
    
    private void debugScreenSlots(ScreenPNode picked) {
        log.debug("------------Debug Screen Slots--------------");
        log.debug(picked.printSlots());
    	for (ScreenSlot slot : picked.getUsedSlots()) {
    		if (slot.isOccupied()) {
    			log.debug(slot.getRootScreen().printSlots());
    		}
		}
    }
    
    /**
     * Only sizes are compared, so a pool with the right count but different entries is not
     * reported.
     */
    private void debugSlotList() {
    	ArrayList<ScreenSlot> screenSlots = new ArrayList<ScreenSlot>(); 
    	for (ScreenPNode screen : screenList) {
			for (ScreenSlot slot : screen.getSlots()) {
				if (slot.isFree()) {
					screenSlots.add(slot);
				}
			}
		}
    	if (screenSlots.size() != slotList.size()) {
            log.debug("Slot List corrupted. Size is: " + slotList.size() + " should be: " + screenSlots.size());
    	}
    }
    
    /**
     * Piccolo calls startDrag, then drag for each move, then endDrag. pickedPosition holds the
     * offset at press time, and dragged records that the first drag step has detached the screen.
     */
    private class ScreenPDragEventHandler extends PDragEventHandler {    	
    	private Point2D pickedPosition = null;
    	private boolean dragged = false;

		@Override
    	protected void startDrag(PInputEvent event) {
			if (balloon != null && balloon.isVisible()) {
				balloon.setVisible(false);
			}
			PNode picked = event.getPickedNode();
			if (picked instanceof ScreenPNode) {
				if (configurationEnabled) {
					super.startDrag(event);
					pickedPosition = picked.getOffset();
				}
				ScreenPNode screen = (ScreenPNode)picked;
				selectScreen(screen, true);
        	}
    		
			if (picked instanceof ScreenImagePNode && configurationEnabled && buttonActionMap != null) {
				Action action = buttonActionMap.get(picked);
				if (action != null) {
					action.actionPerformed(null);
				}
			}
        }
    	
    	@Override
    	protected void drag(PInputEvent event) {
    		// With a single screen there is nothing to dock to, so nothing moves.
    		if (screenList.size() > 1) {
    			super.drag(event);
    			PNode picked = event.getPickedNode();
    			if (picked instanceof ScreenPNode) {
    				ScreenPNode screen = (ScreenPNode)picked;
    				// Only the first step detaches the screen: trees are cached before the links
    				// are broken, then the probe is created at the screen's size.
    				if (!dragged) {
    					setDualAlignment();
    					if (isDualAlignment()) {
    						showUserMessage();
    					}
    					debugScreenSlots(screen);
                        cacheBrokenScreens(screen);
	    				breakSlotConnection(screen);
	    				createPredictionPNode(screen);
                        log.debug("-------breakSlotConnection---");
	    				debugScreenSlots(screen);			
    				}
        			highlightPossibleSlots(screen);
    			}
        		dragged = true;
    		}
        }
        
        @Override
        protected void endDrag(PInputEvent event) {
        	super.endDrag(event);
			PNode picked = event.getPickedNode();
        	// A press without movement leaves the links as they were; only a screen whose offset
        	// changed is docked again and its cut-off trees rearranged.
        	if (dragged && pickedPosition != null && !pickedPosition.equals(picked.getOffset()) && picked instanceof ScreenPNode) {
                log.debug("--------------------");
            	if (balloon != null && balloon.isVisible()) {
    				balloon.setVisible(false);
    			}
    			ScreenPNode screen = (ScreenPNode)picked;
	    		predictionPNode.setOffset(screen.getXOffset() + screen.getWidth(), screen.getYOffset());
	    		getFreeSlot(screen, predictionPNode, true, true, null);
	    		rearrangeDisconnectedScreens(screen);
        	}
			// Runs for every release, so the probe and drag state never carry over to the next
			// drag.
			destroyPredictionPNode();
    		dragged = false;
    		pickedPosition = null;
        }
    }
    
    private class CanvasPInputEventHandler extends PBasicInputEventHandler {
        @Override
        public void mouseClicked(PInputEvent event) {
            // Right-click selects the clicked screen and opens its context menu at the mouse
            // position.
            if (event.isRightMouseButton() && configurationEnabled) {
                log.debug("Time for Context Menu! Called by mouse.");
                PNode picked = event.getPickedNode();
                if (picked instanceof ScreenPNode) {
                    final ScreenPNode screen = (ScreenPNode) picked;
                    selectScreen(screen, true);
                    log.debug("Hit: " + screen);     
                    showScreenContext(screen, event);
                }
            }
        }
            
        @Override
        public void keyPressed(PInputEvent event) {
            if (event.getSourceSwingEvent() instanceof KeyEvent && configurationEnabled) {
                KeyEvent keyEvent = (KeyEvent) event.getSourceSwingEvent();
                int key = keyEvent.getKeyCode();
                if (key == KeyEvent.VK_CONTEXT_MENU) {
                log.debug("Time for Context Menu! Called by key");
                if (currentSelected != null) {
                	log.debug("Hit: " + currentSelected);
                    // Converts the selected screen's center from view to camera-local coordinates
                    // so the menu opens over that screen.
                    Point2D nodePosition = getCamera().viewToLocal(currentSelected.getCenter());
                    currentSelected.getData().showContextMenu(getCamera().getComponent(), (int)nodePosition.getX(), (int)nodePosition.getY());
                }
                }
            }
        }
        
        @Override
        public void mouseEntered(PInputEvent event) {
        	PNode node = event.getPickedNode();
        	// Shows the node's tooltip attribute; a node without one yields null, which turns the
        	// tooltip off.
        	setToolTipText((String)node.getAttribute("tooltip"));
        }
        
        private void showScreenContext(final ScreenPNode screen, PInputEvent event) {
        	Point2D mousePosition = event.getCanvasPosition();
        	screen.getData().showContextMenu(event.getComponent(), (int)mousePosition.getX(), (int)mousePosition.getY());
        }
    }
    
    /**
     * A cut-off subtree: the root is the screen that was attached to the moved screen, and tree
     * lists the other screens reachable from it, not including the root.
     */
    private class ScreenTree {
    	private ScreenPNode root;
    	private ArrayList<ScreenPNode> tree = new ArrayList<ScreenPNode>();
    	
    	public ScreenTree(ScreenPNode root) {
			this.root = root;
		}

		public ScreenPNode getRoot() {
			return root;
		}

		public ArrayList<ScreenPNode> getTree() {
			return tree;
		}
    }

	private DecimalFormat formatter = new DecimalFormat("#0.00");
	
}
