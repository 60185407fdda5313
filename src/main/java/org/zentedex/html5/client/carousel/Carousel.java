/*
 * Lays out items as HTML figures on a 3D ring drawn with CSS transforms, and spins the ring by
 * rewriting inline styles. The outer panel sets a perspective of six times the width. Its first
 * child, an inner panel, holds one figure per item; each figure is turned by an equal step around
 * the Y axis (horizontal) or X axis (vertical) and pushed outward by translateZ. Each turn changes
 * currentRotationDegree by one step and rewrites the inner panel's transform, which a 1s CSS
 * transition animates. Setters only store values and restyle nothing at once.
 */
package org.zentedex.html5.client.carousel;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.UIObject;

import java.util.ArrayList;

import org.zentedex.html5.client.basecomponents.figure.Figure;
import org.zentedex.html5.client.basecomponents.figure.FigureFactory;

/**
 * The Carousel. The size parameter influences how the tiles are spun,
 * 360 / size equals the degree. the size should equal the count of elements to spin.
 *
 */
public class Carousel extends FlowPanel {

    /**
     * The rotating container and first child of this panel; turns restyle it, never the figures.
     */
    private final FlowPanel innerFlowPanel;
    private int width;
    private int height;
    private int size;

    /**
     * INIT sets this to one step (360/size). Turns add or subtract a step with no wrapping, so
     * repeated turns carry it past 360 or below zero.
     */
    private int currentRotationDegree;
    private final String rotateY = "rotateY";
    private final String rotateX = "rotateX";
    private boolean isHorizontal = true;
    private int borderOffset;
    private String borderColor;

    /**
     * A width of 200 gives a 1200px perspective.
     */
    private final int perspectiveMultiplicationFactor = 6;
    private final int degreesInACircle = 360;
    /**
     * Below three items only a console warning is printed, and building goes on.
     */
    private final int minimumListSize = 3;


    /**
     * Operation codes for changeInnerPanelElementStyle; any other value acts like INIT.
     */
    public static final int INIT = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private final ArrayList<UIObject> carouselItems;

    public Carousel(final int width, final int height, final int size){
            this.size = size;
            this.width = width;
            this.height = height;

            // Replaces the whole style attribute, writing the perspective with each vendor prefix.
            this.getElement().setAttribute("style",
                    "width:" + width +
                            "px;height:" + height +
                            "px;margin: 0 auto 40px;" +
                            "position:relative;" +
                            " perspective:" + width*perspectiveMultiplicationFactor +
                            "px;-webkit-perspective:" + width*perspectiveMultiplicationFactor +
                            "px;-ms-perspective:" + width*perspectiveMultiplicationFactor +
                            "px;-moz-perspective:" + width*perspectiveMultiplicationFactor +
                            "px;-o-perspective:" + width*perspectiveMultiplicationFactor + "px;"
            );

            innerFlowPanel = new FlowPanel();
            // Runs while isHorizontal still holds its default of true, so this first transform
            // uses rotateY.
            changeInnerPanelElementStyle(INIT);
            carouselItems = new ArrayList<UIObject>();
            // Added before the size check, so for a non-empty carousel the figures' panel is child
            // 0, which SlotMachine reads by that index.
            add(innerFlowPanel);
            if (size > 0){
                this.size = size;
            }
            else {
                //an empty carousel only shows a placeholder text
                clear();
                final HTML emptyImage = new HTML("no images");
                add(emptyImage);
            }
    }


    /**
     * Items are turned into their HTML strings and copied into figures, so widgets passed here
     * lose their handlers; the size is the list length. carouselItems keeps the items given.
     */
    public Carousel(int width, int height, int borderOffset, String borderColor, boolean isHorizontal, ArrayList<? extends UIObject> uiObjects){
        // A null list throws a NullPointerException here, before any item is stored.
        this(width, height, uiObjects.size());
        carouselItems.addAll(uiObjects);

        this.isHorizontal = isHorizontal;
        // The starting rotation was set before the direction was known; set it again around its axis.
        changeInnerPanelElementStyle(INIT);

        if (size > 0){
            ArrayList<String> stringItems = castArrayListUIObjectToArrayListString(uiObjects);
            createCarousel(width, height, borderOffset, borderColor, stringItems);
        }

    }

