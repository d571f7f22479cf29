package com.datalab;

/** Stand-in for the remote switch SDK's init callback: the answer to SGManager.init. */
public interface SGInitCallback {
	void success();

	void fail(String msg);
}
