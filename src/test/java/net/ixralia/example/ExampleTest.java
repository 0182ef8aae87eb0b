package net.ixralia.example;

import static org.junit.Assert.assertEquals;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import io.vertx.core.Vertx;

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
			for (int i = 0; i < 100 && page.getElementById("go") == null; i++) {
				browser.waitForBackgroundJavaScript(100);
				Thread.sleep(100);
			}
			page.<HtmlInput>getHtmlElementById("sessionId").setValueAttribute("session");
			for (String domain : new String[] { "acme.test", "other domain.test", "" }) {
				page.<HtmlInput>getHtmlElementById("domain").setValueAttribute(domain);
				page.getHtmlElementById("go").click();
				String expected = domain.isEmpty() ? "HTTP 400: empty domain" : domain + "_resource_type";
				assertEquals(expected, shown(browser, page, "http", expected));
				assertEquals(expected, shown(browser, page, "bus", expected));
			}
		} finally {
			vertx.close();
		}
	}

	/**
	 * The label's text once it is the expected one, or after ten seconds.
	 */
	private static String shown(WebClient browser, HtmlPage page, String id, String expected)
			throws InterruptedException {
		for (int i = 0; i < 100 && !expected.equals(page.getElementById(id).getTextContent()); i++) {
			// Returns at once when no script is pending, as while a reply is on its way.
			browser.waitForBackgroundJavaScript(100);
			Thread.sleep(100);
		}
		return page.getElementById(id).getTextContent();
	}
}
