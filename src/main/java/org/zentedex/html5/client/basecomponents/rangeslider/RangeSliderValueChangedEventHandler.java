/*
 * Callback that the event's dispatch calls with each RangeSliderValueChangedEvent.
 */
package org.zentedex.html5.client.basecomponents.rangeslider;

import com.google.gwt.event.shared.EventHandler;

public interface RangeSliderValueChangedEventHandler extends EventHandler{
	void onRangeSliderValueChangedEvent(final RangeSliderValueChangedEvent rangeSliderValueChangedEvent);
}
