/*
 * Builds the demo page when the module loads. It adds a slot machine whose Forward and Back
 * buttons call its turn methods. It then adds a range slider box and a label, joined only through
 * a private event bus. The label starts with no text and takes its text from each value-changed
 * event that reaches that bus.
 */
package org.zentedex.html5.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

import org.zentedex.html5.client.SlotMachine;
import org.zentedex.html5.client.basecomponents.rangeslider.RangeSliderFactory;
import org.zentedex.html5.client.basecomponents.rangeslider.RangeSliderValueChangedEvent;
import org.zentedex.html5.client.basecomponents.rangeslider.RangeSliderValueChangedEventHandler;

/**
 * Puts a slot machine with its two buttons and a range slider box with the label of its value on
 * the page.
 */
public class Example implements EntryPoint {

    @Override
    public void onModuleLoad(){
        // Declared final so the anonymous click handlers below can capture it.
        final SlotMachine slotMachine = new SlotMachine();
        RootPanel.get().add(slotMachine);
        RootPanel.get().add(new Button("Forward", new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                slotMachine.turnForward();
            }
        }));
        RootPanel.get().add(new Button("Back", new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                slotMachine.turnBack();
            }
        }));

        // Only the slider box is given this bus, so only events that box fires reach the label's
        // handler.
        final SimpleEventBus eventBus = new SimpleEventBus();
        final Label valueLabel = new Label();
        // The handler is registered before the box is built, so any event the box fires on this
        // bus already finds it.
        eventBus.addHandler(RangeSliderValueChangedEvent.type, new RangeSliderValueChangedEventHandler() {
            @Override
            public void onRangeSliderValueChangedEvent(RangeSliderValueChangedEvent rangeSliderValueChangedEvent) {
                // The value is a double, so a slider moved to 7 shows as "7.0".
                valueLabel.setText(String.valueOf(rangeSliderValueChangedEvent.getValue()));
            }
        });
        // The first three arguments are the step (1), the minimum (0) and the maximum (10), as the
        // factory test checks on the input's attributes.
        RootPanel.get().add(new RangeSliderFactory().createRangeSliderBox(1, 0, 10, 5, eventBus));
        // Added after the box, so the label appears below the slider.
        RootPanel.get().add(valueLabel);
    }
}