    /**
     * Builds one figure per string and adds them to innerFlowPanel in list order. Each sits at the
     * next multiple of 360/n, with the same outward distance tz.
     */
    private void createCarousel(int width, int height, int borderOffset, String borderColor, ArrayList<String> uiObjects){

        this.borderOffset = borderOffset;
        this.borderColor = borderColor;

        if (size > 0){
            int degreeToSet;
            Figure tempFigure;

            final FigureFactory figureFactory = new FigureFactory();

            // Example: width 200 with 5 items gives round(100 / tan(36°)) = round(137.6) = 138px.
            int tz = calcTranslateZ(width, uiObjects.size());
            degreeToSet = 0;
            int counter = 0;
            for (String item : uiObjects){
                tempFigure = figureFactory.createFigure(item);

                //the first placed child keeps a rotation of zero
                if (counter != 0){
                    // The step is an integer. With 7 items it is 51, so the angles run 0, 51, ...,
                    // 306 and leave 54 degrees before the first; with 5 items they run 0, 72, ...,
                    // 288.
                    degreeToSet = degreeToSet + (degreesInACircle / uiObjects.size());
                }

                //set specific style and spin the image according to the calculations above
                tempFigure.getElement().setAttribute("style",
                        "display: block;" +
                                "margin:0;" +
                                "position: absolute;" +
                                "width:" + (width - borderOffset) +
                                "px;height:" + (height - borderOffset) +
                                "px;left:" + borderOffset +
                                "px;top:" + borderOffset +
                                "px;border: " + 2 + "px solid " + borderColor + ";" +
                                "transform:" + createRotationString() + "(" + degreeToSet + "deg) translateZ(" + tz + "px);" +
                                "-webkit-transform: " + createRotationString() + "(" + degreeToSet + "deg) translateZ(" + tz + "px);" +
                                "-moz-transform: " + createRotationString() + "(" + degreeToSet + "deg) translateZ(" + tz + "px);" +
                                "-ms-transform: " + createRotationString() + "(" + degreeToSet + "deg) translateZ(" + tz + "px);" +
                                "-o-transform: " + createRotationString() + "(" + degreeToSet + "deg) translateZ(" + tz + "px);"
                );

                // Each figure is sized width or height minus borderOffset, offset by borderOffset
                // and given a fixed 2px border in borderColor. Its transform rotates and then
                // translates, which places it on the ring's rim.
                innerFlowPanel.add(tempFigure);
                counter++;
            }

            //a single item is turned twice
            if (uiObjects.size() == 1){
                // With size 1, INIT set 360; each left turn subtracts 360, ending at -360.
                turnLeft();
                turnLeft();
            }

            //warn about too few items for a proper rendering
            if (uiObjects.size() < minimumListSize){
                System.out.println("Less than " + minimumListSize + " items could lead to errors in rendering the Carousel");
            }
        }

    }

    /**
     * Relies on UIObject.toString(), which yields the element's HTML markup.
     */
    private ArrayList<String> castArrayListUIObjectToArrayListString(ArrayList<? extends UIObject> uiObjects){
        final ArrayList<String> result = new ArrayList<String>();

        for (UIObject uiObject : uiObjects){
            result.add(uiObject.toString());
        }

        return result;
    }

    private String createRotationString(){
        // The figures and the inner panel read the same flag, so both are styled around one axis
        // at build time.
        if (isHorizontal) return rotateY;
        return rotateX;
    }

    /**
     * Example: width 200 with 7 items gives round(100 / tan(25.7°)) = round(207.6) = 208.
     */
    private int calcTranslateZ(final int width, final int size){

        // width/2 is integer division, so an odd width loses half a pixel. A size of 2 gives
        // tan(π/2), which is a very large number, so tz comes out as 0.
        return (int)Math.round(((width / 2) / Math.tan(Math.PI / size)));
    }

