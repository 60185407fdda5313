/*
 * Gathers the five GWTTestCase classes of the library into one GWTTestSuite. Each of them returns
 * the same module name, so they can share one module compilation when run as a batch.
 */
package org.zentedex.html5;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

import org.zentedex.html5.client.SlotMachineTest;
import org.zentedex.html5.client.basecomponents.figure.FigureFactoryTest;
import org.zentedex.html5.client.basecomponents.rangeslider.RangeSliderFactoryTest;
import org.zentedex.html5.client.carousel.CarouselTest;
import org.zentedex.html5.client.pyramid.PyramidTest;

/**
 * GWT compiles the module's tests once, so every GWTTestCase of the library runs through this suite.
 */
public class HTML5Suite extends GWTTestSuite {

    /**
     * JUnit finds the suite through this static method. A new test class must be added here with
     * addTestSuite, or the suite run leaves it out.
     */
    public static Test suite(){
        final GWTTestSuite suite = new GWTTestSuite("Tests of org.zentedex.html5");
        suite.addTestSuite(FigureFactoryTest.class);
        suite.addTestSuite(CarouselTest.class);
        suite.addTestSuite(SlotMachineTest.class);
        suite.addTestSuite(PyramidTest.class);
        suite.addTestSuite(RangeSliderFactoryTest.class);
        return suite;
    }
}
