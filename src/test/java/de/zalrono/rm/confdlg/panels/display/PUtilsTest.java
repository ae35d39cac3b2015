/*
 * Checks that PUtils.findIntersectingNodesByType collects only those children of a layer that meet
 * the searcher's bounds and are instances of the given class, so an anonymous ScreenPNode subclass
 * is found and a plain PNode in the same place is not.
 */
package de.zalrono.rm.confdlg.panels.display;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.piccolo2d.PLayer;
import org.piccolo2d.PNode;
import org.piccolo2d.util.PBounds;

class PUtilsTest {

	@Test
	void findsNodesOfTheTypeAndItsSubclassesButNotPlainNodes() {
		PLayer layer = new PLayer();
		PNode plain = new PNode();
		plain.setBounds(0, 0, 100, 100);
		layer.addChild(plain);
		ScreenPNodeData data = new ScreenPNodeData(0) {
			@Override
			public PBounds getResolution() {
				return new PBounds(0, 0, 100, 100);
			}
		};
		// a screen of a subclass of ScreenPNode, lying where the plain node lies
		ScreenPNode screen = new ScreenPNode(data, Color.GRAY) {};
		layer.addChild(screen);
		PNode searcher = new PNode();
		// Bounds from 50 to 150 overlap both children, which span 0 to 100, so only the type
		// decides which child is returned.
		searcher.setBounds(50, 50, 100, 100);

		ArrayList<PNode> results = new ArrayList<PNode>();
		PUtils.findIntersectingNodesByType(layer, searcher, searcher.getFullBounds(), results, ScreenPNode.class);

		assertEquals(List.of(screen), results);
	}
}
