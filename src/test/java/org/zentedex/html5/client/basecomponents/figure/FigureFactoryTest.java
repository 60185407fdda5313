/*
 * Checks that FigureFactory wraps both an HTML string and an Image widget in a figure element
 * whose first child is the given content.
 */
package org.zentedex.html5.client.basecomponents.figure;

import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.Image;

public class FigureFactoryTest extends GWTTestCase {

    @Override
    public String getModuleName(){
        return "org.zentedex.html5.HTML5";
    }

    public void testCreateFigureHoldsTheMarkupOrTheImage(){
        final FigureFactory figureFactory = new FigureFactory();

        final Element fromString = figureFactory.createFigure("<b>bold</b>").getElement();
        // Lowercased because the DOM may report tag names in upper case.
        assertEquals("figure", fromString.getTagName().toLowerCase());
        assertEquals("bold", fromString.getFirstChildElement().getInnerText());

        final Element fromImage = figureFactory.createFigure(new Image("img/part1.png")).getElement();
        assertEquals("figure", fromImage.getTagName().toLowerCase());
        final Element image = fromImage.getFirstChildElement();
        assertEquals("img", image.getTagName().toLowerCase());
        // endsWith is used because the src can come back resolved against the page's base URL.
        assertTrue(image.getAttribute("src").endsWith("img/part1.png"));
    }
}
