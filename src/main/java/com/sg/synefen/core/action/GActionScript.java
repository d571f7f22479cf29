/*
 * Loads named action scripts from a JSON file and builds their command lines into nested scene2d
 * Actions. The constructor reads the "event" array, puts each event's info variables into its
 * command arguments and stores the script under its eventID. getAction then calls the recursive
 * parseOrder, which moves through the lines with the shared static curLine cursor and passes
 * single commands to GActionList.
 */
package com.sg.synefen.core.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GTools;

public class GActionScript {
	private ObjectMap<String, ActionScript> actionTable;
	/**
	 * Shared across recursion levels, so a nested block uses up its lines and its caller continues
	 * after them. Being static, it is also shared by every instance.
	 */
	private static int curLine = 0;

	class ActionScript{
		String[] attribs;
		String[] orders;
		public ActionScript(String[] attribs,String[] orders) {
			this.attribs = attribs;
			this.orders = orders;
		}
	}
	public GActionScript(String actionScriptFile) {
		actionTable = new ObjectMap<String, ActionScript>();
		String path = GRes.getActionPath(actionScriptFile);
		loadFromJson(path);

	}

	private void loadFromJson(String path) {

		JsonReader reader = new JsonReader();
		JsonValue root = reader.parse(GRes.readTextFile(path));
		JsonValue events = root.get("event");
		for (int i = 0; i < events.size; i++) {
			JsonValue event = events.get(i);

			Array<String> attrib = new Array<String>();
			String id = event.getString("eventID");
			String name = event.getString("name");
			String info = event.getString("info");
			attrib.add(id);
			attrib.add(name);
			attrib.add(info);
			JsonValue orders = event.get("script");
			String[] orderArray = GTools.jsonValueToStringArray(orders);

			// info holds name=value pairs such as "X=100,Y=50". Each name is used as a regex in
			// replaceAll on the argument text, so "X,Y,0.5,1" becomes "100,50,0.5,1".
			String[] vars = GTools.splitString(info,",");
			if (vars != null) {
				for(int j=0;j<orderArray.length;j++){
					String[] o = spliteOrder(orderArray[j]);
					if(o.length>=2){
						for(int k=0;k<vars.length;k++){
							String[] v = GTools.splitString(vars[k], "=");
							o[1] = o[1].replaceAll(v[0], v[1]);
						}
						// The line is rebuilt with a one-character prefix so spliteOrder can still
						// drop the first character; tokens after the second are not carried over.
						orderArray[j] = ". " + o[0] +" "+ o[1];
					}

				}
			}
			String[] array = attrib.toArray(String.class);
			ActionScript actionScript = new ActionScript(array,orderArray);
			actionTable.put(id, actionScript);
		}
	}

	public Action getAction(String key) {
		ActionScript actionScript = actionTable.get(key);
		return actionScript == null ? null : parseOrder(actionScript.orders, Integer.MIN_VALUE);
	}

	public static Action getAction(String[] orders) {
		return orders==null ? null : parseOrder(orders, Integer.MIN_VALUE);
	}
	
	public static String[] spliteOrder(String order) {
		// Drops the first character, trims the rest and splits on spaces, so ". moveBy 5,0,1,0"
		// gives ["moveBy","5,0,1,0"].
		return GTools.splitString(order.substring(1, order.length()).trim(), " ");
	}
	private static Action parseOrder(String[] orders, int loopCount) {
		// Integer.MIN_VALUE marks a top-level parse that starts from the first line
		if(loopCount==Integer.MIN_VALUE) curLine = 0;
		Array<Action> actions = new Array<Action>();
		while(curLine < orders.length) {
			String s = orders[curLine];
			System.out.println("command : " + s);
			String[] order = spliteOrder(s);
			if(order[0].equals("loop")) {
				curLine++;
				int count;
				try{
					// A number gives the repeat count; "true" gives -1, which libGDX repeat treats
					// as forever, and any other text gives 1.
					count = Integer.parseInt(order[1]);
				}catch(NumberFormatException e){
					if(Boolean.parseBoolean(order[1])){
						count = -1;
					}else{
						count = 1;
					}
				}
				actions.add(parseOrder(orders, count));
			}else if(order[0].equals("{") || order[0].equals("sync")) {
				curLine++;
				actions.add(parseOrder(orders, 0));
			}else if(order[0].equals("endLoop")) {
				curLine++;
				// For example, "loop 3", a moveBy line and "endLoop" give repeat(3,
				// sequence(moveBy)).
				return Actions.repeat(loopCount, Actions.sequence(actions.toArray(Action.class)));
			}else if(order[0].equals("}")) {
				curLine++;
				return Actions.sequence(actions.toArray(Action.class));
			}else if(order[0].equals("endSync")) {
				curLine++;
				return Actions.parallel(actions.toArray(Action.class));
			}else {
				curLine++;
				Action action = GActionList.parseAction(order);
				if(action != null) actions.add(action);
			}
		}
		// Reached when lines run out without a closer; an unclosed block still returns what it
		// collected as a sequence.
		return Actions.sequence(actions.toArray(Action.class));
	}
}
