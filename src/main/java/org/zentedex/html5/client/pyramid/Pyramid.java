/*
 * Builds a GWT panel that shows a spinning three-sided pyramid using only inline CSS. The
 * constructor gives the outer panel a 3D context and an animation named spin. It then wraps each
 * of the three side widgets in a bordered panel that is rotated into place, and adds those panels.
 * Last, it calls setAnimationParameters with the default values, which injects the spin keyframes
 * that the animation needs. setAnimationParameters can be called again later with other start and
 * end angles.
 */
package org.zentedex.html5.client.pyramid;

import com.google.gwt.dom.client.StyleInjector;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * This class represents the pyramid.
 * 
 */
public class Pyramid extends FlowPanel {

   /**
    * Inner flowpanel. (Created and styled, but not added.)
    */
   private final FlowPanel innerFlowPanel;

   /**
    * The transform-origin css shared by the sides.
    */
   private final String css;

   /**
    * Default parameter for the animation.
    */
   private final int[] defaultValues = { 0, -20, 360, -20 };

   /**
    * Constructor.
    * 
    * @param firstItem The first side item.
    * @param secondItem The second side item.
    * @param thirdItem The third side item.
    * @param bottomItem The bottom item. Currently not used.
    */
   public Pyramid(final Widget firstItem, final Widget secondItem,
            final Widget thirdItem, final Widget bottomItem) {
      // Every side appends this string. It puts each side's transform origin at its top-left
      // corner, so all the rotations turn about one common point, the panel's corner.
      css = "-webkit-transform-origin: 0 0;-webkit-transform-origin-x: 0px;-webkit-transform-origin-y: 0px;"
               + "-o-transform-origin: 0 0;-o-transform-origin-x: 0px;-o-transform-origin-y: 0px;"
               + "-moz-transform-origin: 0 0;-moz-transform-origin-x: 0px;-moz-transform-origin-y: 0px;"
               + "-ms-transform-origin: 0 0;-ms-transform-origin-x: 0px;-ms-transform-origin-y: 0px;"
               + "transform-origin: 0 0;transform-origin-x: 0px;transform-origin-y: 0px;";

      this.innerFlowPanel = new FlowPanel();
      // outer flowpanel
      this.getElement().setAttribute(
               "style",
               "position: relative;"
                        + "margin: 100px auto;"
                        + "height: 500px;"
                        + "width: 100px;"
                        + "-webkit-transform-style: preserve-3d;"
                        + "-webkit-animation: spin 5s linear infinite;"
                        + "-webkit-transform-origin: -20px 0 10px;"
                        + "-o-animation: spin 5s linear infinite;"
                        + "-o-transform-origin: -20px 0 10px;"
                        + "-moz-animation: spin 5s linear infinite;"
                        + "-moz-transform-origin: -20px 0 10px;"
                        + "-ms-animation: spin 5s linear infinite;"
                        + "-ms-transform-origin: -20px 0 10px;"
                        + "animation: spin 5s linear infinite;"
                        + "transform-origin: -20px 0 10px;");

      // inner flowpanel position absolute
      innerFlowPanel
               .getElement()
               .setAttribute(
                        "style",
                        "position: absolute;border-color: transparent transparent transparent rgba(50, 50, 50, 0.5);");

      // first side
      FlowPanel firstPanel = new FlowPanel();
      // Each side is drawn by its borders. Only the left border has a colour and the top and
      // bottom ones are transparent, so it forms a triangle 400px tall and 346px deep. Since 346
      // is close to 200·√3, the triangle is about equilateral with sides of roughly 400px. This
      // side is turned -19.5deg about Y to lean it inward.
      firstPanel.getElement().setAttribute(
               "style",
               "-webkit-transform:rotateY(-19.5deg);"
                        + "position: absolute;"
                        + "border-color: transparent transparent transparent rgba(50, 50, 50, 0.5);"
                        + "border-style: solid;"
                        + "border-radius: 3px;"
                        + "border-width: 200px 0 200px 346px;"
                        + this.css
                        + "-moz-transform:rotateY(-19.5deg);"
                        + " -ms-transform:rotateY(-19.5deg);"
                        + " -o-transform:rotateY(-19.5deg);"
                        + "transform:rotateY(-19.5deg);");
      // The widget goes inside the bordered panel, so it is positioned and rotated with that face.
      firstPanel.add(firstItem);

      // second side
      FlowPanel secondPanel = new FlowPanel();
      // This face is turned 90deg about Y and then 60deg about Z around the shared corner. That
      // places it at an angle to the first face.
      secondPanel.getElement().setAttribute(
               "style",
               "-webkit-transform: rotateY(90deg) rotateZ(60deg);"
                        + "position: absolute;"
                        + "border-color: transparent transparent transparent rgba(50, 50, 50, 0.5);"
                        + "border-style: solid;"
                        + "border-radius: 3px;"
                        + "border-width: 200px 0 200px 346px;"
                        + this.css
                        + "-o-transform: rotateY(90deg) rotateZ(60deg);"
                        + "-moz-transform: rotateY(90deg) rotateZ(60deg);"
                        + "-ms-transform: rotateY(90deg) rotateZ(60deg);"
                        + "transform: rotateY(90deg) rotateZ(60deg);");
      // The second widget moves with the second face's transform.
      secondPanel.add(secondItem);

      // third side
      FlowPanel thirdPanel = new FlowPanel();
      // This face is tilted 60deg about X and then 19.5deg about Y, which is the same lean as the
      // first face with the opposite sign.
      thirdPanel.getElement().setAttribute(
               "style",
               "-webkit-transform:rotateX(60deg) rotateY(19.5deg);"
                        + "position: absolute;"
                        + "border-color: transparent transparent transparent rgba(50, 50, 50, 0.5);"
                        + "border-style: solid;" + "border-radius: 3px;"
                        + "border-width: 200px 0 200px 346px;" + this.css
                        + "-o-transform:rotateX(60deg) rotateY(19.5deg);"
                        + "-moz-transform:rotateX(60deg) rotateY(19.5deg);"
                        + "-ms-transform:rotateX(60deg) rotateY(19.5deg);"
                        + "transform:rotateX(60deg) rotateY(19.5deg);");
      // The third widget moves with the third face's transform.
      thirdPanel.add(thirdItem);

      // bottom
      FlowPanel bottomPanel = new FlowPanel();
      // This face has the same border triangle, tilted -60deg about X, with translations of -116px
      // and -200px. It is styled here, but the constructor never adds it.
      bottomPanel.getElement().setAttribute(
               "style",
               "-webkit-transform: rotateX(-60deg) rotateY(19.5deg) translateX(-116px) translateY(-200px);"
                        + "-webkit-transform-origin: 0 0 -326px;"
                        + "position: absolute;"
                        + "border-color: transparent transparent transparent rgba(50, 50, 50, 0.5);"
                        + "border-style: solid;"
                        + "border-radius: 3px;"
                        + "border-width: 200px 0 200px 346px;"
                        + this.css
                        + "-o-transform: rotateX(-60deg) rotateY(19.5deg) translateX(-116px) translateY(-200px);"
                        + "-moz-transform: rotateX(-60deg) rotateY(19.5deg) translateX(-116px) translateY(-200px);"
                        + "-o-transform: rotateX(-60deg) rotateY(19.5deg) translateX(-116px) translateY(-200px);"
                        + "transform: rotateX(-60deg) rotateY(19.5deg) translateX(-116px) translateY(-200px);");

      // add the sides to the outer flowpanel, the innerflowpanel and the
      // bottom are not added.
      this.add(firstPanel);
      // All faces are absolutely positioned, so they stack at the outer panel's top-left. Their
      // add order only sets DOM order, not layout.
      this.add(secondPanel);
      // The third face is added last, so it is the last child in the DOM.
      this.add(thirdPanel);

      // apply the default animation parameters
      setAnimationParameters(defaultValues[0], defaultValues[1],
               defaultValues[2], defaultValues[3]);
   }

