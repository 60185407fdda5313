/*
 * Checks a SlotMachine's widget tree and the inline rotation styles its turn methods write. The
 * outer ring is reached through fixed child indexes, and the assertions match CSS substrings, so
 * changing the nesting or the style text breaks the test.
 */
package org.zentedex.html5.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.FlowPanel;

public class SlotMachineTest extends GWTTestCase {

    @Override
    public String getModuleName(){
        return "org.zentedex.html5.HTML5";
    }

    public void testOuterRingHoldsSevenItemsAndTurns(){
        final SlotMachine slotMachine = new SlotMachine();
        // Throws ClassCastException if either level stops being a FlowPanel.
        final FlowPanel ring = (FlowPanel) ((FlowPanel) slotMachine.getWidget(0)).getWidget(0);
        assertEquals(7, ring.getWidgetCount());
        // the inner, vertical ring shown in the outer ring's second figure
        final Element innerRing = ring.getWidget(1).getElement().getFirstChildElement().getFirstChildElement();
        assertTrue(innerRing.getAttribute("style").contains("transform:rotateX(72deg)"));
        // 360 / 7 is 51 by integer division, the starting rotation of the ring
        assertTrue(ring.getElement().getAttribute("style").contains("transform:rotateY(51deg)"));
        // One step forward moves the ring from 51 to 0 degrees (51 minus 51) and sets the inner
        // ring from 72 to 0 as well.
        slotMachine.turnForward();
        assertTrue(ring.getElement().getAttribute("style").contains("transform:rotateY(0deg)"));
        assertTrue(innerRing.getAttribute("style").contains("transform:rotateX(0deg)"));
        // Turning back undoes that step, so the ring returns to 51 degrees.
        slotMachine.turnBack();
        assertTrue(ring.getElement().getAttribute("style").contains("transform:rotateY(51deg)"));
    }
}
