/*
 * Runs an event's orders as a flat list, resuming on each run call from the order it stopped at.
 * An order counts as ended when runOrder finishes it at once or when setEnd later marks it. Until
 * then run returns early and the event stays at STATUS_GO.
 */
package com.sg.synefen.core.script;

/**
 * An event whose orders run one after another, with no blocks: each run goes on from the order it
 * waits at and stops at the next order that does not end at once.
 */
class GEvent_Simple extends GEvent {
	private int status = STATUS_READY;

	@Override
	protected void init(GScript s, Data c) {
		script = s;
		data = c;
		for (String[] order : c.getOrders()) {
			root.addOrder(STATUS_READY, order);
		}
	}

	@Override
	protected void run(Object c) {
		// An ended event ignores further runs until reset.
		if (status == STATUS_END) {
			return;
		}
		setStatus(STATUS_GO);
		if (runNode(root, c)) {
			setStatus(STATUS_END);
			if (isAutoReset()) {
				reset();
			}
		}
	}

	/**
	 * Runs the node's lines from its current line.
	 * 
	 * @return true when the node is done, false while an order waits
	 */
	protected boolean runNode(SNode node, Object c) {
		// curLine moves past an order only once it has ended, so a waiting order is checked again,
		// not started again, on the next run.
		while (node.curLine < node.getSize()) {
			if (!runOrder((SOrder) node.getOrder(node.curLine), c)) {
				return false;
			}
			node.curLine++;
		}
		return true;
	}

	/**
	 * Starts an order that has not started.
	 * 
	 * @return whether the order has ended
	 */
	protected boolean runOrder(SOrder order, Object c) {
		// Only a READY order is started; a GO order stays as it is until setEnd marks it END.
		if (order.status == STATUS_READY) {
			order.status = STATUS_GO;
			// setResult is handled here and stores its first argument; every other order goes to
			// the script.
			if (order.getCommand().equals(L_SET_RESULT)) {
				result = order.getString(0);
				order.status = STATUS_END;
			} else if (script.call(this, order, c)) {
				order.status = STATUS_END;
			}
		}
		return order.status == STATUS_END;
	}

	@Override
	protected void setEnd(SOrder order) {
		order.status = STATUS_END;
	}

	@Override
	protected void setStatus(int newStatus) {
		status = newStatus;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void reset() {
		root.init();
		status = STATUS_READY;
	}
}