   /**
    * Injects the spin keyframes that the outer panel's animation runs.
    * 
    * @param rotateYStart The start y-rotation.
    * @param rotateXStart The start x-rotation.
    * @param rotateYEnd The end y-rotation.
    * @param rotateXEnd The end x-rotation.
    */
   public final void setAnimationParameters(final int rotateYStart,
            final int rotateXStart, final int rotateYEnd, final int rotateXEnd) {
      // The keyframe body is built from the four angles. With the defaults 0, -20, 360 and -20 it
      // runs from rotateY(0deg) rotateX(-20deg) to rotateY(360deg) rotateX(-20deg). That is one
      // full turn about Y with a fixed -20deg tilt, which repeats every 5s under the outer panel's
      // linear infinite animation.
      final String spin = " spin { from { transform: rotateY(" + rotateYStart + "deg) rotateX("
               + rotateXStart + "deg); } to { transform: rotateY(" + rotateYEnd + "deg) rotateX("
               + rotateXEnd + "deg); } }";
      // The same body is injected under both the unprefixed and the -webkit- keyframes rule so
      // that both syntaxes get a definition. Each call adds new CSS and does not remove what
      // earlier calls injected.
      StyleInjector.inject("@keyframes" + spin + "@-webkit-keyframes" + spin);
   }
}
