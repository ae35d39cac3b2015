package de.zalrono.rm.confdlg.panels.display;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.piccolo2d.PNode;

/**
 * Static helpers for point arithmetic, node geometry, colours, mouse placement and image scaling
 * used by the display layout view.
 */
public class PUtils
{

	public static Point2D addPoint2D(final Point2D first, final Point2D second)
	{
		return new Point2D.Double(first.getX() + second.getX(),
		      first.getY() + second.getY());
	}

	public static Point2D subPoint2D(final Point2D first, final Point2D second)
	{
		return new Point2D.Double(first.getX() - second.getX(),
		      first.getY() - second.getY());
	}

	/**
	 * The vector runs from bottom to top, so the result is top minus bottom; swapping the
	 * arguments flips its direction.
	 */
	public static Point2D vectorPoint2D(final Point2D top, final Point2D bottom)
	{
		return subPoint2D(top, bottom);
	}

	public static double distancePoint2DSquared(final Point2D first,
	      final Point2D second)
	{
		return (first.getX() - second.getX()) * (first.getX() - second.getX())
		      + (first.getY() - second.getY()) * (first.getY() - second.getY());
	}

	public static double distancePoint2D(final Point2D first, final Point2D second)
	{
		return Math.sqrt(distancePoint2DSquared(first, second));
	}

	public static double dotProduct(final Point2D vectorA, final Point2D vectorB)
	{
		final double dot = (vectorA.getX() * vectorB.getX()) + (vectorA.getY() * vectorB.getY());
		return dot;
	}

	/**
	 * Result is in degrees, A's angle minus B's, and is not normalised, so it can lie anywhere
	 * from -360 to 360; for example A=(0,1), B=(1,0) gives 90.
	 */
	public static double angle(final Point2D vectorA, final Point2D vectorB)
	{
		return Math.toDegrees(Math.atan2(vectorA.getY(), vectorA.getX()) - Math.atan2(vectorB.getY(), vectorB.getX()));
	}

	/**
	 * Get the specified corner on the specified node.
	 *
	 * @return a Point2D object representing the specified corner
	 */
	public static Point2D getCorner(final PNode node, final boolean top, final boolean left)
	{
		// The offset is changed in place below, so this relies on getOffset handing back a point
		// the caller may alter.
		Point2D point = node.getOffset();
		if (!left)
		{
			point.setLocation(point.getX() + node.getWidth(), point.getY());
		}
		if (!top)
		{
			point.setLocation(point.getX(), point.getY() + node.getHeight());
		}
		return point;
	}


	/**
	 * Expects "WIDTHxHEIGHT", e.g. "1920x1080" gives 1920 by 1080; returns null if a part is not a
	 * number, and a string without two tokens throws NoSuchElementException instead.
	 */
	public static Dimension parseResolution(final String resolution)
	{
		Dimension res = null;
		try
		{
			StringTokenizer tokenizer = new StringTokenizer(resolution, "x");
			int width = Integer.parseInt(tokenizer.nextToken());
			int height = Integer.parseInt(tokenizer.nextToken());
			res = new Dimension(width, height);
		}
		catch (NumberFormatException ex)
		{
			ex.printStackTrace();
		}
		return res;
	}


	public static Color getRandomColor()
	{
		Random rand = new Random();
		return new Color(rand.nextFloat(), rand.nextFloat(), rand.nextFloat(), 1);
	}

	/**
	 * Scales every channel, alpha included, so a factor of 0.5 also darkens the colour; factors
	 * above 1 can push a channel past 255, which the Color constructor rejects.
	 */
	public static Color transparenter(final Color color, final double factor)
	{
		return new Color(Math.max((int) (color.getRed() * factor), 0), Math.max(
		      (int) (color.getGreen() * factor), 0), Math.max((int) (color.getBlue() * factor), 0),
		      Math.max((int) (color.getAlpha() * factor), 0));
	}

	/**
	 * Returns whether the point lies inside the rectangle, its border included.
	 *
	 * @return <code>true</code> if the point lies inside or on the border of the
	 *         {@link Rectangle2D}.
	 */
	public static boolean rectangleContains(Rectangle2D rect, final Point2D point)
	{
		final double x0 = rect.getX();
		final double y0 = rect.getY();
		// Uses inclusive comparisons on all four edges, unlike Rectangle2D.contains, which
		// excludes the right and bottom edges.
		return point.getX() >= x0 && point.getY() >= y0 && point.getX() <= x0 + rect.getWidth() && point.getY() <= y0 + rect.getHeight();
	}

