package net.ixralia.example;

import static org.junit.Assert.assertEquals;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import io.vertx.core.Vertx;

import java.util.function.BooleanSupplier;

import org.junit.Test;

import net.ixralia.stubs.StandInServer;

/**
 * The identifier jobs as a user runs them: the example page, against the stand-in server, in
 * HtmlUnit.
 */
public class ExampleTest {
	@Test
	public void showsTheIdentifierOverBothTransportsThenTheServersError() throws Exception {
		Vertx vertx = Vertx.vertx();
		try (WebClient browser = new WebClient()) {
			int port = StandInServer.start(vertx, 0).actualPort();
			HtmlPage page = browser.getPage("http://localhost:" + port + "/");
			until(browser, () -> page.getElementById("go") != null);
			page.<HtmlInput>getHtmlElementById("sessionId").setValueAttribute("session");
			for (String domain : new String[] { "acme.test", "other domain.test", "" }) {
				page.<HtmlInput>getHtmlElementById("domain").setValueAttribute(domain);
				page.getHtmlElementById("go").click();
				String expected = domain.isEmpty() ? "HTTP 400: empty domain" : domain + "_resource_type";
				for (String label : new String[] { "http", "bus" }) {
					until(browser, () -> expected.equals(page.getElementById(label).getTextContent()));
					assertEquals(expected, page.getElementById(label).getTextContent());
				}
			}
		} finally {
			vertx.close();
		}
	}

	/**
	 * Lets the page's scripts run until the condition holds, or for ten seconds.
	 */
	private static void until(WebClient browser, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			// Returns at once when no script is pending, as while a reply is on its way.
			browser.waitForBackgroundJavaScript(100);
			Thread.sleep(100);
		}
	}
}
