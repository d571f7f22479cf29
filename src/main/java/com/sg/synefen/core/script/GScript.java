/*
 * Parses a JSON script file into GEvents kept by event ID and lets game code drive them by ID.
 * Each runEvent advances an event until an order waits. Orders the event classes do not handle
 * themselves come back to call(), and an order that call() leaves going is finished later through
 * endOrder, which lets the event pass it on its next run.
 */
package com.sg.synefen.core.script;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRes;

/**
 * A script file of events, all of one kind (GEvent.EVENT_TYPE_SIMPLE or EVENT_TYPE_TREE). The file
 * (GRes.getScriptPath) holds {"event":[{"eventID":..., "script":["#order args", ...]}, ...]}.
 * Orders the events do not run themselves (call, setBool, setInt, setString and any other word)
 * go to call(), which a game subclass overrides.
 */
public class GScript {
	private final int eventType;
	private final ObjectMap<String, GEvent> events = new ObjectMap<String, GEvent>();

	public GScript(String fileName, int eventType) {
		this.eventType = eventType;
		JsonValue list = new JsonReader().parse(GRes.readTextFile(GRes.getScriptPath(fileName))).get("event");
		// Walks the "event" array; an event whose ID repeats an earlier one replaces it in the
		// map.
		for (JsonValue e = list.child; e != null; e = e.next) {
			GEvent event = GEvent.newInstance(this, new GEvent.Data(e));
			events.put(event.getID(), event);
		}
	}

	public int getEventType() {
		return eventType;
	}

	public GEvent getEvent(String id) {
		return events.get(id);
	}

	/**
	 * Runs the event on from where it waits; call it again (each frame, say) until the event's
	 * status is GEvent.STATUS_END.
	 * 
	 * @param c
	 *            handed to call(), or null
	 */
	public void runEvent(String id, Object c) {
		events.get(id).run(c);
	}

	/**
	 * Carries out one order of an event.
	 * 
	 * @return true when the order is done, false when it goes on; the event then waits at it until
	 *         the order is ended with endOrder
	 */
	protected boolean call(GEvent event, GEvent.SOrder order, Object c) {
		// Unless overridden, every order ends at once, so no order ever waits.
		return true;
	}

	/**
	 * Ends an order that call() left going, so its event goes on at its next run.
	 */
	public void endOrder(GEvent event, GEvent.SOrder order) {
		event.setEnd(order);
	}
}