	public static Point2D getRightBottom(final PNode that)
	{
		return new Point2D.Double(that.getXOffset() + that.getWidth(), that.getYOffset() + that.getHeight());
	}

	/*
	 * Returns an list of assoziated points:
	 *    (1)-----(2)
	 *    |       |
	 *    |       |
	 *    (4)-----(3)
	 */
	public static ArrayList<Point2D> getNodePoints(final PNode that)
	{
		final Point2D thatOffset = that.getOffset();
		final Point2D thatRightBottom = getRightBottom(that);
		final ArrayList<Point2D> thatPoints = new ArrayList<Point2D>(4);
		thatPoints.add(thatOffset);
		thatPoints.add(new Point2D.Double(thatRightBottom.getX(), thatOffset.getY()));
		thatPoints.add(thatRightBottom);
		thatPoints.add(new Point2D.Double(thatOffset.getX(), thatRightBottom.getY()));
		return thatPoints;
	}

	/*
	 * Returns an list of assoziated lines:
	 */
	public static ArrayList<Line2D> getNodeLines(final ArrayList<Point2D> thatPoints)
	{
		final ArrayList<Line2D> thatLines = new ArrayList<Line2D>(4);
		// Starting from the last point closes the outline: with points 1 to 4 the lines are 4-1,
		// 1-2, 2-3, 3-4. An empty list throws here.
		Point2D lastPoint = thatPoints.get(thatPoints.size() - 1);
		for (Point2D p : thatPoints)
		{
			thatLines.add(new Line2D.Double(lastPoint, p));
			lastPoint = p;
		}
		return thatLines;
	}

	/*
	 * Returns a Map with connected points and there lines 
	 */
	public static Map<Point2D, ArrayList<Line2D>> getNodePointLines(final PNode that)
	{
		return getNodePointLines(getNodePoints(that));
	}

	/*
	 * Returns a Map with connected points and there lines 
	 */
	public static Map<Point2D, ArrayList<Line2D>> getNodePointLines(final ArrayList<Point2D> thatPoints)
	{
		// Each corner ends up mapped to the two edges that meet there, because every line is added
		// under both its end points.
		final Map<Point2D, ArrayList<Line2D>> linesForPoints = new HashMap<Point2D, ArrayList<Line2D>>(4);
		Point2D lastPoint = thatPoints.get(thatPoints.size() - 1);
		for (Point2D p : thatPoints)
		{
			final Line2D.Double line = new Line2D.Double(lastPoint, p);
			if (linesForPoints.containsKey(lastPoint))
			{
				ArrayList<Line2D> lines = linesForPoints.get(lastPoint);
				lines.add(line);
			}
			else
			{
				ArrayList<Line2D> lines = new ArrayList<Line2D>(2);
				lines.add(line);
				linesForPoints.put(lastPoint, lines);
			}

			if (linesForPoints.containsKey(p))
			{
				ArrayList<Line2D> lines = linesForPoints.get(p);
				lines.add(line);
			}
			else
			{
				ArrayList<Line2D> lines = new ArrayList<Line2D>(2);
				lines.add(line);
				linesForPoints.put(p, lines);
			}
			lastPoint = p;
		}
		return linesForPoints;
	}

	/**
	 * This method computes the intersection point between the two given
	 * {@link Line2D} instances.
	 *
	 * @param line1
	 *           a line to compute the intersection with
	 * @param line2
	 *           a line to compute the intersection with
	 * @return a {@link Point2D.Double} instance which represents the
	 *         coordinates of the intersection point or <code>null</code> if
	 *         there is no intersection point or the two lines are collinear
	 */
	public static Point2D.Double getIntersectionPoint(final Line2D line1, final Line2D line2)
	{
		// Test if the lines intersect
		if (!line1.intersectsLine(line2))
			return null;

		// Start point and direction of the first line
		double px = line1.getX1();
		double py = line1.getY1();
		double rx = line1.getX2() - px;
		double ry = line1.getY2() - py;

		// Start point and direction of the second line
		double qx = line2.getX1();
		double qy = line2.getY1();
		double sx = line2.getX2() - qx;
		double sy = line2.getY2() - qy;

		// A zero determinant means the lines are parallel or collinear, so no single crossing
		// point exists.
		double det = sx * ry - sy * rx;
		if (det == 0)
		{
			return null;
		}
		else
		{
			// z is the fraction along line1 where the crossing lies; a crossing exactly at either
			// end point of line1 (0 or 1) is treated as no intersection.
			double z = (sx * (qy - py) + sy * (px - qx)) / det;
			if (z == 0 || z == 1)
				return null;

			double ix = px + z * rx;
			double iy = py + z * ry;
			return new Point2D.Double(ix, iy);
		}
	}

