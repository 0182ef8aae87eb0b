/*
 * Runs the resource serializers, the JavaScript overlays and the promise wrapper inside GWT's test
 * harness. Fixtures are built in Java, serialized, turned to text and parsed again, then read back
 * and compared field by field. A hand-written IResourceTypesAsync keeps its handlers, so a test
 * decides when and how each call completes and can check the future before and after.
 */
package net.ixralia.resource;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.ixralia.core.api.AsyncHandler;

import net.ixralia.resource.api.EventInfo;
import net.ixralia.resource.api.ResourceDescriptor;
import net.ixralia.resource.api.ResourceReservationMode;
import net.ixralia.resource.api.gwt.serder.EventInfoGwtSerDer;
import net.ixralia.resource.api.gwt.serder.ResourceDescriptorGwtSerDer;
import net.ixralia.resource.api.type.IResourceTypesAsync;
import net.ixralia.resource.api.type.ResourceType;
import net.ixralia.resource.api.type.ResourceTypeDescriptor;
import net.ixralia.resource.api.type.ResourceTypeDescriptor.Property.Type;
import net.ixralia.resource.api.type.gwt.endpoint.ResourceTypesEndpointPromise;
import net.ixralia.resource.api.type.gwt.js.JsResourceTypeDescriptor;
import net.ixralia.resource.api.type.gwt.js.JsResourceTypeDescriptorProperty;
import net.ixralia.resource.api.type.gwt.js.JsResourceTypeDescriptorPropertyType;
import net.ixralia.resource.api.type.gwt.serder.ResourceTypeDescriptorGwtSerDer;
import net.ixralia.resource.api.type.gwt.serder.ResourceTypeGwtSerDer;

/**
 * The serializers, overlays and promise API, compiled to JavaScript. One class, since GWT compiles
 * its module once for the first test class that uses it.
 */
public class ResourceGwtTest extends GWTTestCase {
	@Override
	public String getModuleName() {
		// The GWT module that is compiled and loaded before the tests run.
		return "net.ixralia.Ixralia";
	}

	/**
	 * Writes the JSON as text and parses it again, so the checks see only what survives the wire
	 * form, not the objects the serializer built.
	 */
	private static JSONValue reparse(JSONValue json) {
		return JSONParser.parseStrict(json.toString());
	}

	/**
	 * A room with one property whose value is the text "12" and a MANUAL reservation mode; the
	 * tests below check each of these fields.
	 */
	private static ResourceDescriptor descriptor() {
		ResourceDescriptor.PropertyValue seats = new ResourceDescriptor.PropertyValue();
		seats.propertyId = "seats";
		seats.value = "12";
		ResourceDescriptor rd = new ResourceDescriptor();
		rd.label = "Room";
		rd.typeIdentifier = "room";
		rd.description = "First floor";
		rd.reservationMode = ResourceReservationMode.MANUAL;
		rd.properties = Arrays.asList(seats);
		return rd;
	}

	public void testResourceDescriptorRoundTrip() {
		ResourceDescriptorGwtSerDer serder = new ResourceDescriptorGwtSerDer();
		JSONObject json = reparse(serder.serialize(descriptor())).isObject();
		// The enum travels as its constant's name, and the property's value stays a string, not a
		// number.
		assertEquals("MANUAL", json.get("reservationMode").isString().stringValue());
		assertEquals("12", json.get("properties").isArray().get(0).isObject().get("value").isString().stringValue());

		ResourceDescriptor read = serder.deserialize(json);
		assertEquals("Room", read.label);
		assertEquals("room", read.typeIdentifier);
		assertEquals("First floor", read.description);
		assertEquals(ResourceReservationMode.MANUAL, read.reservationMode);
		assertEquals(1, read.properties.size());
		assertEquals("seats", read.properties.get(0).propertyId);
		assertEquals("12", read.properties.get(0).value);
	}

	public void testIgnoredPropertiesAreLeftOutAndLeftUntouched() {
		ResourceDescriptorGwtSerDer serder = new ResourceDescriptorGwtSerDer();
		JSONObject json = new JSONObject();
		// Keys named in the ignore set are not written: of the five fields only three reach the
		// object.
		serder.serializeTo(descriptor(), json, new HashSet<String>(Arrays.asList("description", "properties")));
		assertEquals(new HashSet<String>(Arrays.asList("label", "typeIdentifier", "reservationMode")), json.keySet());

		ResourceDescriptor read = new ResourceDescriptor();
		read.description = "kept";
		// On reading, an ignored field keeps what the instance held, while properties, absent from
		// the JSON, reads as null.
		serder.deserializeTo(read, json, Collections.singleton("description"));
		assertEquals("kept", read.description);
		assertEquals("Room", read.label);
		assertNull(read.properties);
	}

	public void testResourceTypeDescriptorAndResourceTypeRoundTrip() {
		ResourceTypeDescriptor.Property property = new ResourceTypeDescriptor.Property();
		property.id = "seats";
		property.label = "Seats";
		property.type = Type.Number;
		ResourceTypeDescriptor rtd = new ResourceTypeDescriptor();
		rtd.label = "Room";
		rtd.properties = Arrays.asList(property);
		// Templates map a key to a text; the round trip must give an equal map.
		rtd.templates = Collections.singletonMap("fr", "Salle ${seats}");
		ResourceTypeDescriptorGwtSerDer serder = new ResourceTypeDescriptorGwtSerDer();
		JSONObject json = reparse(serder.serialize(rtd)).isObject();
		// The property type, like the other enum, is written by name.
		assertEquals("Number", json.get("properties").isArray().get(0).isObject().get("type").isString().stringValue());

		ResourceTypeDescriptor read = serder.deserialize(json);
		assertEquals("Room", read.label);
		assertEquals("seats", read.properties.get(0).id);
		assertEquals("Seats", read.properties.get(0).label);
		assertEquals(Type.Number, read.properties.get(0).type);
		assertEquals(rtd.templates, read.templates);

		ResourceType type = new ResourceType();
		type.identifier = "room";
		type.label = "Room";
		// A ResourceType needs only its two strings to survive the text round trip.
		ResourceType readType = new ResourceTypeGwtSerDer().deserialize(reparse(new ResourceTypeGwtSerDer().serialize(type)));
		assertEquals("room", readType.identifier);
		assertEquals("Room", readType.label);
	}

