/*
 * Checks that a Pyramid built from four widgets has three direct children, each a FlowPanel
 * wrapping one of the first three widgets in order. It also checks that the pyramid's spin
 * animation reaches the document's CSS.
 */
package org.zentedex.html5.client.pyramid;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.StyleElement;
import com.google.gwt.dom.client.StyleInjector;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

public class PyramidTest extends GWTTestCase {

   @Override
   public String getModuleName() {
      return "org.zentedex.html5.HTML5";
   }

   public void testThreeFacesAndSpinKeyframes() {
      final HTML first = new HTML("first"), second = new HTML("second"), third = new HTML("third");
      final Pyramid pyramid = new Pyramid(first, second, third, new HTML("bottom"));
      assertEquals(3, pyramid.getWidgetCount());
      // assertSame requires the very widget that was passed in, not an equal one.
      assertSame(first, ((FlowPanel) pyramid.getWidget(0)).getWidget(0));
      assertSame(second, ((FlowPanel) pyramid.getWidget(1)).getWidget(0));
      assertSame(third, ((FlowPanel) pyramid.getWidget(2)).getWidget(0));

      // StyleInjector batches its CSS, so flush writes any pending rules into the document before
      // the style elements are read.
      StyleInjector.flush();
      final NodeList<StyleElement> styles = Document.get().getElementsByTagName("style").cast();
      String css = "";
      // The text of every style element is joined, because the keyframes may sit in any of them.
      for (int i = 0; i < styles.getLength(); i++) {
         css += styles.getItem(i).getInnerText();
      }
      // The spin keeps a -20 degree tilt on X while turning a full 360 degrees on Y; the match is
      // on exact text, so the CSS spacing matters.
      assertTrue(css, css.contains("@keyframes spin { from { transform: rotateY(0deg) rotateX(-20deg); }"
               + " to { transform: rotateY(360deg) rotateX(-20deg); } }"));
   }
}
