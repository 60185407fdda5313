/*
 * Checks how Carousel lays its items out on a ring and how it turns. The constructor takes a
 * width, a height, a third number, a colour, a horizontal flag and the items. With true the
 * figures rotate around Y, and with false around X. The ring is the carousel's first widget, a
 * FlowPanel with one figure per item, and innerStyle reads its inline style to follow the turns.
 */
package org.zentedex.html5.client.carousel;

import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

import java.util.ArrayList;

public class CarouselTest extends GWTTestCase {

    @Override
    public String getModuleName(){
        return "org.zentedex.html5.HTML5";
    }

    /**
     * Builds count HTML widgets with the texts item0, item1 and so on, so each figure can be
     * matched to its item; a count of zero gives an empty list.
     */
    private static ArrayList<HTML> items(int count){
        final ArrayList<HTML> items = new ArrayList<HTML>();
        for (int i = 0; i < count; i++){
            items.add(new HTML("item" + i));
        }
        return items;
    }

    private static String innerStyle(Carousel carousel){
        return ((FlowPanel) carousel.getWidget(0)).getElement().getAttribute("style");
    }

    public void testFiguresAreSpreadOverTheRing(){
        final ArrayList<HTML> items = items(3);
        final Carousel horizontal = new Carousel(200, 200, 0, "red", true, items);
        assertEquals(items, horizontal.getCarouselItems());
        final FlowPanel ring = (FlowPanel) horizontal.getWidget(0);
        assertEquals(3, ring.getWidgetCount());
        for (int i = 0; i < 3; i++){
            final String style = ring.getWidget(i).getElement().getAttribute("style");
            // With three items, each figure is turned by 360 / 3 = 120 degrees times its index (0,
            // 120 and 240) and pushed out 58 px, the distance the test expects for a size of 200
            // and three items.
            assertTrue(style, style.contains("transform:rotateY(" + i * 120 + "deg) translateZ(58px)"));
            assertTrue(ring.getWidget(i).getElement().getInnerText().contains("item" + i));
        }

        final Carousel vertical = new Carousel(200, 200, 0, "red", false, items(3));
        final String style = ((FlowPanel) vertical.getWidget(0)).getWidget(1).getElement().getAttribute("style");
        // In the vertical carousel the second figure is checked: index 1 gives rotateX(120deg).
        assertTrue(style, style.contains("transform:rotateX(120deg) translateZ(58px)"));
        // The vertical ring also starts turned by one step of 120 degrees.
        assertTrue(innerStyle(vertical).contains("transform:rotateX(120deg)"));
    }

    public void testEmptyCarouselShowsPlaceholder(){
        // With no items, the carousel holds a single HTML placeholder instead of a ring.
        final Carousel carousel = new Carousel(200, 200, 0, "red", true, items(0));
        assertEquals(1, carousel.getWidgetCount());
        assertEquals("no images", ((HTML) carousel.getWidget(0)).getText());
    }

    public void testTurnLeftAndRightMoveByOneStep(){
        final Carousel carousel = new Carousel(200, 200, 0, "red", true, items(3));
        assertTrue(innerStyle(carousel).contains("transform:rotateY(120deg)"));
        // turnLeft takes one 120-degree step off the starting 120, which gives 0; turnRight then
        // adds the step back.
        carousel.turnLeft();
        assertTrue(innerStyle(carousel).contains("transform:rotateY(0deg)"));
        carousel.turnRight();
        assertTrue(innerStyle(carousel).contains("transform:rotateY(120deg)"));
    }
}