	public void testEventInfoIsAnEmptyObject() {
		EventInfoGwtSerDer serder = new EventInfoGwtSerDer();
		// A field-less value is written as an empty object, and an empty object still reads as an
		// instance, not null.
		assertEquals("{}", serder.serialize(new EventInfo()).toString());
		assertNotNull(serder.deserialize(new JSONObject()));
	}

	public void testNullAndNonObjectJsonGiveNull() {
		// Each serializer must answer null for a missing value, JSON null, a string and an array,
		// since only an object can hold its fields.
		JSONValue[] notObjects = { null, JSONNull.getInstance(), new JSONString("x"), new JSONArray() };
		for (JSONValue value : notObjects) {
			assertNull(new ResourceDescriptorGwtSerDer().deserialize(value));
			assertNull(new ResourceTypeDescriptorGwtSerDer().deserialize(value));
			assertNull(new ResourceTypeGwtSerDer().deserialize(value));
			assertNull(new EventInfoGwtSerDer().deserialize(value));
		}
		// Absent keys and JSON null read as null fields.
		ResourceTypeDescriptor read = new ResourceTypeDescriptorGwtSerDer()
				.deserialize(JSONParser.parseStrict("{\"label\":null,\"templates\":\"x\"}"));
		assertNull(read.label);
		assertNull(read.properties);
		// A string where a map is expected also reads as null rather than failing.
		assertNull(read.templates);
	}

	public void testPropertyTypeOverlays() {
		for (Type type : Type.values()) {
			// Each overlay holds its constant's name, so value() gives the same text as the Java
			// enum's name().
			assertEquals(type.name(), JsResourceTypeDescriptorPropertyType.create(type).value());
		}
		// A null constant gives no overlay at all.
		assertNull(JsResourceTypeDescriptorPropertyType.create(null));

		JsResourceTypeDescriptorProperty property = JsResourceTypeDescriptorProperty.create();
		property.setId("seats");
		property.setType(JsResourceTypeDescriptorPropertyType.create(Type.Boolean));
		// Overlay arrays cannot be made with new; an empty JavaScript array is cast to the typed
		// view.
		JsArray<JsResourceTypeDescriptorProperty> properties = JavaScriptObject.createArray().cast();
		properties.push(property);
		JsResourceTypeDescriptor descriptor = JsResourceTypeDescriptor.create();
		descriptor.setProperties(properties);
		// Reading through the descriptor reaches the property pushed into the array, with its id
		// and its type's name.
		assertEquals("seats", descriptor.getProperties().get(0).getId());
		assertEquals("Boolean", descriptor.getProperties().get(0).getType().value());
	}

	/**
	 * Keeps the handler of the last get or delete call, for the test to answer.
	 */
	private static class LaterResourceTypes implements IResourceTypesAsync {
		/**
		 * Null until get is called; each call replaces the one before.
		 */
		AsyncHandler<ResourceTypeDescriptor> get;
		AsyncHandler<Void> delete;

		public void get(String identifier, AsyncHandler<ResourceTypeDescriptor> handler) {
			get = handler;
		}

		public void delete(String identifier, AsyncHandler<Void> handler) {
			delete = handler;
		}

		/**
		 * The remaining calls are left unanswered; no test here reaches them.
		 */
		public void create(String identifier, ResourceTypeDescriptor descriptor, AsyncHandler<Void> handler) {
		}

		public void getIcon(String identifier, AsyncHandler<byte[]> handler) {
		}

		public void getTypes(AsyncHandler<List<ResourceType>> handler) {
		}

		public void setIcon(String identifier, byte[] data, AsyncHandler<Void> handler) {
		}

		public void update(String identifier, ResourceTypeDescriptor descriptor, AsyncHandler<Void> handler) {
		}
	}

	public void testCompletesWithTheValueOrTheFailure() {
		LaterResourceTypes impl = new LaterResourceTypes();
		ResourceTypesEndpointPromise promise = new ResourceTypesEndpointPromise(impl);
		// A lambda cannot assign local variables, so this array carries the value and the error
		// out of whenComplete.
		Object[] outcome = new Object[2];

		promise.get("room").whenComplete((value, error) -> {
			outcome[0] = value;
			outcome[1] = error;
		});
		// The future must not complete before the stored handler is answered.
		assertNull(outcome[0]);
		ResourceTypeDescriptor descriptor = new ResourceTypeDescriptor();
		impl.get.success(descriptor);
		// The future passes on the very object given to success, and no error.
		assertSame(descriptor, outcome[0]);
		assertNull(outcome[1]);

		promise.delete("room").whenComplete((value, error) -> {
			outcome[0] = value;
			outcome[1] = error;
		});
		Exception failure = new Exception("refused");
		impl.delete.failure(failure);
		// After failure the value seen is null, overwriting the descriptor left from the first
		// call, and the error is the same exception given to failure.
		assertNull(outcome[0]);
		assertSame(failure, outcome[1]);
	}
}
