/*
 * Builds a nested 3D image ring. The outer carousel turns around the Y axis and has seven items: a
 * Pyramid of four HTML labels, a vertical inner carousel of five images, and five more images. The
 * constructor's last step relies on the outer carousel keeping its figures in list order, so the
 * index of the inner carousel in the list finds its slot. turnForward and turnBack step both rings
 * in the same sense, each by its own angle.
 */
package org.zentedex.html5.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.UIObject;

import java.util.ArrayList;

import org.zentedex.html5.client.carousel.Carousel;
import org.zentedex.html5.client.pyramid.Pyramid;

public class SlotMachine extends FlowPanel {

    /**
     * The outer ring is added to this panel; the inner ring is shown only through its element
     * inside the outer ring's figure.
     */
    private final Carousel firstCarousel, secondCarousel;
    private Carousel thirdCarousel;
    /**
     * Serves both as the ring width and as each image's pixel width, because borderOffset is 0.
     */
    private final int width = 200;
    private final int height = 400;

    private final int borderOffset = 0;
    private final int itemCount = 5;
    private final String borderColor = "transparent";
    private final boolean isHorizontal = true;

    public SlotMachine(){

        final Pyramid pyramid1;

        final ArrayList<UIObject> uiObjects = new ArrayList<UIObject>();

        //Create the first pyramid
        pyramid1 = new Pyramid(new HTML("firstOne"), new HTML("secondOne"), new HTML("thirdItem"), new HTML("bottomItem"));
        uiObjects.add(pyramid1);

        // Cycles 1 to 5 and back to 1. With five images per loop, the first loop uses part1 to
        // part5 and leaves picNumber at 1, so the second loop repeats part1 to part5.
        int picNumber = 1;
        //a List of images to pass to the second carousel
        final ArrayList<Image> images = new ArrayList<Image>();
        for (int i=0;i<itemCount;i++){
            Image tempImage = new Image("webshopbase/img/part" + picNumber + ".png");
            tempImage.setWidth(width- borderOffset + "px");
            images.add(tempImage);
            if (picNumber == 5){
                picNumber = 1;
            }
            else {
                picNumber++;
            }
        }

        //Create the second carousel
        secondCarousel = new Carousel(width, height, borderOffset, borderColor, false, images);
        // Its index in uiObjects is 1, which later picks the figure its live element goes into.
        uiObjects.add(secondCarousel);

        for (int i=0;i<itemCount;i++){
            Image tempImage = new Image("webshopbase/img/part" + picNumber + ".png");
            tempImage.setWidth(width- borderOffset + "px");
            uiObjects.add(tempImage);
            if (picNumber == 5){
                picNumber = 1;
            }
            else {
                picNumber++;
            }
        }

        //Create the first carousel
        firstCarousel = new Carousel(width, height, borderOffset, borderColor, isHorizontal, uiObjects);
        add(firstCarousel);

        // The outer ring got an HTML copy of the inner carousel; the real one takes its place, so
        // its turns show.
        final Element innerFigure = ((FlowPanel) firstCarousel.getWidget(0)).getWidget(uiObjects.indexOf(secondCarousel)).getElement();
        innerFigure.replaceChild(secondCarousel.getElement(), innerFigure.getFirstChildElement());

    }

    public final void turnForward(){
        // The outer ring moves 360/7 = 51 degrees by integer division; the inner ring moves 360/5
        // = 72 degrees around its X axis.
        firstCarousel.turnLeft();
        secondCarousel.turnLeft();
    }

    public final void turnBack(){
        firstCarousel.turnRight();
        secondCarousel.turnRight();
    }
}
