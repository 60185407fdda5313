package org.zentedex.html5.client.basecomponents.figure;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Widget;

/**
 * Wraps a figure element as a widget; setContent must be called once before the widget is used.
 */
public class Figure extends Widget {

    /**
     * GWT refuses a second setElement on a widget, so call this only once.
     */
    public final void setContent(final Element content){

        setElement(content);

    }

}
