package net.ixralia.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.resource.api.type.gwt.endpoint.ResourceTypeUidsGwtEndpoint;
import net.ixralia.resource.api.type.gwt.endpoint.ResourceTypeUidsSockJsEndpoint;

/**
 * Asks the server for a domain's resource type identifier over HTTP and over the rest bus, and
 * shows each answer, or its failure, in its own label.
 */
public class Example implements EntryPoint {
	@Override
	public void onModuleLoad() {
		TextBox sessionId = add("Session id", "sessionId", new TextBox());
		TextBox domain = add("Domain", "domain", new TextBox());
		Button go = add("", "go", new Button("Get identifier"));
		Label overHttp = add("Over HTTP", "http", new Label());
		Label overBus = add("Over the rest bus", "bus", new Label());
		go.addClickHandler(event -> {
			new ResourceTypeUidsGwtEndpoint(sessionId.getText()).promiseApi().identifier(domain.getText())
					.whenComplete((value, error) -> overHttp.setText(error == null ? value : error.getMessage()));
			new ResourceTypeUidsSockJsEndpoint(sessionId.getText()).identifier(domain.getText(),
					new AsyncHandler<String>() {
						public void success(String value) {
							overBus.setText(value);
						}

						public void failure(Throwable e) {
							overBus.setText(e.getMessage());
						}
					});
		});
	}

	/**
	 * Adds the widget to the page under its caption, with the given element id.
	 */
	private static <W extends Widget> W add(String caption, String id, W widget) {
		RootPanel.get().add(new Label(caption));
		RootPanel.get().add(widget);
		widget.getElement().setId(id);
		return widget;
	}
}
