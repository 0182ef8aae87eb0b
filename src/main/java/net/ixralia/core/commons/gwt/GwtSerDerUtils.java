package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializers for strings, lists and maps, shared by the generated serializers. Like them, each
 * turns a null input into null.
 */
public class GwtSerDerUtils {
	/**
	 * A JSON string to a String and back; JSON null, or any other JSON value, reads as null.
	 */
	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {
		@Override
		public String deserialize(JSONValue value) {
			JSONString string = value == null ? null : value.isString();
			return string == null ? null : string.stringValue();
		}

		@Override
		public JSONValue serialize(String value) {
			return value == null ? null : new JSONString(value);
		}
	};

	/**
	 * Reads a JSON string holding the name of one of the enum's constants.
	 */
	public static <E extends Enum<E>> E deserializeEnum(Class<E> type, JSONValue value) {
		String name = STRING.deserialize(value);
		return name == null ? null : Enum.valueOf(type, name);
	}

	/**
	 * A JSON array to a List and back, each element through the element serializer.
	 */
	public static class ListSerDer<T> implements GwtSerDer<List<T>> {
		private GwtSerDer<T> elements;

		public ListSerDer(GwtSerDer<T> elements) {
			this.elements = elements;
		}

		@Override
		public List<T> deserialize(JSONValue value) {
			JSONArray array = value == null ? null : value.isArray();
			if (array == null) {
				return null;
			}
			List<T> list = new ArrayList<T>();
			for (int i = 0; i < array.size(); i++) {
				list.add(elements.deserialize(array.get(i)));
			}
			return list;
		}

		@Override
		public JSONValue serialize(List<T> list) {
			if (list == null) {
				return null;
			}
			JSONArray array = new JSONArray();
			for (T element : list) {
				array.set(array.size(), elements.serialize(element));
			}
			return array;
		}
	}

	/**
	 * A JSON object to a Map and back; the key serializer must read and write JSON strings.
	 */
	public static class MapSerDer<K, V> implements GwtSerDer<Map<K, V>> {
		private GwtSerDer<K> keys;
		private GwtSerDer<V> values;

		public MapSerDer(GwtSerDer<K> keys, GwtSerDer<V> values) {
			this.keys = keys;
			this.values = values;
		}

		@Override
		public Map<K, V> deserialize(JSONValue value) {
			JSONObject object = value == null ? null : value.isObject();
			if (object == null) {
				return null;
			}
			Map<K, V> map = new HashMap<K, V>();
			for (String key : object.keySet()) {
				map.put(keys.deserialize(new JSONString(key)), values.deserialize(object.get(key)));
			}
			return map;
		}

		@Override
		public JSONValue serialize(Map<K, V> map) {
			if (map == null) {
				return null;
			}
			JSONObject object = new JSONObject();
			for (Map.Entry<K, V> entry : map.entrySet()) {
				object.put(keys.serialize(entry.getKey()).isString().stringValue(), values.serialize(entry.getValue()));
			}
			return object;
		}
	}
}
