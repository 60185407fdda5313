package org.zentedex.html5.client.basecomponents.figure;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Image;

public class FigureFactory {

    public FigureFactory(){
    }

    /**
     * Each call creates a new detached figure element whose inner HTML is a copy of the image
     * markup. Later changes to the Image object do not reach the figure.
     */
    public final Figure createFigure(Image image){
        final Figure newFigure = new Figure();

        //get the image element as string and set it as the html content
        final Element figureImage = DOM.createElement("figure");
        figureImage.setInnerHTML(image.getElement().getString());
        newFigure.setContent(figureImage);
        return newFigure;
    }

    /**
     * The string is set as raw inner HTML, so any markup it holds is parsed and rendered.
     */
    public final Figure createFigure(String imageString){
        final Figure newFigure = new Figure();

        //get the image element as string and set it as the html content
        final Element figureImage = DOM.createElement("figure");
        figureImage.setInnerHTML(imageString);
        newFigure.setContent(figureImage);
        return newFigure;
    }
}
