/*
 * Builds a block tree from the event's flat order list in init, then walks it recursively on each
 * run, resuming inside whichever block last waited. Loop counters live in the loops map and a
 * pending break in the breaking flag, both shared by the whole tree and cleared by reset. runOrder
 * catches break, runNode reacts to it, and the flag climbs out of blocks until a loop takes it.
 */
package com.sg.synefen.core.script;

import com.badlogic.gdx.utils.ObjectIntMap;

/**
 * An event whose orders nest in blocks. A block opens with "{", "loop n" (n below 0 repeats for
 * ever), "loop_ex a,b", "if b", "if_ex a,b" or "sync" and closes with "}", "endLoop", "endIf" or
 * "endSync"; an if block may hold one "else". "break" leaves the nearest loop. The lines of a sync
 * block all run together, and it ends when all of them have ended.
 * <p>
 * In the tree every block is an SNode whose first order is the line that opened it.
 */
class GEvent_Tree extends GEvent_Simple {
	private static final int BLOCK = 0, LOOP = 1, IF = 2, SYNC = 3;
	/** Passes left for each running "loop n" block. */
	private final ObjectIntMap<SNode> loops = new ObjectIntMap<SNode>();
	/**
	 * Set by a break order and cleared by the first loop block it leaves, so it climbs out through
	 * plain, if and sync blocks on the way.
	 */
	private boolean breaking;

	@Override
	protected void init(GScript s, Data c) {
		script = s;
		data = c;
		SNode node = root;
		for (String[] order : c.getOrders()) {
			String cmd = order[0];
			int type = cmd.equals(L_LEFT) ? BLOCK : cmd.equals(L_LOOP) || cmd.equals(L_LOOP_EX) ? LOOP
					: cmd.equals(L_IF) || cmd.equals(L_IF_EX) ? IF : cmd.equals(L_SYNC) ? SYNC : -1;
			if (type >= 0) {
				SNode block = new SNode(node);
				block.type = type;
				block.addOrder(STATUS_READY, order);
				node.addOrder(block);
				// Example: "loop 2", "a", "endLoop" gives the current node a block whose lines are
				// the loop line and "a"; the closing word is not stored.
				node = block;
			} else if (cmd.equals(L_RIGHT) || cmd.equals(L_ENDLOOP) || cmd.equals(L_ENDIF) || cmd.equals(L_ENDSYNC)) {
				node = node.parent;
			} else {
				node.addOrder(STATUS_READY, order);
			}
		}
	}

	@Override
	protected boolean runNode(SNode node, Object c) {
		// The root has no opening line, so its lines start at 0 and a block's at 1.
		SOrder head = node.parent == null ? null : (SOrder) node.getOrder(0);
		if (node.status == STATUS_END) {
			return true;
		}
		if (node.status == STATUS_READY) {
			node.status = STATUS_GO;
			node.curLine = head == null ? 0 : 1;
			if (node.type == LOOP && head.getCommand().equals(L_LOOP)) {
				// For "loop 2" the count stored is 2; again() then allows exactly two passes.
				loops.put(node, head.getInt(0));
			}
			if (node.type == IF && !(head.getCommand().equals(L_IF) ? head.getBool(0) : head.getBoolEX(0, 1))) {
				// The false branch starts after the else line, or there is none.
				while (node.curLine < node.getSize() && !isElse(node, node.curLine)) {
					node.curLine++;
				}
				// Steps past the else line; with no else, curLine ends past the last line and the
				// block finishes at once.
				node.curLine++;
			}
		}
		if (node.type == SYNC) {
			boolean done = true;
			for (int i = 1; i < node.getSize(); i++) {
				// &= still calls runLine for every line, so each line of a sync block is run on
				// every call even after an earlier one is found waiting.
				done &= runLine(node, i, c);
			}
			// A break inside the block ends it at once, with breaking left set for the enclosing
			// blocks.
			if (!done && !breaking) {
				return false;
			}
			node.status = STATUS_END;
			return true;
		}
		while (true) {
			// In an if block the else line ends the true branch.
			while (node.curLine < node.getSize() && !(node.type == IF && isElse(node, node.curLine))) {
				boolean done = runLine(node, node.curLine, c);
				if (breaking) {
					breaking = node.type != LOOP;
					node.status = STATUS_END;
					return true;
				}
				if (!done) {
					return false;
				}
				node.curLine++;
			}
			if (node.type != LOOP || !again(node, head)) {
				break;
			}
			for (int i = 1; i < node.getSize(); i++) {
				// Each line is set back so the next pass runs it anew.
				node.getOrder(i).init();
			}
			node.curLine = 1;
		}
		node.status = STATUS_END;
		return true;
	}

	private boolean runLine(SNode node, int line, Object c) {
		return node.isNode(line) ? runNode((SNode) node.getOrder(line), c) : runOrder((SOrder) node.getOrder(line), c);
	}

	@Override
	protected boolean runOrder(SOrder order, Object c) {
		if (order.status == STATUS_READY && order.getCommand().equals(L_BREAK)) {
			order.status = STATUS_END;
			breaking = true;
			return true;
		}
		return super.runOrder(order, c);
	}

	private static boolean isElse(SNode node, int line) {
		return !node.isNode(line) && ((SOrder) node.getOrder(line)).getCommand().equals(L_ELSE);
	}

	/** Whether a loop block runs once more. */
	private boolean again(SNode node, SOrder head) {
		if (head.getCommand().equals(L_LOOP_EX)) {
			return head.getBoolEX(0, 1);
		}
		// Example for "loop 2": the first check stores 1 and repeats, the second stores 0 and
		// stops. "loop 0" or "loop 1" gives one pass, and a negative count never stops.
		int left = loops.get(node, 0);
		if (left < 0) {
			return true;
		}
		loops.put(node, left - 1);
		return left - 1 > 0;
	}

	@Override
	public void reset() {
		super.reset();
		loops.clear();
		breaking = false;
	}
}
