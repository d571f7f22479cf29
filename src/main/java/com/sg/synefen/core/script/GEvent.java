/*
 * Defines the shared base for script-driven events. Data turns a JSON event object into header
 * strings plus command arrays, and newInstance picks a concrete subclass from the script's event
 * type and calls its init with that data. Commands are held in a tree of SNode branches and SOrder
 * leaves, each carrying a READY/GO/END status that init resets. Subclasses supply run, setStatus,
 * setEnd and reset, while the static helpers turn argument strings into typed values.
 */
package com.sg.synefen.core.script;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GTools;

import java.util.Vector;

/**
 * GDXGame 事件核心脚本实现类 <br>
 * 本脚本系统设定一个主线行为为脚本线，其余的均为事件线 <br>
 * 可以子主线内嵌入事件线形成子行为 <br>
 */
public abstract class GEvent {
	// -------------------- 变量 --------------------
	protected String result;
	protected Data data;
	protected GScript script;
	/**
	 * The root node has no parent; child nodes and commands hang below it.
	 */
	protected SNode root = new SNode(null);
	private boolean isAutoReset = false;
	// -------------------- 状态 --------------------
	public static final int STATUS_READY = 0;
	public static final int STATUS_GO = 1;
	public static final int STATUS_END = 2;
	// -------------------- 指令 --------------------
	static final String
	// 设置相关
	L_SET_RESULT = "setResult",
	// 指令块带{内容}
	L_LEFT = "{", L_RIGHT = "}",
	// 循环相关
	L_LOOP = "loop", L_ENDLOOP = "endLoop", L_LOOP_EX = "loop_ex",
	// 条件判断
	L_IF = "if", L_ENDIF = "endIf", L_ELSE = "else", L_IF_EX = "if_ex",
	// 执语句
	L_CALL = "call",
	// 退出循环
	L_BREAK = "break",
	// 同步操作
	L_SYNC = "sync", L_ENDSYNC = "endSync",
	// 赋值
	E_SET_BOOL = "setBool", E_SET_INT = "setInt", E_SET_STRING = "setString";
	// -------------------- 事件种类--------------------
	/** 简单事件 **/
	public static final int EVENT_TYPE_SIMPLE = 0;
	/** 树形事件 **/
	public static final int EVENT_TYPE_TREE = 1;

	// -------------------- 系统方法 --------------------
	/**
	 * 创建一个实例
	 * 
	 * @param script
	 * @param data
	 * @return
	 */
	protected static GEvent newInstance(GScript script, Data data) {
		GEvent e = null;
		// When the type matches neither case, e stays null and the init call below throws a
		// NullPointerException.
		switch (script.getEventType()) {
		case EVENT_TYPE_SIMPLE:
			e = new GEvent_Simple();
			break;
		case EVENT_TYPE_TREE:
			e = new GEvent_Tree();
			break;
		}
		e.init(script, data);
		return e;
	}

	/**
	 * 执行事件
	 * 
	 * @param c
	 *            回调对象/null
	 */
	protected abstract void run(Object c);

	// -------------------- 子类实现 --------------------
	/**
	 * 设置某节点结束状态
	 * 
	 * @param order
	 */
	protected abstract void setEnd(SOrder order);

	/**
	 * 设置状态
	 * 
	 * @param newStatus
	 *            新状态
	 */
	protected abstract void setStatus(int newStatus);

	/**
	 * 获取当前状态
	 * 
	 * @return 当前状体
	 */
	public abstract int getStatus();

	/**
	 * 恢复到初始状态
	 */
	public abstract void reset();

	/**
	 * 初始化
	 * 
	 * @param s
	 * @param c
	 */
	protected abstract void init(GScript s, Data c);

	// -------------------- 实际方法 --------------------

	/**
	 * 获取事件ID
	 * 
	 * @return 事件ID
	 */
	public String getID() {
		return data.getHeader("eventID");
	}

	/**
	 * 分割文本
	 * 
	 * @指令样式 如:setResult 操作成功
	 * @param order
	 * @return 指令、参数
	 */
	public static String[] spliteOrder(String order) {
		// The first character is dropped before splitting, so "#setInt x,5" becomes "setInt x,5"
		// and then ["setInt", "x", "5"].
		String line = order.substring(1, order.length()).trim();
		String[] result = null;
		String[] temp = GTools.splitString(line, " ");
		// Only the second space-separated token is read as the comma list of arguments, so any
		// later tokens are dropped; a line with no space yields just the command.
		if (temp.length > 1) {
			result = new String[GTools.splitString(temp[1], ",").length + 1];
			result[0] = temp[0];
			for (int i = 0; i < result.length - 1; i++) {
				result[i + 1] = GTools.splitString(temp[1], ",")[i];
			}
		} else {
			result = temp;
		}
		return result;
	}

	// -------------------- 子类 --------------------
	/**
	 * 脚本控制组件
	 */
	abstract static class BaseOrder {
		SNode parent;
		int status;

		/**
		 * The status argument is kept as given; init later replaces it with STATUS_READY.
		 */
		protected BaseOrder(SNode p, int s) {
			parent = p;
			status = s;
		}

