package com.sg.synefen.core.util;

import java.util.Map;

/**
 * Stand-in for the analytics service the game reports its events to: events are dropped.
 */
public class StatisticsTotal {

	/**
	 * Reports an event.
	 *
	 * @param type the kind of report
	 * @param event the event's name
	 * @param values the event's attributes
	 */
	public static void statistics(int type, String event, Map<String, Object> values) {
	}
}