	/**
	 * Walks the subtree depth first, last child first, collecting every node whose own bounds meet
	 * the area, other than origin. The bounds are converted into each child's local coordinates on
	 * the way down.
	 */
	public static void findIntersectingNodesByType(final PNode that, final PNode origin, final Rectangle2D fullBounds, final ArrayList results, final Class clazz)
	{
		if (that.fullIntersects(fullBounds))
		{
			// The bounds are cloned because parentToLocal converts the rectangle it is given, and
			// the caller's rectangle must stay unchanged.
			final Rectangle2D localBounds = that.parentToLocal((Rectangle2D) fullBounds.clone());

			// This matches nodes that are instances of clazz, its subclasses included.
			if (that.intersects(localBounds) && clazz.isInstance(that) && that != origin)
			{
				results.add(that);
			}

			final int count = that.getChildrenCount();
			for (int i = count - 1; i >= 0; i--)
			{
				final PNode each = (PNode) that.getChildrenReference().get(i);
				findIntersectingNodesByType(each, origin, localBounds, results, clazz);
			}
		}
	}

	/**
	 * Moves the pointer on the screen whose bounds contain p, stopping after the first match; if
	 * no screen contains p, nothing happens.
	 */
	public static void setMousePosition(final Point p, final boolean lockX)
	{
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] gs ;
		gs = ge.getScreenDevices();

		for (GraphicsDevice device : gs)
		{
			GraphicsConfiguration[] configurations ;
			configurations = device.getConfigurations();

			for (GraphicsConfiguration config : configurations)
			{
				Rectangle bounds = config.getBounds();
				if (bounds.contains(p))
				{
					Point b = bounds.getLocation();
					// Robot moves are given relative to the device, so the screen origin is
					// subtracted from the global point.
					Point s = new Point(p.x - b.x, p.y - b.y);
					try
					{
						Robot r = new Robot(device);
						if (lockX)
						{
							// With lockX the current pointer x is kept, converted to device-relative
							// coordinates, and only y is kept in step with p.
							r.mouseMove(getMousePosition().x - b.x, s.y);
						}
						else
						{
							r.mouseMove(s.x, s.y);
						}
					}
					catch (AWTException e)
					{
						e.printStackTrace();
					}
					return;
				}
			}
		}
	}

	public static Point getMousePosition()
	{
		return MouseInfo.getPointerInfo().getLocation();
	}

	public static void mouseMove(final Point p)
	{
		try
		{
			Robot r = new Robot(MouseInfo.getPointerInfo().getDevice());
			r.mouseMove(p.x, p.y);
		}
		catch (AWTException e)
		{
			e.printStackTrace();
		}
	}

	public static BufferedImage getBufferedImage(final Image img, final int width, final int height)
	{
		// The target keeps its given size and the image is drawn unscaled at its top-left corner,
		// so the image is clipped or padded rather than resized.
		BufferedImage dest = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = dest.createGraphics();
		g2.drawImage(img, 0, 0, null);
		g2.dispose();
		return dest;
	}

	public static BufferedImage scaleImage(final BufferedImage sourceImg, final double scaleX,final double scaleY)
	{
		BufferedImage destinationImage = null;
		if (sourceImg != null)
		{
			// The target size is truncated to whole pixels, so very small scales can give a zero
			// width or height, which BufferedImage rejects.
			destinationImage = new BufferedImage((int) (sourceImg.getWidth() * scaleX), (int) (sourceImg.getHeight() * scaleY),
			      sourceImg.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : sourceImg.getType());
			Graphics2D g = destinationImage.createGraphics();
			AffineTransform at = AffineTransform.getScaleInstance(scaleX, scaleY);
			g.drawRenderedImage(sourceImg, at);
			g.dispose();
		}
		return destinationImage;
	}


	public static BufferedImage resizeImage(final BufferedImage sourceImg, final int width, final int height)
	{
		BufferedImage destinationImage = null;
		if (sourceImg != null)
		{
			// Keeps the source image type, or ARGB for a custom type; the whole source is stretched
			// to the new size with bilinear interpolation.
			destinationImage = new BufferedImage(width, height,
			      sourceImg.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : sourceImg.getType());
			Graphics2D g = destinationImage.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(sourceImg, 0, 0, width, height, 0, 0, sourceImg.getWidth(), sourceImg.getHeight(), null);
			g.dispose();
		}
		return destinationImage;
	}
}
