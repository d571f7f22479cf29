/*
 * Saves and loads numbered slots, each as its own file. The caller passes a writer or a reader,
 * and the pair used for one slot must handle the same fields in the same order. Writing builds the
 * whole record in memory and then replaces the file. Reading leaves everything as it was when the
 * slot has no file. Neither call reports a failure to its caller.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 存档
 * Save slots (0 game data, 1 medal data, 2 teaching progress) kept as files in the device's local
 * storage, read back at the next start.
 */
public class GRecord {
	/** 存档 路径 */
	private static final String FILE_PATH_RECORD = "record/";

	/** Writes its fields to a record; the order must match its RecordReader. */
	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	/** Reads its fields back from a record, in the order they were written. */
	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	/**
	 * Slot 1 gives record/1.dat; the slot number is not checked.
	 */
	private static FileHandle getRecordFile(int slot) {
		return GRes.openFileHandle(FILE_PATH_RECORD + slot + ".dat");
	}

	/**
	 * 写存档
	 * The record is written in full to memory first, so a failed write leaves the old file.
	 */
	public static void writeRecord(int slot, RecordWriter writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		try {
			writer.write(dos);
			dos.flush();
			// append false replaces the whole file rather than adding to it.
			getRecordFile(slot).writeBytes(bytes.toByteArray(), false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读存档
	 * With no record in the slot (first start) the reader keeps its defaults.
	 */
	public static void readRecord(int slot, RecordReader reader) {
		FileHandle file = getRecordFile(slot);
		if (!file.exists()) {
			return;
		}
		DataInputStream dis = new DataInputStream(file.read());
		try {
			// A reader that fails part way keeps whatever it set before the failure.
			reader.read(dis);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(dis);
		}
	}
}
