/*
 * Checks the box that RangeSliderFactory builds. Its first widget holds a form with a range input,
 * its second widget is a Button, and a click hands the input's current value to the bus given at
 * creation. busInto records every value a bus receives in a list, so the assertions read what was
 * fired.
 */
package org.zentedex.html5.client.basecomponents.rangeslider;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;

public class RangeSliderFactoryTest extends GWTTestCase {

	/**
	 * JUnit makes a fresh instance for each test method, so every test starts with empty lists.
	 */
	private final ArrayList<Double> firstBusValues = new ArrayList<Double>();
	private final ArrayList<Double> secondBusValues = new ArrayList<Double>();

	@Override
	public String getModuleName(){
		return "org.zentedex.html5.HTML5";
	}

	/**
	 * Returns a new bus whose single handler appends each event's value to the given list.
	 */
	private static SimpleEventBus busInto(final ArrayList<Double> values){
		final SimpleEventBus bus = new SimpleEventBus();
		bus.addHandler(RangeSliderValueChangedEvent.type, new RangeSliderValueChangedEventHandler() {
			@Override
			public void onRangeSliderValueChangedEvent(RangeSliderValueChangedEvent event) {
				values.add(event.getValue());
			}
		});
		return bus;
	}

	private static InputElement shownInput(final FlowPanel box){
		// Takes the first input element found anywhere under the box's first widget.
		return InputElement.as(box.getWidget(0).getElement().getElementsByTagName("input").getItem(0));
	}

	public void testSubmitHandsTheShownValueToTheBus(){
		final FlowPanel box = new RangeSliderFactory().createRangeSliderBox(1, 0, 10, 3, busInto(firstBusValues));
		// The box is attached to the page before its input is read and its button clicked.
		RootPanel.get().add(box);

		final InputElement input = shownInput(box);
		assertEquals("form", input.getParentElement().getTagName().toLowerCase());
		assertEquals("range", input.getType());
		assertEquals(1.0, Double.parseDouble(input.getAttribute("step")));
		assertEquals(0.0, Double.parseDouble(input.getAttribute("min")));
		assertEquals(10.0, Double.parseDouble(input.getAttribute("max")));
		// The value is not checked: HtmlUnit 2.55 copies a range input with its own midpoint value.
		assertTrue(input.getId(), input.getId().matches("[a-z]{8}"));

		// Set as the string "7", a whole number inside the range 0 to 10; the bus then receives it
		// as the double 7.0.
		input.setValue("7");
		((Button) box.getWidget(1)).click();
		assertEquals(7.0, firstBusValues.get(0));
	}

	public void testEachBoxFiresOnItsOwnBus(){
		final RangeSliderFactory factory = new RangeSliderFactory();
		final FlowPanel firstBox = factory.createRangeSliderBox(1, 0, 10, 3, busInto(firstBusValues));
		final FlowPanel secondBox = factory.createRangeSliderBox(1, 0, 10, 4, busInto(secondBusValues));
		RootPanel.get().add(firstBox);
		RootPanel.get().add(secondBox);
		// The two boxes must not share an id; the first test expects each id to be eight
		// lower-case letters.
		assertFalse(shownInput(firstBox).getId().equals(shownInput(secondBox).getId()));

		// Only the first box is clicked, so the second list must stay empty, which shows that each
		// box fires only on its own bus.
		shownInput(firstBox).setValue("2");
		((Button) firstBox.getWidget(1)).click();
		// Exactly one value arrives, so a single click fires a single event.
		assertEquals(1, firstBusValues.size());
		assertEquals(2.0, firstBusValues.get(0));
		assertTrue(secondBusValues.isEmpty());
	}
}
