/*
 * A widget with no element of its own; setContent adopts a given DOM element as its root.
 */
package org.zentedex.html5.client.basecomponents.rangeslider;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Widget;

public class RangeSlider extends Widget{

	public final void setContent(final Element content){

		setElement(content);

	}

}
