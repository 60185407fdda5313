/*
 * Carries a submitted slider number to handlers. The static type is the key handlers register
 * under on an event bus. The bus calls dispatch, which passes the event to the handler's callback,
 * where getValue gives the number.
 */
package org.zentedex.html5.client.basecomponents.rangeslider;

import com.google.gwt.event.shared.GwtEvent;

public class RangeSliderValueChangedEvent extends GwtEvent<RangeSliderValueChangedEventHandler> {

	public static Type<RangeSliderValueChangedEventHandler> type = new Type<RangeSliderValueChangedEventHandler>();
	private double value;

	public RangeSliderValueChangedEvent(double value) {
		setValue(value);
	}

	@Override
	public final Type<RangeSliderValueChangedEventHandler> getAssociatedType() {
		return type;
	}

	@Override
	protected final void dispatch(
			final RangeSliderValueChangedEventHandler rangeSliderValueChangedEventHandler) {
		rangeSliderValueChangedEventHandler.onRangeSliderValueChangedEvent(this);

	}

	public final double getValue() {
		return value;
	}

	public final void setValue(double value) {
		this.value = value;
	}
}