		public abstract void init();
	}

	/**
	 * 节点
	 */
	static class SNode extends BaseOrder {
		private Vector<BaseOrder> data = new Vector<BaseOrder>();
		int curLine;
		int type;

		protected SNode(SNode p) {
			super(p, 0);
		}

		@Override
		public void init() {
			status = STATUS_READY;
			curLine = 0;
			// 初始化包含的每节点
			for (int i = 0; i < data.size(); i++) {
				getOrder(i).init();
			}
		}

		public int getSize() {
			return data.size();
		}

		public void addOrder(BaseOrder order) {
			data.add(order);
		}

		public void addOrder(int status, String[] order) {
			addOrder(new SOrder(this, status, order));
		}

		/**
		 * 是否有任何数据
		 * 
		 * @return ture/false
		 */
		public boolean isEmpty() {
			return data.isEmpty();
		}

		public BaseOrder getOrder(int line) {
			return data.get(line);
		}

		/**
		 * 是否是节点
		 * 
		 * @param line
		 * @return
		 */
		public boolean isNode(int line) {
			// Uses exact class equality, so only a plain SNode counts as a node and an SOrder does
			// not.
			return data.get(line).getClass() == SNode.class;
		}

		/**
		 * 获取最后一行
		 * 
		 * @return
		 */
		public int lastLine() {
			return data.size() - 1;
		}
	}

	/**
	 * 指令
	 */
	public static class SOrder extends BaseOrder {
		/**
		 * Index 0 holds the command name and the later entries hold its arguments.
		 */
		String[] order;

		protected SOrder(SNode p, int status, String[] o) {
			super(p, status);
			order = o;
		}

		public void init() {
			status = STATUS_READY;
		}

		public String getCommand() {
			return order[0];
		}

		/**
		 * Argument p is read from order[p + 1] because slot 0 holds the command, so getInt(0) on
		 * ["setInt", "x", "5"] parses "x" and getInt(1) returns 5.
		 */
		public boolean getBool(int p) {
			return GEvent.getBool(order[p + 1]);
		}

		public int getInt(int p) {
			return GEvent.getInt(order[p + 1]);
		}

		public float getFloat(int p) {
			return GEvent.getFloat(order[p + 1]);
		}

		public String getString(int p) {
			return GEvent.getString(order[p + 1]);
		}

		public boolean getBoolEX(int a, int b) {
			return GEvent.getBoolEX(order[a + 1], order[b + 1]);
		}

		public String toString() {
			// Each part is followed by a comma, so ["setInt", "x", "5"] prints as "setInt,x,5,".
			String result = "";
			for (int i = 0; i < order.length; i++) {
				result += order[i] + ",";
			}
			return result;
		}
	}

	/**
	 * 事件数据
	 */
	static class Data {
		private ObjectMap<String, String> header = new ObjectMap<String, String>();
		private Array<String[]> order = new Array<String[]>();

		public Data(JsonValue dat) {
			for (int i = 0; i < dat.size; i++) {
				String key = dat.get(i).name;
				// The "script" child is read as a list of command lines, each split by spliteOrder
				// and kept in order, and every other child is stored as a header string, such as
				// the eventID that getID reads.
				if (key.equals("script")) {
					JsonValue script = dat.get(i);
					for (int s = 0; s < script.size; s++) {
						String line = script.getString(s);
						order.add(spliteOrder(line));
					}
				} else {
					header.put(key, dat.getString(i));
				}
			}
		}

		public String[] getOrder(int line) {
			return order.get(line);
		}

		/**
		 * 获取全部指令
		 * 
		 * @return 指令
		 */
		public String[][] getOrders() {
			// The rows are the same arrays held in this Data, so changing them changes the stored
			// commands.
			String[][] result = new String[getOrderSize()][];
			for (int i = 0; i < result.length; i++) {
				result[i] = getOrder(i);
			}
			return result;
		}

		public int getOrderSize() {
			return order.size;
		}

		public String getHeader(String key) {
			return header.get(key);
		}
	}

	// -------------------- 实用工具方法 --------------------
	protected static int getInt(String s) {
		return Integer.parseInt(s);
	}

	protected static boolean getBool(String b) {
		// The exact words "true" and "false" are matched first, and any other text goes to
		// Boolean.parseBoolean, which gives true only for "true" in any letter case.
		if (b.equals("true")) {
			return true;
		} else {
			if (b.equals("false")) {
				return false;
			}
		}
		return Boolean.parseBoolean(b);
	}

	protected static boolean getBoolEX(String b, String p2) {
		return true;
	}

	protected static float getFloat(String s) {
		return Float.parseFloat(s);
	}

	protected static String getString(String s) {
		return s;
	}

	/**
	 * The flag is only stored here and read through isAutoReset.
	 */
	public void setAutoReset(boolean b) {
		isAutoReset = b;
	}

	protected boolean isAutoReset() {
		return this.isAutoReset;
	}

	public String getResult() {
		return result;
	}
}
