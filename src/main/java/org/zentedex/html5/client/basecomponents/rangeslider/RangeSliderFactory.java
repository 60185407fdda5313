/*
 * Builds HTML range inputs, plus boxes that let a user submit a slider value as an event.
 * createRangeSliderBox stores its arguments in the factory's fields and makes an input with an id
 * that this factory has not used. It shows an HTML copy of that input inside a form and adds a
 * button. On click, the button reads the copy's current value by id and fires a
 * RangeSliderValueChangedEvent on the given bus. The fields hold the latest box's values unless a
 * setter changed them since.
 */
package org.zentedex.html5.client.basecomponents.rangeslider;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Random;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

import java.util.HashMap;

public class RangeSliderFactory {
	/**
	 * Every input built by this factory, keyed by its id. It is used only to reject ids already
	 * taken, and entries are never removed.
	 */
	private final HashMap<String,Element> rangeSliderCollection = new HashMap<String, Element>();

	private double value;
	private double step;
	private double min;
	private double max;
	private String name;
	private String currentId;

	private EventBus eventBus;

	private final String defaultName = "default";

	/**
	 * Ids are 8 lowercase letters, so there are 26^8 (about 2.1e11) possible ids.
	 */
	private final int randomStringLength = 8;
	private final int randomStringAllLettersCount = 26;

	public RangeSliderFactory(){
	}

	/**
	 * The box shows a copy of the element's HTML inside a form, not the element itself; the box
	 * must be on the page when its button is clicked.
	 */
	public final FlowPanel createRangeSliderBox(
			double step, double min, double max, double value, final EventBus eventBus){

		final FlowPanel rangeSliderBox = new FlowPanel();

		final Element element = createRangeSlider(step, min, max, value, eventBus);

		final RangeSlider rangeSlider = new RangeSlider();
		rangeSlider.setContent(element);

		// getString gives the input's outer HTML, with its id, value, step, min and max
		// attributes, so the copy starts at the same value.
		rangeSliderBox.add(new HTML("<form>" + element.getString() + "</form>"));

		final Button btnSubmit = new Button("Übernehmen");
		// The handler keeps the element and the bus passed to this call, not the factory fields,
		// so later boxes do not redirect it.
		btnSubmit.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				// The shown copy keeps the slider's id, so its live value is read there.
				final RangeSliderValueChangedEvent rangeSliderValueChangedEvent =
					new RangeSliderValueChangedEvent(Double.parseDouble(DOM.getElementById(element.getId()).getPropertyString("value")));

				// Fires on this slider's own bus; the stored element is the event source.
				eventBus.fireEventFromSource(rangeSliderValueChangedEvent, element);
			}
		});
		rangeSliderBox.add(btnSubmit);

		return rangeSliderBox;
	}

	/**
	 * Copies the arguments into fields and forces the name to default, because
	 * createRangeInputElement reads only fields.
	 */
	private Element createRangeSlider(double step, double min, double max, double value, final EventBus eventBus){

		this.step = step;
		this.min = min;
		this.max = max;
		this.name = defaultName;
		this.value = value;
		this.eventBus = eventBus;

		return createRangeInputElement();
	}

	private Element createRangeInputElement(){

		final Element rangeInput = DOM.createElement("input");

		rangeInput.setAttribute("type","range");

		if (name != null){
			rangeInput.setAttribute("name", this.name);
		}
		// String.valueOf(double) writes values such as 10.0 or 0.5.
		rangeInput.setAttribute("value", String.valueOf(value));
		rangeInput.setAttribute("step", String.valueOf(step));
		rangeInput.setAttribute("min", String.valueOf(min));
		rangeInput.setAttribute("max", String.valueOf(max));

		//pick a random id that is not used by another range slider yet
		boolean run = true;
		String id = "";
		// Collisions are checked only against this factory's map, not against ids elsewhere in the
		// document.
		while (run){
			id = getRandomString();

			if (!rangeSliderCollection.containsKey(id)){
				run = false;
			}
		}
		currentId = id;
		rangeInput.setId(id);

		// Recording the id here is what makes later draws skip it.
		rangeSliderCollection.put(id, rangeInput);
		return rangeInput;
	}

	private String getRandomString(){

		final String chars = "abcdefghijklmnopqrstuvwxyz";
		String randomString = "";

		for (int i=0; i<randomStringLength;i++){
			// Random.nextInt(26) returns 0 to 25, one index into chars per step.
			randomString = randomString + chars.charAt(Random.nextInt(randomStringAllLettersCount));
		}

		return randomString;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Only changes the field; the next create call resets it to default.
	 */
	public final void setName(String name) {
		this.name = name;
	}

	public final double getValue() {
		return value;
	}

	/**
	 * This and the other setters change fields only. No built input is updated, and the next
	 * create call overwrites them.
	 */
	public final void setValue(double value) {
		this.value = value;
	}

	public final double getStep() {
		return step;
	}

	public final void setStep(double step) {
		this.step = step;
	}

	public final double getMin() {
		return min;
	}

	public final void setMin(double min) {
		this.min = min;
	}

	public final double getMax() {
		return max;
	}

	public final void setMax(double max) {
		this.max = max;
	}


}