    /**
     * Turn the carousel Images in a direction determined by parameter "operationToPerform"
     *
     * @param operationToPerform - which operation should be performed. Possible values are: LEFT, RIGHT and INIT.
     */
    private void changeInnerPanelElementStyle(int operationToPerform){

        // Size 0 or below skips all styling, which also avoids dividing by zero.
        if (size > 0) {
            switch (operationToPerform){
                case LEFT: {
                    //left == turn left
                    currentRotationDegree = currentRotationDegree + degreesInACircle/size*-1;
                    break;
                }
                case RIGHT: {
                    // Subtracting the negative step adds it, so with size 5 the value 72 becomes
                    // 144.
                    currentRotationDegree = currentRotationDegree - degreesInACircle/size*-1;
                    break;
                }
                default: {
                    // Resets the ring to one step, not to zero, and discards earlier turns.
                    currentRotationDegree = (degreesInACircle / size);
                    break;
                }
            }

            // The whole style attribute is rewritten each time. The transition animates from the
            // previous angle over 1s, and translateZ stays 0.
            innerFlowPanel.getElement().setAttribute("style",
                    "width:100%;" +
                            "height:100%;" +
                            "position:absolute;" +
                            "transform-style: preserve-3d;" +
                            "-webkit-transform-style: preserve-3d;" +
                            "-webkit-transition: -webkit-transform 1s;" +
                            "-moz-transform-style: preserve-3d;" +
                            "-moz-transition: -moz-transform 1s;" +
                            "-o-transform-style: preserve-3d;" +
                            "-o-transition: -o-transform 1s;" +
                            "-ms-transform-style: preserve-3d;" +
                            "-ms-transition: -ms-transform 1s;" +
                            "transition: transform 1s;" +
                            "transform:" + createRotationString() + "(" + currentRotationDegree + "deg) translateZ(-" + 0 + "px);" +
                            "-webkit-transform:" + createRotationString() + "(" + currentRotationDegree + "deg) translateZ(-" + 0 + "px);" +
                            "-moz-transform:" + createRotationString() + "(" + currentRotationDegree + "deg) translateZ(-0px);" +
                            "-ms-transform:" + createRotationString() + "(" + currentRotationDegree + "deg) translateZ(-" + 0 + "px);" +
                            "-o-transform:" + createRotationString() + "(" + currentRotationDegree + "deg) translateZ(-" + 0 + "px);"
            );
        }
    }

    public final void turnLeft(){
        changeInnerPanelElementStyle(LEFT);
    }

    //Same as left
    public final void turnUp(){
        // Whether the ring moves around X or Y depends only on isHorizontal, not on this method's
        // name.
        changeInnerPanelElementStyle(LEFT);
    }

    public final void turnRight(){
        changeInnerPanelElementStyle(RIGHT);
    }

    //The same as right
    public final void turnDown(){
        changeInnerPanelElementStyle(RIGHT);
    }

    @Override
    public final void setStyleName(String style) {
        // Does not call super, so the element's class name stays as it was and only a console line
        // is printed.
        System.out.println("Do nothing - changing the style of Carousel is not allowed, wrap it instead");
    }

    public final int getWidth() {
        return width;
    }

    /**
     * An int overload beside UIObject's String setWidth. It stores the field only, so the styles
     * already written keep the old width.
     */
    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getSize() {
        return size;
    }

    /**
     * A new size changes the step of later turns but not the figures already placed.
     */
    public final void setSize(int size) {
        this.size = size;
    }

    public final boolean isHorizontal() {
        return isHorizontal;
    }

    /**
     * Later turns rotate the inner panel around the new axis, while the figures keep their old
     * one.
     */
    public final void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public final int getBorderOffset() {
        return borderOffset;
    }

    /**
     * Stored only; figures already built keep their old offset.
     */
    public final void setBorderOffset(int borderOffset) {
        this.borderOffset = borderOffset;
    }

    public final String getBorderColor() {
        return borderColor;
    }

    /**
     * Stored only; figures already built keep their old border color.
     */
    public final void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Returns the live list, so caller changes alter this record of items but not the rendered
     * figures.
     */
    public final ArrayList<UIObject> getCarouselItems() {
        return carouselItems;
    }

}
